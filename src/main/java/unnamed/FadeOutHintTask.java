/*
 * Runnable that fades the hint view from fully opaque to transparent over one second and then
 * hides it.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3780845.HtmlModeActivity;

public final class FadeOutHintTask
  implements Runnable
{
  private HtmlModeActivity activity;

  public FadeOutHintTask(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(1000L);
    HtmlModeActivity.getHintView(this.activity).startAnimation(localAlphaAnimation);
    // GONE is set once the fade has run.
    final View hint = HtmlModeActivity.getHintView(this.activity);
    // The animation alone does not change visibility, so without this the hint would show again at
    // full alpha when the fade ends; the 1000 ms delay matches the fade duration.
    hint.postDelayed(() -> hint.setVisibility(View.GONE), 1000L);
  }
}
