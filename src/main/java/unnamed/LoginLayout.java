/*
 * Builds the sign-in screen. It inflates signin into itself, attaches a LoginClickListener with
 * the username and password fields to the submit view, and sets the header title to the login
 * string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3780845.LoginActivity;
import cn.zhui.client3780845.R;

public final class LoginLayout extends RelativeLayout {
    final LoginActivity activity;
    public LoginLayout(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
        // Inflation must come before the lookups, which search the inflated children.
        inflate(context, R.layout.signin, this);
        EditText u = (EditText) findViewById(R.id.SignIn_Username);
        EditText p = (EditText) findViewById(R.id.SignIn_Password);
        TextView s = (TextView) findViewById(R.id.SignIn_Submit);
        s.setOnClickListener(new LoginClickListener(this, activity, u, p));
        activity.setHeaderTitle(getResources().getString(R.string.login), null);
    }
}
