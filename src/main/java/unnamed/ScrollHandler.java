/*
 * Moves a scroll view in steps while its offset is non-zero and scrolling is on. Each message adds
 * the step to the offset and zeroes the offset when it ends up with the opposite sign to the step.
 * It then scrolls to that offset and schedules the next message 5 ms later.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3780845.component.MyScrollViewTo;

public final class ScrollHandler extends Handler
{
    private MyScrollViewTo scrollView;

    public ScrollHandler(MyScrollViewTo view)
    {
        scrollView = view;
    }

    public final void handleMessage(Message message)
    {
        if ((MyScrollViewTo.getScrollOffset(scrollView) != 0) && (MyScrollViewTo.isScrolling(scrollView)))
        {
            MyScrollViewTo.addScrollOffset(scrollView, MyScrollViewTo.getScrollStep(scrollView));
            // Example: an offset of 50 and a step of -20 give 30, which is positive against a
            // negative step, so the offset is set to 0 and the next message stops the loop.
            if (((MyScrollViewTo.getScrollStep(scrollView) < 0) && (MyScrollViewTo.getScrollOffset(scrollView) > 0)) || ((MyScrollViewTo.getScrollStep(scrollView) > 0) && (MyScrollViewTo.getScrollOffset(scrollView) < 0)))
                MyScrollViewTo.setScrollOffset(scrollView, 0);
            MyScrollViewTo.getScrollView(scrollView).scrollTo(0, MyScrollViewTo.getScrollOffset(scrollView));
            sendEmptyMessageDelayed(0, 5L);
        }
    }
}
