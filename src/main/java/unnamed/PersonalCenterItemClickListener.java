/*
 * Click handling for personal-center items, the same as for entries. It starts the item's action
 * through ActionLauncher with the shared state's context, then flags the personal-center view for
 * a refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopPersonalCenterView;

final class PersonalCenterItemClickListener
        implements View.OnClickListener
{
    private PersonalCenterState state;
    private PersonalCenterEntry entry;

    PersonalCenterItemClickListener(PersonalCenterState state, PersonalCenterEntry entry)
    {
        this.state = state;
        this.entry = entry;
    }

    public final void onClick(View v)
    {
        ActionLauncher.startContextAction(this.state.context, this.entry.action, null);
        // The refresh flag is set on every click, right after the launch call.
        WeShopPersonalCenterView.setNeedRefresh(this.state.view, true);
    }
}
