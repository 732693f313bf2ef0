/*
 * Animates the detail panel's height. It publishes small height steps from the background thread,
 * and onProgressUpdate applies each one on the UI thread through changePanelHeight. The task is
 * started with the panel height and a signed step. onPreExecute sets the page's animating flag,
 * which ExpandClickListener checks to ignore clicks. onPostExecute clears that flag and flips the
 * collapsed flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

// 动画效果显示的异步线程任务
public final class HeightAnimationTask extends AsyncTask {

    /**
     * 商品详情View
     */
    private WeShopDetailPageView pageView;

    HeightAnimationTask(WeShopDetailPageView v) {
        pageView = v;
    }

    @Override
    protected final Object doInBackground(Object[] integers) {
        return animateHeight((Integer[]) integers);
    }

    @Override
    protected final void onPostExecute(Object o) {

        // This runs before the flip, so a panel that was expanded is hidden at the end of its
        // collapse.
        if (!WeShopDetailPageView.isCollapsed(pageView)) {
            WeShopDetailPageView.getPanel(pageView).setVisibility(View.INVISIBLE);
        }
        WeShopDetailPageView.setCollapsed(pageView,
                Boolean.valueOf(!WeShopDetailPageView.isCollapsed(pageView)));
        WeShopDetailPageView.setAnimating(pageView, false);

        super.onPostExecute((Void) o);
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {

        Integer[] integers = (Integer[]) values;

        // Each update carries the total, the step and the step number; once less than a full step
        // remains, only the remainder is applied. Example: total 100, step 15, step number 7 gives
        // temp 105 and curr -5. So 15 - 5 = 10 is applied, and the seven steps add up to 100.
        int temp = Math.abs(integers[1]) * integers[2];
        int curr = integers[0] - temp;
        if (curr > 0) {
            if (integers[1] < 0) {
                curr = integers[1];
            } else {
                curr = integers[1];
            }
        } else {
            if (integers[1] < 0) {
                curr = -(Math.abs(integers[1]) - Math.abs(curr));
            } else {
                curr = Math.abs(integers[1]) - Math.abs(curr);
            }
        }
        WeShopDetailPageView.changePanelHeight(pageView, curr);
    }

    @Override
    protected final void onPreExecute() {
        WeShopDetailPageView.setAnimating(pageView, true);
        // Process.setThreadPriority changes the calling thread. In onPreExecute that is the UI
        // thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

        super.onPreExecute();
    }

    /**
     * 实现商品展开（或收起）动画
     * 
     * @param v 可选变参
     * @return null
     */
    private Void animateHeight(Integer... v) {
        if (v.length == 2) {

            // The step count rounds up. Height 100 with step 15 gives 6 remainder 10, so 7 steps.
            int interval = v[0] / Math.abs(v[1]);
            int rest = v[0] % Math.abs(v[1]);
            if (rest != 0) {
                interval++;
            }

            for (int i = 0; i < interval; i++) {
                publishProgress(new Integer[]{v[0], v[1], (i + 1)});
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Positive steps add a bounce: ten percent of the height is taken back, then added
            // again, in quarter-size steps. Example: height 100 and step 15 give ten 10 and a
            // quarter step of 3. That makes 4 steps of -3,-3,-3,-1, then 4 of +3,+3,+3,+1.
            if (v[1] > 0) {
                int ten = (v[0] * 10) / 100;
                int intervalTen = ten / Math.abs(v[1] / 4);
                int mTen = ten % Math.abs(v[1] / 4);
                if (mTen != 0) {
                    intervalTen++;
                }

                for (int i = 0; i < intervalTen; i++) {
                    publishProgress(new Integer[]{ten, -v[1] / 4, (i + 1)});
                    try {
                        // The bounce phases pause 20 ms and 10 ms per step against 2 ms in the
                        // main phase, so the bounce runs slower.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                for (int i = 0; i < intervalTen; i++) {
                    publishProgress(new Integer[]{ten, v[1] / 4, (i + 1)});
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        // Nothing is returned. The flag changes after the animation happen in onPostExecute.
        return null;
    }
}
