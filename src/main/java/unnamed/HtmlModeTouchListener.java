/*
 * Touch listener for a draggable control in HTML mode; it keeps its drag state (last Y, dragging,
 * moved) on the activity. A press records the finger's Y and clears moved. A move of more than 5
 * pixels shifts this view and the header together, clamped between 0 and the activity's max
 * bottom, and sets moved. A release without movement goes back in the web view or, when there is
 * no history, asks whether to quit.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3780845.HtmlModeActivity;

final class HtmlModeTouchListener
  implements View.OnTouchListener
{
  final HtmlModeInitializer owner;

  HtmlModeTouchListener(HtmlModeInitializer owner)
  {
    this.owner = owner;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    boolean handled = false;
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      // Raw Y is measured on the screen, so it stays comparable while the view itself moves during
      // the drag.
      HtmlModeActivity.setLastTouchY(this.owner.host.activity, (int)event.getRawY());
      HtmlModeActivity.setDragging(this.owner.host.activity, true);
      HtmlModeActivity.setMoved(this.owner.host.activity, false);
      break;
    case MotionEvent.ACTION_UP:
      // A tap without dragging acts as "back", or asks to quit when there is no history
      if (!HtmlModeActivity.isMoved(this.owner.host.activity))
      {
        // With history the release only goes back one page; the quit dialog appears only when
        // there is nothing to go back to.
        if (this.owner.host.activity.webView.canGoBack())
        {
          this.owner.host.activity.webView.goBack();
          // Only the go-back case consumes the event; every other path returns false.
          handled = true;
          break;
        }
        // OK runs ExitConfirmListener, which ends the process; Cancel goes to ExitCancelListener.
        new AlertDialog.Builder(this.owner.host.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.AppTip).setMessage(R.string.QuitApp).setPositiveButton(R.string.Ok, new ExitConfirmListener(this)).setNegativeButton(R.string.Cancel, new ExitCancelListener(this)).show();
        break;
      }
      // Reached only after a drag, which this line ends by clearing the dragging flag.
      HtmlModeActivity.setDragging(this.owner.host.activity, false);
      break;
    // ACTION_MOVE; deltaY is the finger's Y change since the last recorded position.
    case MotionEvent.ACTION_MOVE:
      // Move this view and the header vertically with the finger, kept inside the container
      int deltaY = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.host.activity);
      // Left and right edges stay fixed; only top and bottom shift by deltaY.
      int left = view.getLeft();
      int headerLeft = HtmlModeActivity.getHeaderView(this.owner.host.activity).getLeft();
      int top = view.getTop() + deltaY;
      int right = view.getRight();
      int headerRight = HtmlModeActivity.getHeaderView(this.owner.host.activity).getRight();
      int bottom = deltaY + view.getBottom();
      // Both differences equal |deltaY|, so the test is whether the finger moved more than 5 px
      // since last Y. For example, last Y 200 and raw Y 204 give 4, so nothing moves and last Y is
      // kept; small steps therefore add up until they pass the threshold.
      if ((HtmlModeActivity.isMovable(this.owner.host.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // Example: top −12 with height 80 becomes top 0, bottom 80.
        if (top < 0)
        {
          top = 0;
          bottom = top + view.getHeight();
        }
        // Example: max bottom 1000, height 80, bottom 1030 becomes bottom 1000, top 920.
        if (bottom > HtmlModeActivity.getMaxBottom(this.owner.host.activity))
        {
          bottom = HtmlModeActivity.getMaxBottom(this.owner.host.activity);
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        // The header takes the same top and bottom as this view but keeps its own horizontal
        // edges.
        HtmlModeActivity.getHeaderView(this.owner.host.activity).layout(headerLeft, top, headerRight, bottom);
        // Last Y moves forward only after a real move, which is what lets movements below the
        // threshold add up.
        HtmlModeActivity.setLastTouchY(this.owner.host.activity, (int)event.getRawY());
        HtmlModeActivity.setMoved(this.owner.host.activity, true);
      }
      break;
    default:
      break;
    }
    return handled;
  }
}
