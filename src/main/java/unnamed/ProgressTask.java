/*
 * Moves the activity's content in steps. doInBackground splits a distance into steps and publishes
 * one progress update per step, and each update moves the content by that step. The animating flag
 * is set before the task runs and cleared after it finishes.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3780845.BaseActivity;

public final class ProgressTask extends AsyncTask {
    
    private BaseActivity activity;
    
    public ProgressTask(BaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    protected final Object doInBackground(Object[] params) {
        Integer[] args = (Integer[]) params;
        // params are distance then step, and the step must be non-zero. For example, 100 and 30
        // give 3 whole steps plus one for the remainder, so 4 updates.
        int times = (args[0] / Math.abs(args[1]));
        if (args[0] % Math.abs(args[1]) != 0)
            times++;
        for (int i = 0; i < times; i++)
            publishProgress(new Integer[] {args[0], args[1], (i + 1)});
        return null;
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        BaseActivity.setAnimating(activity, false);
        super.onPostExecute(result);
    }
    
    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] vals = (Integer[]) values;
        int moved = Math.abs(vals[1]) * vals[2];
        int left = vals[0] - moved;
        // The last step shrinks to what is left. For 100 by 30, the fourth update has left -20 and
        // moves 10, for a total of 100; with a negative step the sign is kept, so it moves -10.
        int delta = vals[1] < 0
            ? (left > 0 ? vals[1] : -(Math.abs(vals[1]) - Math.abs(left)))
            : (left > 0 ? vals[1] : (Math.abs(vals[1]) - Math.abs(left)));
        BaseActivity.moveBy(activity, delta);
    }
    
    @Override
    protected final void onPreExecute() {
        BaseActivity.setAnimating(activity, true);
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
