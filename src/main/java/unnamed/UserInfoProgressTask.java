/*
 * Animates a progress value in fixed steps. The params are a total distance and a signed step
 * size. The background loop publishes one update per step, 10 ms apart, and onProgressUpdate on
 * the UI thread turns each update into the increment passed to the view.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3780845.view.WeShopUserInfoView;

public final class UserInfoProgressTask extends AsyncTask<Integer, Integer, Void> {

	private WeShopUserInfoView view;

	public UserInfoProgressTask(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		// values: total distance, step size (signed), current step number;
		// the last step is shortened to the remaining distance
		int tempPro = values[0] - (Math.abs(values[1]) * values[2]);
		// The sign of the step sets the direction. Example: with total 25 and step -10, steps 1
		// and 2 give -10. At step 3, tempPro is 25 - 30 = -5, so the step gives -(10 - 5) = -5,
		// and the sum is -25.
		int progress = values[1] < 0 ? tempPro > 0 ? values[1]
				: -(Math.abs(values[1]) - Math.abs(tempPro))
				: tempPro > 0 ? values[1]
						: Math.abs(values[1]) - Math.abs(tempPro);
		WeShopUserInfoView.setProgress(view, progress);
	}

	@Override
	protected final void onPreExecute() {
		// AsyncTask runs onPreExecute on the thread that calls execute, so this raises that
		// thread's priority, not the worker's.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	@Override
	protected final Void doInBackground(Integer... params) {
		return simulateProgress(params);
	}

	private Void simulateProgress(Integer... params) {
		// The count is rounded up so a remainder gets its own short step. Example: 25 / 10 gives 2
		// plus 1 for the remainder, so 3 steps. A step of 0 throws ArithmeticException here.
		int count = params[0] / Math.abs(params[1]);
		if (params[0] % Math.abs(params[1]) != 0) {
			count += 1;
		}
		for (int i = 0; i < count; i++) {
			publishProgress(params[0], params[1], i + 1);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
