/*
 * Runs a resend countdown on the login view's button. onPreExecute disables the button, the
 * background loop publishes each remaining second, onProgressUpdate writes that number into the
 * label, and onPostExecute re-enables the button with the resend text.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3780845.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
    private WeShopLoginView view;

    CountdownTask(WeShopLoginView paramWeShopLoginView) {
        this.view = paramWeShopLoginView;
    }

    protected final Object doInBackground(Object[] paramArrayOfObject) {
        return runCountdown((Integer[]) paramArrayOfObject);
    }

    protected final void onPostExecute(Object paramObject) {
        WeShopLoginView.getCountdownButton(this.view).setEnabled(true);
        WeShopLoginView.getCountdownButton(this.view).setText(R.string.login_resend);
    }

    protected final void onProgressUpdate(Object[] paramArrayOfObject) {
        Integer[] arrayOfInteger = (Integer[]) paramArrayOfObject;
        // Every '#' in the countdown string is replaced by the current number, giving 60, 59 and
        // so on down to 0.
        WeShopLoginView.getCountdownButton(this.view).setText(WeShopLoginView.getActivity(this.view).getString(R.string.login_resend_countdown).replace("#", String.valueOf(arrayOfInteger[0])));
    }

    protected final void onPreExecute() {
        WeShopLoginView.getCountdownButton(this.view).setEnabled(false);
    }

    private Void runCountdown(Integer[] paramArrayOfInteger) {
        int i = paramArrayOfInteger[0].intValue();
        // Counts down to zero inclusive, so a start of 60 publishes 61 values over about 61
        // seconds; an interrupt only cuts one pause short and the loop goes on.
        while (i >= 0) {
            publishProgress(new Integer[]{Integer.valueOf(i)});
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException localInterruptedException) {
                localInterruptedException.printStackTrace();
            }
            i--;
        }
        return null;
    }
}
