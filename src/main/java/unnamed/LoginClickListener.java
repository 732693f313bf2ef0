/*
 * Checks the login form on tap. When both fields are filled, it starts a new thread that runs
 * LoginRunnable with the entered credentials.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3780845.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    final LoginLayout owner;
    private EditText usernameField;
    private EditText passwordField;
    LoginClickListener(LoginLayout owner, LoginActivity activity, EditText usernameField, EditText passwordField) {
        this.owner = owner;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }
    @Override
    public final void onClick(View v) {
        String u = usernameField.getText().toString().trim();
        String p = passwordField.getText().toString().trim();
        // Both values are trimmed first, so a field holding only spaces counts as empty and the
        // tap is silently ignored.
        if ((u == null) || (p == null) || (u.equals("")) || (p.equals("")))
            return;
        Thread t = new Thread(new LoginRunnable(this, u, p));
        t.start();
    }
}
