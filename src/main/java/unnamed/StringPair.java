/*
 * Plain holder of two public, mutable strings, set by the constructor.
 */
package unnamed;

import cn.zhui.client3780845.view.ActionView;

public final class StringPair {
	public String first;
	public String second;
	
	public StringPair (ActionView view, String first, String second)
	{
		this.first = first;
		this.second = second;
	}
}
