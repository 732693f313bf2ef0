/*
 * Opens the share screen for the current content when the share button is tapped, passing the
 * action item and the share title as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.ShareActivity;
import cn.zhui.client3780845.view.ContentShowView;

/**
 * 分享按钮点击动作监听
 */
public final class ContentShareClickListener implements View.OnClickListener{

    private ContentShowView contentShowView;
    private ActionItem actionItem;
    private ShareInfo shareInfo;

    public ContentShareClickListener(ContentShowView contentShowView, ActionItem item, ShareInfo shareInfo) {
        this.contentShowView=contentShowView;
        this.actionItem=item;
        this.shareInfo=shareInfo;
    }

    @Override
    public void onClick(View view) {
        //点击分享按钮，启动分享界面
        Intent i = new Intent(
                contentShowView.context, ShareActivity.class);
        // The receiving screen must read the keys "ActionItem" and "Title"; renaming one here
        // breaks that hand-off.
        i.putExtra("ActionItem", actionItem);
        i.putExtra("Title", shareInfo.title);
        contentShowView.context.startActivity(i);

    }

}
