package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3780845.HtmlModeActivity;

/**
 * Touch listener for the small draggable control that stands in for the hidden main toolbar; it
 * keeps its drag state (last Y, dragging, moved) on the activity. A press records the finger's Y
 * and clears moved. A move of more than 5 pixels shifts this view and the side controls together,
 * clamped between 0 and the activity's max bottom, and sets moved. A release without movement
 * shows the main toolbar again and hides the side controls and header.
 */
final class ToolbarTouchListener
  implements View.OnTouchListener
{
  private HtmlModeInitializer owner;

  ToolbarTouchListener(HtmlModeInitializer owner)
  {
    this.owner = owner;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      // Raw Y is measured on the screen, so it stays comparable while the view itself moves.
      HtmlModeActivity.setLastTouchY(this.owner.host.activity, (int)event.getRawY());
      HtmlModeActivity.setMoved(this.owner.host.activity, false);
      HtmlModeActivity.setDragging(this.owner.host.activity, true);
      break;
    case MotionEvent.ACTION_UP:
      // A tap without dragging brings back the main toolbar
      if (!HtmlModeActivity.isMoved(this.owner.host.activity) && HtmlModeActivity.getMainToolbar(this.owner.host.activity).getVisibility() != View.VISIBLE)
      {
        // The reverse of the swap ControlsToggleTouchListener makes, so the two listeners switch
        // between toolbar and side controls.
        HtmlModeActivity.getMainToolbar(this.owner.host.activity).setVisibility(View.VISIBLE);
        HtmlModeActivity.getSideControls(this.owner.host.activity).setVisibility(View.GONE);
        HtmlModeActivity.getHeaderView(this.owner.host.activity).setVisibility(View.GONE);
      }
      // Dragging is cleared on every release, whether it was a tap or a drag.
      HtmlModeActivity.setDragging(this.owner.host.activity, false);
      break;
    case MotionEvent.ACTION_MOVE:
      // Move this view and the side controls vertically with the finger, kept inside the container
      int deltaY = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.host.activity);
      // The side controls keep their own horizontal edges; only the vertical span follows this
      // view.
      int sideLeft = HtmlModeActivity.getSideControls(this.owner.host.activity).getLeft();
      int left = view.getLeft();
      int top = view.getTop() + deltaY;
      int sideRight = HtmlModeActivity.getSideControls(this.owner.host.activity).getRight();
      int right = view.getRight();
      int bottom = deltaY + view.getBottom();
      // Both differences equal |deltaY|, so the test is whether the finger moved more than 5 px
      // since last Y. For example, last Y 300 and raw Y 297 give 3, so nothing moves and last Y is
      // kept, letting small steps add up.
      if ((HtmlModeActivity.isMovable(this.owner.host.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // Example: top −20 with height 60 becomes top 0, bottom 60.
        if (top < 0)
        {
          top = 0;
          bottom = top + view.getHeight();
        }
        // Example: max bottom 800, height 60, bottom 815 becomes bottom 800, top 740.
        if (bottom > HtmlModeActivity.getMaxBottom(this.owner.host.activity))
        {
          bottom = HtmlModeActivity.getMaxBottom(this.owner.host.activity);
          top = bottom - view.getHeight();
        }
        // A drag sets the moved flag, so its ACTION_UP is not taken for a tap.
        HtmlModeActivity.setMoved(this.owner.host.activity, true);
        view.layout(left, top, right, bottom);
        // The side controls take exactly this view's top and bottom, so the two stay aligned while
        // dragged.
        HtmlModeActivity.getSideControls(this.owner.host.activity).layout(sideLeft, top, sideRight, bottom);
        // Last Y moves forward only after a real move, which is what lets movements below the
        // threshold add up.
        HtmlModeActivity.setLastTouchY(this.owner.host.activity, (int)event.getRawY());
      }
      break;
    default:
      break;
    }
    // Returning false on every action passes each event on to the view's own onTouchEvent.
    return false;
  }
}
