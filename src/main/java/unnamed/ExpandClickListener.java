/*
 * Toggles the detail page's collapsible panel. A click made while no animation runs rotates the
 * arrow and starts a HeightAnimationTask, which flips the page's collapsed flag when it finishes.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

// 实现商品详细页面的展开与收起的功能
public final class ExpandClickListener implements View.OnClickListener {

    /**
     * 商品详情View
     */
    private WeShopDetailPageView pageView;

    /**
     * 构造函数
     * 
     * @param v 商品详情View
     */
    public ExpandClickListener(WeShopDetailPageView v) {
        pageView = v;
    }

    @Override
    public final void onClick(View v) {

        // 只有在当前没有动画执行的情况下，才触发展开或收起的动画效果
        if (WeShopDetailPageView.isAnimating(pageView) != true) {

            // Expanding makes the panel visible first. The positive step of 15 also triggers the
            // bounce phase in the task.
            if (WeShopDetailPageView.isCollapsed(pageView)) {

                WeShopDetailPageView.getPanel(pageView).setVisibility(View.VISIBLE);

                // View.setRotation needs API 11, so on older devices the arrow is left unrotated.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrowView(pageView).setRotation(180);
                }

                new HeightAnimationTask(pageView).execute(new Integer[]{
                        Math.abs(WeShopDetailPageView.getPanel(pageView).getHeight()), 15});

            } else {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getArrowView(pageView).setRotation(360);
                }

                // Collapsing uses a step of -22. It moves in larger steps and skips the bounce
                // that only positive steps get.
                new HeightAnimationTask(pageView).execute(new Integer[]{
                        Math.abs(WeShopDetailPageView.getPanel(pageView).getHeight()), -22});

            }
        }

    }
}
