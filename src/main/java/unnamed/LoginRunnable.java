/*
 * Logs in on a background thread, sending the username in the query string and the password in the
 * POST body to the UserLogin page. It then either stores the session and closes the activity, or
 * reports the outcome through the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3780845.LoginActivity;
import cn.zhui.client3780845.MyApplication;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
    final LoginClickListener owner;
    private String username;
    private String password;
    LoginRunnable(LoginClickListener owner, String username, String password) {
        this.owner = owner;
        this.username = username;
        this.password = password;
    }
    @Override
    public final void run() {
        try {
            LoginActivity activity = owner.owner.activity;
            String u = AppConfig.getServerUrl(activity, "") + "/passport/UserLogin." + AppConfig.pageExtension + "?u=" + URLEncoder.encode(username) + AppConfig.getCommonParams(activity);
            String r = HttpClient.post(activity, u, "p=" + URLEncoder.encode(password), null).toString();
            LoginResponse l = new LoginResponse(r);
            // On success the login string is kept both in AppConfig and in the login preferences,
            // alongside the username, while the stored password is cleared to an empty string.
            if (l.status.success) {
                AppConfig.loginString = l.loginString;
                MyApplication.isLoggedIn = true;
                SharedPreferences p = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor e = p.edit();
                e.putString("loginstr", l.loginString);
                e.putString("username", username);
                e.putString("password", "");
                e.commit();
                // RESULT_OK tells the calling activity that login succeeded before this one
                // finishes.
                owner.owner.activity.setResult(Activity.RESULT_OK);
                owner.owner.activity.finish();
            } else
                LoginActivity.getHandler(owner.owner.activity).post(new LoginFailureRunnable(this, l));
        } catch (Exception e) {
            // Thrown network or parsing failures post LoginErrorRunnable; a rejected login instead
            // posted LoginFailureRunnable with the parsed response.
            LoginActivity.getHandler(owner.owner.activity).post(new LoginErrorRunnable(this, e));
        }
    }
}
