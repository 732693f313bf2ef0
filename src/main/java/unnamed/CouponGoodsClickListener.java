/*
 * Row click handler that launches the bound entry's action from the activity that owns the
 * adapter's list view, with no extra argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.MListView;

final class CouponGoodsClickListener implements View.OnClickListener {
    private CouponGoodsAdapter adapter;
    private PersonalCenterEntry item;

    CouponGoodsClickListener(CouponGoodsAdapter goodsAdapter, PersonalCenterEntry entry) {
        adapter = goodsAdapter;
        item = entry;
    }

    @Override
    public void onClick(View view) {
        ActionLauncher.startAction(MListView.getActivity(
                adapter.listView),
                item.action,
                null);
    }
}
