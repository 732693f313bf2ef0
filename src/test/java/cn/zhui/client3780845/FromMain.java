package cn.zhui.client3780845;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test help: reaching a screen as a user does, from main on the seeded stand-in, by taps on titled rows and blocks. */
final class FromMain {

	private FromMain() {
	}

	/** Starts main and taps the row titled by each title in turn, each in the screen that the tap before opened; returns the last. */
	static Activity open(String... titles) throws Exception {
		// Every walk begins at a freshly built main screen, never at one left by an earlier walk.
		Activity screen = Robolectric.buildActivity(main.class).setup().get();
		for (String title : titles)
			screen = show(tap(screen, title));
		return screen;
	}

	/** Builds the screen that intent starts. */
	@SuppressWarnings("unchecked")
	static Activity show(Intent intent) throws Exception {
		return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}

	/** Taps the row or block titled title once it shows; returns what the tap started, or null when it showed a dialog instead. */
	static Intent tap(Activity screen, String title) throws Exception {
		// Rows come from loading that finishes later, so the title may not show at first.
		TestServer.waitFor(() -> clickable(screen, title) != null);
		// A dialog counts as the tap's result only if it differs from the one already latest
		// before the tap.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// Starts from earlier taps are dropped, so the intent returned is this tap's.
		shadowOf(screen).clearNextStartedActivities();
		clickable(screen, title).performClick();
		TestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != before);
		// This is null when the tap only showed a dialog.
		return shadowOf(screen).getNextStartedActivity();
	}

	/** The view that takes a tap on the text title, or null while none shows it. */
	static View clickable(Activity screen, String title) {
		// The home list is laid out 4000 px tall so that rows below the first screen exist and can
		// be searched.
		if (screen instanceof main)
			screen.findViewById(R.id.home_list).layout(0, 0, 480, 4000);
		return clickable(screen.getWindow().getDecorView(), title);
	}

	/**
	 * Depth-first search. The text must match exactly. The nearest ancestor with a click listener
	 * is returned, and the climb stops where the parent is no longer a View.
	 */
	private static View clickable(View view, String title) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(title))
			for (View up = view; up instanceof View; up = (View) up.getParent())
				if (up.hasOnClickListeners())
					return up;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = clickable(((ViewGroup) view).getChildAt(i), title);
				if (found != null)
					return found;
			}
		return null;
	}
}
