package unnamed;

import cn.zhui.client3780845.view.MListView;

/**
 * 加载列表数据的线程
 */
public final class ListLoadTask implements Runnable {

    final MListView listView;

    public ListLoadTask(MListView _listView) {
        listView = _listView;
    }

    /**
     * Fetches one page of 20 items and stores the result on the list view before any check. A
     * successful but empty page after the first changes nothing; an empty first page empties the
     * list.
     */
    @Override
    public void run() {
        try {
            MListView.setListResult(listView,
                ApiClient.getListData(MListView.getActivity(listView),
                MListView.getListInfo(listView).url,
                MListView.getCurrentPage(listView),
                20));
            // 验证是否加载成功
            if (!MListView.getListResult(listView).status.success) {
                // A failed status posts a toast carrying the status message.
                MListView.getHandler(listView).post(new ListLoadStatusToast(this));
            } else if (MListView.getListResult(listView).items.size() > 0 || MListView.getCurrentPage(listView) == 1) {
                // Without page info, the current page and the last-page flag keep their old
                // values.
                if (MListView.getListResult(listView).page != null) {
                    MListView.setCurrentPage(listView, MListView.getListResult(listView).page.index);
                    MListView.setPageCount(listView, MListView.getListResult(listView).page.count);
                    // For example, index 3 with count 3 marks the last page.
                    if (MListView.getCurrentPage(listView) == MListView.getPageCount(listView))
                        MListView.getListView(listView).isLastPage = true;
                    else
                        MListView.getListView(listView).isLastPage = false;
                }
                //更新列表数据
                MListView.updateListView(listView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one thrown during the checks, posts its message as a toast.
            MListView.getHandler(listView).post(new ListLoadErrorToast(this, e));
        }
    }
}
