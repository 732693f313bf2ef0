/*
 * Applies the latest loaded page to the list. Pages after the first are appended to the existing
 * items, and page 1 replaces them. The adapter is created on the first run and only notified after
 * that, and it is given the current items list each time.
 */
package unnamed;

import cn.zhui.client3780845.view.MListView;

/**
 * 更新数据采集器
 */
public final class ListDataUpdateTask implements Runnable {

    private MListView listView;
	
	public ListDataUpdateTask(MListView _listView) {
		listView = _listView;
	}

	@Override
	public void run() {
		if(MListView.getCurrentPage(listView)>1) {
			MListView.getItems(listView).addAll(MListView.getListResult(listView).items);
		}else {
			MListView.setItems(listView,MListView.getListResult(listView).items);
		}
							
		// 验证列表数据Adapter是否已加载
		if (MListView.getAdapter(listView) == null) {
            MListView.setAdapter(listView, new CouponGoodsAdapter(listView, MListView.getActivity(listView), MListView.getOrderHolder(listView), MListView.getItems(listView)));
			MListView.getListView(listView)
					.setAdapter(MListView.getAdapter(listView));
		} else {
			MListView.getAdapter(listView).items = MListView.getItems(listView);
			MListView.getAdapter(listView).notifyDataSetChanged();
		}
	}
}
