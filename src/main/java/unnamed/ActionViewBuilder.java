/*
 * Builds the content of an ActionView as a Runnable once its action group is known. For display
 * type 0 it adds one input per field and finishes the fields. It then adds a top-right row with
 * one button per action, and each button submits its action with the group's fields. Other display
 * types hand the whole group to addGroupContent. In every case it then sets the header title,
 * marks the view ready and replays any activity result stored while the view was not ready.
 * Because it changes views, Android requires run to be called on the main thread.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client3780845.view.ActionView;

import java.util.ArrayList;

public final class ActionViewBuilder
    implements Runnable
{
    final ActionView view;

    public ActionViewBuilder(ActionView paramActionView)
    {
        view = paramActionView;
    }

    public final void run()
    {
        if (ActionView.getActionGroup(view).displayType == 0)
        {
            // The field count is read once, and j is passed on as each field's position.
            int i = ActionView.getActionGroup(view).fields.size();
            for (int j = 0; j < i; j++)
            {
                try
                {
                    ActionView.addField(view, ActionView.getContainer(view), ActionView.getActionGroup(view).fields.get(j), j);
                }
                catch (Exception localException)
                {
                    // a field that cannot be built is skipped
                }
            }
            // finishFields runs after the loop even when some fields failed to build.
            ActionView.finishFields(view);
            LinearLayout localLinearLayout = new LinearLayout(ActionView.getActivity(view));
            LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            localLinearLayout.setLayoutParams(localLayoutParams2);
            localLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The buttons line up at the top right.
            localLinearLayout.setGravity(Gravity.TOP | Gravity.RIGHT);
            // With a null or empty action list the button row is never added to the container.
            if ((ActionView.getActionGroup(view).actions != null) && (ActionView.getActionGroup(view).actions.size() > 0))
            {
                for (int k = 0; k < ActionView.getActionGroup(view).actions.size(); k++)
                {
                    Button localButton = new Button(ActionView.getActivity(view));
                    localButton.setBackgroundResource(R.drawable.action_button_bg);
                    localButton.setTextColor(view.getResources().getColor(R.color.action_button_text));
                    localButton.setText(ActionView.getActionGroup(view).actions.get(k).title);
                    localButton.setTextSize(20.0F);
                    localButton.setPadding(60, 15, 60, 15);
                    ActionItem localActionItem = ActionView.getActionGroup(view).actions.get(k);
                    // Every button is handed the same fields list of the group.
                    ArrayList localArrayList = ActionView.getActionGroup(view).fields;
                    localButton.setOnClickListener(new ButtonClickListener(this, localActionItem, localArrayList));
                    LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    localLayoutParams1.setMargins(0, 20, 8, 0);
                    localLinearLayout.addView(localButton, localLayoutParams1);
                    // The row is removed and re-added on each pass. It therefore ends up once, as
                    // the container's last child, holding all buttons; removeView does nothing on
                    // the first pass when the row is not yet a child.
                    ActionView.getContainer(view).removeView(localLinearLayout);
                    ActionView.getContainer(view).addView(localLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        }
        else
        {
            ActionView.addGroupContent(view, ActionView.getContainer(view), ActionView.getActionGroup(view));
        }
        ActionView.getActivity(view).setHeaderTitle(ActionView.getActionGroup(view).title, null);
        // From this point ActivityResultHandler hands results straight to the view instead of
        // storing them.
        ActionView.setReady(view, Boolean.valueOf(true));
        // A result stored before the view was built is handled once here and then cleared, so it
        // is not replayed again.
        if (ActionView.hasPendingResult(view))
        {
            view.handleActivityResult(ActionView.getPendingRequestCode(view), ActionView.getPendingResultCode(view), ActionView.getPendingData(view));
            ActionView.setHasPendingResult(view, Boolean.valueOf(false));
        }
    }
}
