package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3780845.MyCouponActivity;

/**
 * Runnable that asks the server to reject one coupon log entry and, when the StatusInfo object in
 * the reply reports success, sends message code 1 to the coupon activity's handler so the list is
 * refreshed. The request returns its result directly, so run() blocks until the server answers.
 */
public final class RejectCouponTask implements Runnable {
    private MyCouponActivity activity;
    private int logId;

    public RejectCouponTask(MyCouponActivity activity, int logId) {
        this.activity = activity;
        this.logId = logId;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            // The URL is the server base, the reject path, the logId query and the common
            // parameters; for example, logId 7 gives "…/weshop/coupon/WsRejectCoupon.json?logId=7"
            // followed by the common parameters.
            ActionResult result = new ActionResult(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/coupon/WsRejectCoupon.json?logId=" + logId + AppConfig.getCommonParams(context), 0, true, false).getObject("StatusInfo"));
            if (result.success) {
                Message message = new Message();
                // Code 1 is the one CouponHandler turns into a coupon refresh.
                message.what = 1;
                MyCouponActivity.getHandler(this.activity).sendMessage(message);
            }
        } catch (Exception ex) {
            // Any failure, whether network, parsing or a missing StatusInfo, is only printed, and
            // no message is sent, so the list stays as it was.
            ex.printStackTrace();
        }
    }
}
