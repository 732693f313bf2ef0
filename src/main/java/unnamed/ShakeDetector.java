/*
 * Watches the accelerometer and, on a strong enough shake, fetches an item on a new thread. It
 * posts the result back to the view, which shows the item or the shake error. The loading flag
 * lets only one fetch run at a time. start must come before any shakes arrive, and stop
 * unregisters the listener.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.zhui.client3780845.view.CShakeView;

/**
 * Listens to the accelerometer; a shake (more than twice gravity) loads an item off the main
 * thread, one at a time, and hands it to the view, or shows the shake error.
 */
public final class ShakeDetector implements SensorEventListener {

	/**
	 * About 19.6 m/s²; a phone at rest reads near 9.81, so it never triggers.
	 */
	private static final float SHAKE = SensorManager.GRAVITY_EARTH * 2;

	private final CShakeView view;
	private boolean loading;

	public ShakeDetector(CShakeView view) {
		this.view = view;
	}

	public void start() {
		SensorManager manager = (SensorManager) view.getContext().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
		manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		((SensorManager) view.getContext().getApplicationContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// Example: x=12, y=12, z=8 gives sqrt(352) ≈ 18.8, below the threshold, so it is ignored.
		if (loading || Math.sqrt(x * x + y * y + z * z) < SHAKE)
			return;
		// Set before the thread starts, so readings during the fetch are dropped until the posted
		// runnable clears it.
		loading = true;
		new Thread() {
			public void run() {
				ShakeResult result;
				try {
					result = ApiClient.shake(CShakeView.getActivity(view), CShakeView.getActionItem(view));
				} catch (Exception e) {
					// Any failure becomes null and falls to the shake error below.
					result = null;
				}
				final ShakeResult loaded = result;
				view.post(new Runnable() {
					public void run() {
						loading = false;
						// A failed status or a missing item counts as an error too, not only a
						// thrown call.
						if (loaded == null || !loaded.status.success || loaded.item == null)
							new ShakeErrorRunnable(view).run();
						else
							CShakeView.showItem(view, loaded.item);
					}
				});
			}
		}.start();
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
