/*
 * Shows a single-choice text size dialog with the stored size selected and keeps the dialog on the
 * content view. TextSizeChoiceListener handles the chosen entry.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.ContentShowView;

/**
 * 文本大小菜单点击监听类
 */
public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {

    final ContentShowView contentShowView;

    public TextSizeMenuListener(ContentShowView contentShowView) {
        this.contentShowView=contentShowView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int fontsize=contentShowView.context.getSharedPreferences("htmlshow",
                Context.MODE_PRIVATE).getInt("txtSize",
                android.R.style.TextAppearance_Small);
        int defValue;
        // The stored value is a platform text appearance style id. Small maps to index 0 and
        // Medium to 1; any other value maps to 2, the Big entry. A missing preference counts as
        // Small.
        if(fontsize==android.R.style.TextAppearance_Small){
            defValue=0;
        }else if(fontsize==android.R.style.TextAppearance_Medium){
            defValue=1;
        }else{
            defValue=2;
        }
        contentShowView.dialog=new AlertDialog.Builder(contentShowView.context)
                .setIcon(R.drawable.alert_dialog_icon)
                .setTitle(R.string.TextSize)
                .setSingleChoiceItems(
                        new CharSequence[] {
                                contentShowView.context.getString(R.string.Small),
                                contentShowView.context.getString(R.string.Medium),
                                contentShowView.context.getString(R.string.Big) }, defValue, new TextSizeChoiceListener(this)).show();
        return false;
    }

}
