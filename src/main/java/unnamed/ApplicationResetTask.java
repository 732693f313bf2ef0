/*
 * Runnable that clears the application's initialized flag through MyApplication.setInitialized, so
 * later checks of that flag find it false.
 */
package unnamed;

import cn.zhui.client3780845.MyApplication;

public final class ApplicationResetTask
  implements Runnable
{
  private MyApplication application;

  public ApplicationResetTask(MyApplication application)
  {
    this.application = application;
  }

  @Override
  public final void run()
  {
    MyApplication.setInitialized(this.application, false);
  }
}
