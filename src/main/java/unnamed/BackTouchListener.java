/*
 * Passes every touch on its view to the activity's handleTouch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3780845.BaseActivity;

public final class BackTouchListener implements View.OnTouchListener {
    
    private BaseActivity activity;
    
    public BackTouchListener(BaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.handleTouch();
        // False leaves the event unconsumed, so the view still handles it normally.
        return false;
    }
}
