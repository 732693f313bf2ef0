/*
 * On a tap, builds an action of type 200009 whose parameter carries the picture's user id. It
 * hands the action to ActionLauncher with the detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

// 跳转到人际界面，显示发表过该图片的用户信息
final class PictureClickListener implements View.OnClickListener {

	private PictureAdapter adapter;
	
	private PictureItem picture;
	
	PictureClickListener(PictureAdapter adapter, PictureItem picture) {
		this.adapter = adapter;
		this.picture = picture;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 200009;
		// A user id of 42 gives the parameter "&hpUid=42".
		item.actionParam = "&hpUid=" + picture.userId;
		ActionLauncher.startContextAction(WeShopDetailPageView.getActivity(adapter.pageView), item, null);
	}
	
}
