/*
 * Runs on the thread started by UsernameSubmitListener. It sends the new username, with the
 * password in the POST body, to the server and posts the reply's message through the activity's
 * handler. On success it saves the new login string and username, then finishes the activity. Any
 * exception is posted to the same handler as UsernameErrorRunnable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3780845.ChangeUsernameActivity;

import java.net.URLEncoder;

/**
 * Task to change username.
 */
final class UsernameChangeTask implements Runnable {
    final UsernameSubmitListener parent;  // Parent click listener

    UsernameChangeTask(UsernameSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            String pwd = parent.passwordField.getText().toString();
            String username = parent.newNameField.getText().toString();

            ChangeUsernameActivity activity = parent.owner.activity;
            // The username goes in the query string and the password in the POST body, both
            // URL-encoded.
            String url = AppConfig.getServerUrl(activity, "")
                    + "/passport/UserNameEdit." + AppConfig.pageExtension
                    + "?NewUserName=" + URLEncoder.encode(username)
                    + AppConfig.getCommonParams(activity);

            String r = HttpClient.post(activity, url, "PassWord=" + URLEncoder.encode(pwd), null).toString();
            LoginResponse response = new LoginResponse(r);
            String msg = response.status.message;

            // The server message is posted whether or not the change succeeded.
            ChangeUsernameActivity.getHandler(activity).post(new UsernameResultRunnable(this, msg));

            if (response.status.success) {
                // Updates the in-memory login string and persists it with the new username in the
                // "login" preferences.
                AppConfig.loginString = response.loginString;
                SharedPreferences sp = parent.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = sp.edit();
                ed.putString("loginstr", response.loginString);
                ed.putString("username", username);
                ed.commit();
                parent.owner.activity.finish();
            }
        } catch (Exception e) {
            ChangeUsernameActivity.getHandler(parent.owner.activity).post(new UsernameErrorRunnable(this, e));
        }
    }
}
