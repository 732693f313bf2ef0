/*
 * Map SDK general listener: every callback code is logged with ApiClient.logError under the
 * "MyGeneralListener" tag, and some codes also show a long toast with the MapError string.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class BaiduMapErrorListener
  implements MKGeneralListener
{
  @Override
  public final void onGetNetworkState(int paramInt)
  {
    ApiClient.logError("MyGeneralListener", "onGetNetworkState error is " + paramInt);
    // Every network-state callback shows the toast, whatever its code.
    Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.MapError), Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onGetPermissionState(int paramInt)
  {
    // Codes other than the one tested below are only logged and leave permissionGranted as it was.
    ApiClient.logError("MyGeneralListener", "onGetPermissionState error is " + paramInt);
    // The SDK's denial is MKEvent.ERROR_PERMISSION_DENIED (300): it shows the toast and clears permissionGranted.
    if (paramInt == 300)
    {
      Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.MapError), Toast.LENGTH_LONG).show();
      MyApplication.instance.permissionGranted = false;
    }
  }
}
