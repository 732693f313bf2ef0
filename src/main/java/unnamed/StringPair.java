package unnamed;

import cn.zhui.client3780845.view.ActionView;

public final class StringPair {
	public String first;
	public String second;
	
	/**
	 * The view argument is accepted but not stored.
	 */
	public StringPair (ActionView paramActionView, String param1, String param2)
	{
		first = param1;
		second = param2;
	}
}
