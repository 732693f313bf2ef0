/*
 * UI-thread step after a successful fetch: hides the footer, appends the fetched rows to the
 * list's stored data, then installs a new adapter for the first page or refreshes the current one.
 * A result holds ItemData items shown by ItemListAdapter or ItemEntry entries shown by
 * ListAdapterAlt; items win when both are non-empty. It ends with onLoadFinished and clears the
 * loading flag ListLoadRunnable set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.CListFullView;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListUpdateRunnable implements Runnable{
	private CListFullView list;
	
	public ListUpdateRunnable (CListFullView paramCListFullView)
	{
		list = paramCListFullView;
	}

	@Override
	public final void run() {
		CListFullView.getFooterView(list).setVisibility(View.GONE);
		// A refresh drops both stored lists, so the fetched page replaces earlier pages instead of
		// following them.
		if (CListFullView.isRefreshing(list)){ 
			CListFullView.getItems(list).clear();
			CListFullView.getEntries(list).clear();
		}
		else
		{
			// With one page and stored data ending in a HeaderItem, the current adapter is
			// re-pointed at the stored list and redrawn; the cast requires an ItemListAdapter.
			if ((CListFullView.getItems(list).size() > 0) && ((CListFullView.getItems(list).get(-1 + CListFullView.getItems(list).size()) instanceof HeaderItem)) && (CListFullView.getPageCount(list) == 1))
			{
				ItemListAdapter adapter = (ItemListAdapter)CListFullView.getListView(list).getAdapter();
				adapter.items = CListFullView.getItems(list);
				adapter.notifyDataSetChanged();
			}
			// Same step for entries ending in a FooterItem, which requires the current adapter to
			// be a ListAdapterAlt.
			if ((CListFullView.getEntries(list).size() > 0) && ((CListFullView.getEntries(list).get(-1 + CListFullView.getEntries(list).size()) instanceof FooterItem)) && (CListFullView.getPageCount(list) == 1))
			{
				ListAdapterAlt adapter = (ListAdapterAlt)CListFullView.getListView(list).getAdapter();
				adapter.items = CListFullView.getEntries(list);
				adapter.notifyDataSetChanged();
			}
		}
		
		// 将获取回来的元素添加到全局数据中
		if (CListFullView.getListResult(list).items.size() > 0)
		{
			Iterator<ItemData> localIterator = CListFullView.getListResult(list).items.iterator();
			while (localIterator.hasNext()){
				ItemData idata = localIterator.next();
				CListFullView.getItems(list).add(idata);
			}
			// 第一页
			if (CListFullView.getPage(list) <= 1){
				// Page 1 or lower gets a new adapter over the shared stored list; later pages
				// reuse the current adapter by re-pointing its items.
				CListFullView.getListView(list).setAdapter(new ItemListAdapter(list, CListFullView.getActivity(list), CListFullView.getItemConfig(list), CListFullView.getItems(list)));
			}
			else
			{
				try	{
					// A failed cast or other exception here is caught and ignored, leaving the
					// shown rows as they were.
					ItemListAdapter adapter = (ItemListAdapter)CListFullView.getListView(list).getAdapter();
					adapter.items = CListFullView.getItems(list);
					adapter.notifyDataSetChanged();
				}
				catch (Exception localException1){
					
				}	
			}
		}
		else if (CListFullView.getListResult(list).entries.size() > 0){
			for(ItemEntry localItemEntry:(ArrayList<ItemEntry>) CListFullView.getListResult(list).entries){
				CListFullView.getEntries(list).add(localItemEntry);
			}
			if (CListFullView.getPage(list) <= 1){
				CListFullView.getListView(list).setAdapter(new ListAdapterAlt(list, CListFullView.getActivity(list), CListFullView.getItemConfig(list), CListFullView.getEntries(list)));
			}
			else
			{
				try{
					ListAdapterAlt adapter = (ListAdapterAlt)CListFullView.getListView(list).getAdapter();
					adapter.items = CListFullView.getEntries(list);
					adapter.notifyDataSetChanged();
				}
				catch (Exception localException2){
					
				}
			}
		}
		// onLoadFinished runs while the loading flag is still set; the flag is cleared only after
		// it.
		CListFullView.onLoadFinished(list);
		CListFullView.setLoading(list, false);
	}
}
