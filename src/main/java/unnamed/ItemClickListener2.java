package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.MListView;

final class ItemClickListener2 implements View.OnClickListener {
    private ListItemAdapter2 adapter;
    private PersonalCenterEntry item;

    ItemClickListener2(ListItemAdapter2 listItemAdapter, PersonalCenterEntry bo) {
        adapter = listItemAdapter;
        item = bo;
    }

    /**
     * Starts the clicked item's action from the list's activity, with null as the third argument.
     */
    @Override
    public void onClick(View paramView) {
        ActionLauncher.startAction(MListView.getActivity(
                adapter.listView),
                item.action,
                null);
    }
}
