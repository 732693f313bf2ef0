/*
 * Expand animation listener for a BaseMenuBar: marks the bar as animating at start, then at the
 * end records it as expanded and clears the animating flag.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3780845.view.BaseMenuBar;

public final class MenuBarShowAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;
	
	public MenuBarShowAnimationListener (BaseMenuBar paramBaseMenuBar)
	{
		menuBar = paramBaseMenuBar;
	}

	@Override
	public final void onAnimationStart(Animation paramAnimation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(Animation paramAnimation) {
		
	}

	@Override
	public final void onAnimationEnd(Animation paramAnimation) {
		// The expanded flag changes only at the end, so the bar still reports collapsed while it
		// slides.
		BaseMenuBar.setExpanded(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
