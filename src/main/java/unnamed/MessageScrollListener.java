/*
 * Loads older message pages when the list is scrolled to its top. If more pages remain and no load
 * is running, it advances the view's page index and starts the view's load task on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

public final class MessageScrollListener implements AbsListView.OnScrollListener {

    private WeShopMessageHistroyListView view;

    public MessageScrollListener(final WeShopMessageHistroyListView view){
        this.view = view;
    }


    /**
     * Scroll state changes are ignored; only the scroll position matters.
     */
    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {

    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                               final int totalItemCount) {
        if(WeShopMessageHistroyListView.getPageIndex(this.view) < WeShopMessageHistroyListView.getPageCount(this.view)
                && !WeShopMessageHistroyListView.isLoading(this.view)
                && firstVisibleItem == 0) {
            WeShopMessageHistroyListView.incrementPageIndex(this.view);
            new Thread(WeShopMessageHistroyListView.getLoadTask(this.view)).start();
        }
    }

}
