/*
 * Hands a menu to its ContentShowView and reloads it, passing true only when OrgURL is non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3780845.view.ContentShowView;

public class MenuHolder {
	
	public final ContentShowView view;
	
	public MenuHolder(ContentShowView view) {
		this.view = view;
	}
	
	public void refreshMenu(Menu m) {
		view.mMenu = m;
		view.reloadMenu(view.OrgURL.equals("") ? false : true);
	}
}
