package unnamed;

import cn.zhui.client3780845.view.WeShopDetailPageView;

// 自动翻页线程，负责图片的自动下翻以及上翻等
public final class AutoScrollRunnable implements Runnable {

    /**
     * 商品详情View
     */
    private WeShopDetailPageView pageView;

    /**
     * 构造函数
     * 
     * @param v 商品详情View
     */
    public AutoScrollRunnable(WeShopDetailPageView v) {
        pageView = v;
    }

    /**
     * 自动翻页实现细节，使用while true循环实现，线程被中断时退出
     */
    @Override
    public final void run() {

        // The loop ends when the thread is interrupted, which the page does when it is closed.
        while (true) {

            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                return;
            }

            // 接下来所要选中的位置以及相应变量值的改动
            int currentPos = WeShopDetailPageView.getGallery(pageView).getSelectedItemPosition();
            // Each automatic step clears the user-scrolled flag, so this step is not taken as a
            // user scroll.
            WeShopDetailPageView.setUserScrolled(pageView, false);

            // 根据当前条目的位置以及翻页方向来分别对待
            if (WeShopDetailPageView.isScrollBackward(pageView)) {

                WeShopDetailPageView.getGallery(pageView).showPrevious();

                // The step that lands on the first picture flips the direction, so the slideshow
                // runs back and forth instead of wrapping.
                if (currentPos - 1 <= 0) {
                    WeShopDetailPageView.setScrollBackward(pageView,
                            !WeShopDetailPageView.isScrollBackward(pageView));
                }

            } else {

                WeShopDetailPageView.getGallery(pageView).showNext();

                // With 5 pictures, the step that lands on position 4 flips the direction to backward.
                if (currentPos + 1 >= WeShopDetailPageView.getDetail(pageView).item.imageUrls.size() - 1) {
                    WeShopDetailPageView.setScrollBackward(pageView,
                            !WeShopDetailPageView.isScrollBackward(pageView));
                }

            }

        }
    }
}
