/*
 * Timer task that toggles the soft keyboard through the home activity's input method manager, so a
 * timer can toggle it after a delay.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3780845.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask
{
  private WeShopShopHomeView homeView;

  public ShowKeyboardTask(WeShopShopHomeView homeView)
  {
    this.homeView = homeView;
  }

  public final void run()
  {
    ((InputMethodManager)WeShopShopHomeView.getActivity(homeView).getSystemService("input_method")).toggleSoftInput(0, 2);
  }
}
