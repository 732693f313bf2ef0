/*
 * Inflates the header layout into itself and exposes its left button and title views as public
 * fields for callers to configure; the activity argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;

public final class HeaderLayout extends LinearLayout {
    
    public View iconView;
    
    public TextView titleView;
    
    public HeaderLayout(BaseActivity activity, Context context) {
        super(context);
        this.inflate(context, R.layout.header, this);
        this.iconView = findViewById(R.id.left_btn);
        this.titleView = (TextView) findViewById(R.id.title);
    }
}
