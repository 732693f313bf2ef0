package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3780845.HtmlModeActivity;

/**
 * Drag handle for the side controls: a tap restores the main toolbar, a drag moves both views.
 */
final class ToolbarTouchListener
  implements View.OnTouchListener
{
  private HtmlModeInitializer owner;

  ToolbarTouchListener(HtmlModeInitializer paramHtmlModeInitializer)
  {
    this.owner = paramHtmlModeInitializer;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    // ACTION_DOWN records the start Y and clears the moved flag.
    case 0:
      HtmlModeActivity.setLastTouchY(this.owner.host.activity, (int)paramMotionEvent.getRawY());
      HtmlModeActivity.setMoved(this.owner.host.activity, false);
      HtmlModeActivity.setDragging(this.owner.host.activity, true);
      break;
    // The toolbar is restored only if no drag happened and it is not already visible.
    case 1:
      // A tap without dragging brings back the main toolbar
      if (!HtmlModeActivity.isMoved(this.owner.host.activity) && HtmlModeActivity.getMainToolbar(this.owner.host.activity).getVisibility() != 0)
      {
        HtmlModeActivity.getMainToolbar(this.owner.host.activity).setVisibility(0);
        HtmlModeActivity.getSideControls(this.owner.host.activity).setVisibility(8);
        HtmlModeActivity.getHeaderView(this.owner.host.activity).setVisibility(8);
      }
      HtmlModeActivity.setDragging(this.owner.host.activity, false);
      break;
    // ACTION_MOVE; the side controls keep their own left and right and share the new top and
    // bottom.
    case 2:
      // Move this view and the side controls vertically with the finger, kept inside the container
      int i = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.host.activity);
      int j = HtmlModeActivity.getSideControls(this.owner.host.activity).getLeft();
      int k = paramView.getLeft();
      int m = paramView.getTop() + i;
      int n = HtmlModeActivity.getSideControls(this.owner.host.activity).getRight();
      int i1 = paramView.getRight();
      int i2 = i + paramView.getBottom();
      // Moves of 5 px or less are ignored as jitter.
      if ((HtmlModeActivity.isMovable(this.owner.host.activity)) && ((Math.abs(m - paramView.getTop()) > 5) || (Math.abs(i2 - paramView.getBottom()) > 5)))
      {
        if (m < 0)
        {
          m = 0;
          i2 = m + paramView.getHeight();
        }
        if (i2 > HtmlModeActivity.getMaxBottom(this.owner.host.activity))
        {
          i2 = HtmlModeActivity.getMaxBottom(this.owner.host.activity);
          m = i2 - paramView.getHeight();
        }
        // A drag sets the moved flag, so its ACTION_UP is not taken for a tap.
        HtmlModeActivity.setMoved(this.owner.host.activity, true);
        paramView.layout(k, m, i1, i2);
        HtmlModeActivity.getSideControls(this.owner.host.activity).layout(j, m, n, i2);
        HtmlModeActivity.setLastTouchY(this.owner.host.activity, (int)paramMotionEvent.getRawY());
      }
      break;
    default:
      break;
    }
    // Never consumes the event, so other listeners still see it.
    return false;
  }
}
