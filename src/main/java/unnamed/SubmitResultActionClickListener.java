/*
 * Runs the action attached to the order submit result when clicked. It passes the submit view's
 * activity and that result's actionItem to ActionLauncher.startAction, with null as the last
 * argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

public final class SubmitResultActionClickListener implements View.OnClickListener
{
    private WeShopOrderSubmitView submitView;

    public SubmitResultActionClickListener(WeShopOrderSubmitView submitView)
    {
        this.submitView = submitView;
    }

    public final void onClick(View view)
    {
        ActionLauncher.startAction(WeShopOrderSubmitView.getActivity(this.submitView), WeShopOrderSubmitView.getSubmitResult(this.submitView).actionItem, null);
    }
}
