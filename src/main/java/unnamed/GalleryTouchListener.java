/*
 * On each touch on the item detail page, it notifies the activity first. It then locks the
 * activity's touch layout while the gallery is shown on any picture but the first, and unlocks it
 * otherwise. Example: the gallery shown at position 2 disables touch.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class GalleryTouchListener implements OnTouchEventListener {
    private WeShopDetailPageView view;

    public GalleryTouchListener(WeShopDetailPageView view) {
		this.view = view;
	}

    @Override
    public final void onTouchEvent(MotionEvent event) {
        WeShopDetailPageView.getActivity(view).onContentTouch();
        if (WeShopDetailPageView.isGalleryShown(view) && WeShopDetailPageView.getGallery(view).getSelectedItemPosition() != 0) {
            WeShopDetailPageView.getActivity(view).touchLayout.setTouchable(false);
        } else {
            WeShopDetailPageView.getActivity(view).touchLayout.setTouchable(true);
        }
    }
}
