/*
 * Opens the detail's pictures in a new BaseActivity. The intent carries the pictures under the
 * Pictures extra and an ActionItem of type 200002 under the ActionItem extra. It is started from
 * the detail page's activity with no network check.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopDetailPageView;

// 打开图片Gallery浏览器
public final class PictureGalleryClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public PictureGalleryClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(view), BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getDetail(view).pictures);
        ActionItem action = new ActionItem();
        action.actionType = 200002;
        intent.putExtra("ActionItem", action);
        WeShopDetailPageView.getActivity(view).startActivity(intent);
    }
}
