package unnamed;

import android.content.Intent;

import cn.zhui.client3780845.view.WeShopOrderDetailPage;

/**
 * Reacts to a result code of 60234 coming back to the order detail page.
 */
public final class OrderDetailResultListener
        implements ActivityResultListener {
    final WeShopOrderDetailPage page;

    public OrderDetailResultListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onActivityResult(int requestCode, int requestCode2, Intent intent) {
        // The thread is only created, never started, so the task does not run.
        if (requestCode2 == 60234)
            new Thread(new OrderDetailPaymentTask(this, requestCode2));
    }
}
