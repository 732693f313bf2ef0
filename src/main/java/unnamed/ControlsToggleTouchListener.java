/*
 * Touch listener that, while the activity's state is active and the main toolbar is visible, hides
 * the toolbar and shows the side controls and header. It then makes the touched view take focus on
 * press or release. It returns false, so the view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3780845.HtmlModeActivity;

final class ControlsToggleTouchListener
  implements View.OnTouchListener
{
  private HtmlModeInitializer owner;

  ControlsToggleTouchListener(HtmlModeInitializer paramHtmlModeInitializer)
  {
    this.owner = paramHtmlModeInitializer;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Both conditions must hold. Once the toolbar is GONE, later touches skip the swap, so it
    // happens once each time the toolbar is shown.
    if ((this.owner.host.activity.state.active) && (HtmlModeActivity.getMainToolbar(this.owner.host.activity).getVisibility() == View.VISIBLE))
    {
      HtmlModeActivity.getMainToolbar(this.owner.host.activity).setVisibility(View.GONE);
      HtmlModeActivity.getSideControls(this.owner.host.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getHeaderView(this.owner.host.activity).setVisibility(View.VISIBLE);
    }
    switch (paramMotionEvent.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      // Focus is requested only when the view lacks it, and only on press and release; moves and
      // other actions change nothing here.
      if (!paramView.hasFocus())
        paramView.requestFocus();
      break;
    default:
      break;
    }
    return false;
  }
}
