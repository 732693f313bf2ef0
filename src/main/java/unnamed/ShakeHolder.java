/*
 * Starts the shake detector of the held CShakeView when triggerShake is called.
 */
package unnamed;

import cn.zhui.client3780845.view.CShakeView;

public class ShakeHolder {
	
	public final CShakeView view;
	
	public ShakeHolder(CShakeView shakeView) {
		this.view = shakeView;
	}
	
	public void triggerShake() {
		CShakeView.getShakeDetector(view).start();
	}
}
