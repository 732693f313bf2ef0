package unnamed;

import android.view.View;

import cn.zhui.client3780845.HtmlModeActivity;

/**
 * Click listener on the loaded icon: when the loader has at least one item, it starts the first
 * ActionItem through ActionLauncher, removes the pending hide-hint runnable from the activity's
 * handler and hides the hint at once. With an empty list, a click does nothing.
 */
final class IconClickListener
  implements View.OnClickListener
{
  private IconLoaderTask loader;

  IconClickListener(IconLoaderTask loader)
  {
    this.loader = loader;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.loader.items.size() > 0)
    {
      ActionLauncher.startAction(this.loader.activity, (ActionItem)this.loader.items.get(0), null);
      this.loader.activity.handler.removeCallbacks(HtmlModeActivity.getHideHintRunnable(this.loader.activity));
      HtmlModeActivity.getHintView(this.loader.activity).setVisibility(View.GONE);
    }
  }
}
