package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopEvaluationView;

/**
 * Takes a picture (one not uploaded) out of the review; with none left the add button shows again.
 */
final class EvaluationDeleteListener implements View.OnClickListener {

	private final EvaluationAdapter adapter;
	private final int position;

	EvaluationDeleteListener(EvaluationAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		// The position is fixed at bind time, so it must still index the same item when clicked.
		adapter.getItems().remove(position);
		adapter.notifyDataSetChanged();
		// The count includes the add cell, so one or less means no pictures remain.
		if (adapter.getCount() <= 1) {
			WeShopEvaluationView.getAddPicView(adapter.owner).setVisibility(View.VISIBLE);
			WeShopEvaluationView.getPicGrid(adapter.owner).setVisibility(View.GONE);
		}
	}
}
