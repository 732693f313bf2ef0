/*
 * Binder for CheckNewService; it holds no state and keeps no reference to the service passed in.
 */
package unnamed;

import android.os.Binder;

import cn.zhui.client3780845.CheckNewService;

public final class ServiceBinder extends Binder
{

	public ServiceBinder(CheckNewService service)
	{
	}
}
