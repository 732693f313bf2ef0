/*
 * Submit listener for the username-change form. Each click starts a new thread running
 * UsernameChangeTask, which reads the two fields held here and reaches the activity through owner.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3780845.ChangeUsernameActivity;

final class UsernameSubmitListener implements View.OnClickListener {
    final EditText passwordField;      // Password input field
    final EditText newNameField;        // New username input field
    final ChangeUsernameLayout owner;  // Parent layout

    /**
     * The activity argument is not stored; the task reaches it through owner.activity.
     */
    UsernameSubmitListener(ChangeUsernameLayout owner, ChangeUsernameActivity activity,
            EditText passwordField, EditText newNameField) {
        this.owner = owner;
        this.passwordField = passwordField;
        this.newNameField = newNameField;
    }

    @Override
    public final void onClick(View v) {
        // Each click starts its own thread, so repeated clicks send repeated requests.
        Thread thread = new Thread(new UsernameChangeTask(this));
        thread.start();
    }
}
