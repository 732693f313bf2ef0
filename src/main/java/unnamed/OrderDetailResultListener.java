package unnamed;

import android.content.Intent;

import cn.zhui.client3780845.view.WeShopOrderDetailPage;

/**
 * When a screen that the detail opened returns result 60235 (paid or changed), hands that code to
 * the reload task.
 */
public final class OrderDetailResultListener
        implements ActivityResultListener {
    final WeShopOrderDetailPage page;

    public OrderDetailResultListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onActivityResult(int requestCode, int requestCode2, Intent intent) {
        if (requestCode2 == 60235)
            new Thread(new OrderDetailPaymentTask(this, requestCode2)).start();
    }
}
