/*
 * Launches one personal-center entry's action through ActionLauncher with the shared state's
 * context when its view is clicked, then sets the personal-center view's need-refresh flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopPersonalCenterView;

final class PersonalCenterEntryClickListener
        implements View.OnClickListener
{
    private PersonalCenterState state;
    private PersonalCenterEntry entry;

    PersonalCenterEntryClickListener(PersonalCenterState state, PersonalCenterEntry entry)
    {
        this.state = state;
        this.entry = entry;
    }

    public final void onClick(View v)
    {
        ActionLauncher.startContextAction(this.state.context, this.entry.action, null);
        // The flag is set right after the launch call on every click, whatever the launched action
        // does.
        WeShopPersonalCenterView.setNeedRefresh(this.state.view, true);
    }
}
