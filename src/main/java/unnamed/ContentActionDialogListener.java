/*
 * Maps a click in the action dialog, shown after a failed content load, to a response: one of the
 * result's actions, a reload of the content, or nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3780845.view.ContentShowView;

/**
 * 动作框对话框监听类
 */
public final class ContentActionDialogListener implements DialogInterface.OnClickListener{

    private ContentShowView contentShowView;
    private ActionResult apiResult;
    private Context context;
    private CharSequence[] items;

    public ContentActionDialogListener(ContentShowView contentShowView, ActionResult apiResult,Context context,CharSequence[] items) {
        this.contentShowView=contentShowView;
        this.apiResult=apiResult;
        this.context=context;
        this.items=items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Item indexes match apiResult.actions first, and the entry right after them is a reload
        // option unless noMore is set. Example: with two actions, which 0 or 1 launches that
        // action, and which 2 reloads when noMore is false.
        if (which < apiResult.actions.size()) {
            ActionLauncher
                    .startContextAction(context,apiResult.actions.get(which),null);
        }else if(which == apiResult.actions.size()&&!apiResult.noMore){
            //重新加载页面
            new Thread(contentShowView.loadContent).start();
        }else{
            CharSequence[] items = this.items;
        }

    }

}
