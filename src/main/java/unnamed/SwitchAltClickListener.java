/*
 * Selects the tab at the fixed position given at construction when its view is tapped, passing
 * true to selectTab.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.BaseActivity;

public final class SwitchAltClickListener implements View.OnClickListener {
    
    private BaseActivity activity;
    
    private int position;
    
    public SwitchAltClickListener(BaseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    
    @Override
    public final void onClick(View v) {
        activity.selectTab(position, true);
    }
}
