/*
 * Builds the change-username screen. It inflates changeusername into itself, hands the password
 * and new-username fields to a UsernameSubmitListener on the submit view, and sets the header
 * title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3780845.ChangeUsernameActivity;
import cn.zhui.client3780845.R;

public final class ChangeUsernameLayout extends RelativeLayout {
    final ChangeUsernameActivity activity;
    
    public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
        super(context);
        this.activity = activity;
        // Inflating first is required, since the lookups below search only this view's children.
        this.inflate(context, R.layout.changeusername, this);
        EditText p = (EditText) findViewById(R.id.ChangeUsername_Password);
        EditText name = (EditText) findViewById(R.id.ChangeUsername_NewUsername);
        TextView s = (TextView) findViewById(R.id.ChangeUsername_Submit);
        s.setOnClickListener(new UsernameSubmitListener(this, activity, p, name));
        activity.setHeaderTitle(getResources().getString(R.string.changeusername), null);
    }
}
