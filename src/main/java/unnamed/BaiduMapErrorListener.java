package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

/**
 * Reports map SDK network and permission errors to the log and a toast.
 */
public final class BaiduMapErrorListener
  implements MKGeneralListener
{
  @Override
  public final void onGetNetworkState(int paramInt)
  {
    ApiClient.logError("MyGeneralListener", "onGetNetworkState error is " + paramInt);
    Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376), Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onGetPermissionState(int paramInt)
  {
    ApiClient.logError("MyGeneralListener", "onGetPermissionState error is " + paramInt);
    // Only state 0 is treated as denial; it shows the toast and clears permissionGranted.
    if (paramInt == 0)
    {
      Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376), Toast.LENGTH_LONG).show();
      MyApplication.instance.permissionGranted = false;
    }
  }
}
