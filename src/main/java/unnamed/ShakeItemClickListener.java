package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.CShakeView;

/**
 * Runs the shake item's first action; an item with no actions does nothing.
 */
final class ShakeItemClickListener implements View.OnClickListener {
	private ShakeViewHolder holder;

	ShakeItemClickListener(ShakeViewHolder shakeViewHolder) {
		this.holder = shakeViewHolder;
	}

	public final void onClick(View view) {
		if (CShakeView.getShakeItem(this.holder.shakeView).actions.isEmpty())
			return;
		ActionLauncher.startContextAction(CShakeView.getActivity(this.holder.shakeView), CShakeView.getShakeItem(this.holder.shakeView).actions.get(0), null);
	}
}
