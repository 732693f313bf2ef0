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
        // Touches on the content disable the touch layout while the sort spinner shows a
        // non-default choice, and enable it otherwise.
        WeShopDetailPageView.activity(view).onContentTouched();
        if (WeShopDetailPageView.isSpinnerVisible(view) && WeShopDetailPageView.sortSpinner(view).getSelectedItemPosition() != 0) {
            WeShopDetailPageView.activity(view).touchLayout.setTouchable(false);
        } else {
            WeShopDetailPageView.activity(view).touchLayout.setTouchable(true);
        }
    }
}
