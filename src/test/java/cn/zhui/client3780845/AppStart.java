package cn.zhui.client3780845;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: brings the backend stand-in up, launches the launcher activity main in
 * Robolectric (the app's host here) and prints the texts that its first screen shows; shell does
 * the same for the HTML app shell's entry, HtmlModeActivity.
 * Run by name: mvn -q test -Dtest=AppStart#start (or AppStart#shell)
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		TestServer.start();
		final main home = Robolectric.buildActivity(main.class).setup().get();
		final ListView list = (ListView) home.findViewById(R.id.home_list);
		// Waits for rows or a status text, whichever comes first, so an error still prints.
		TestServer.waitFor(() -> list.getCount() > 0 || ((TextView) home.findViewById(R.id.home_status)).length() > 0);
		// A ListView makes no child rows until laid out, so without this the rows would not print.
		list.layout(0, 0, 480, 2000);
		System.out.println("== main ==");
		print(home.getWindow().getDecorView());
	}

	/** The shell's entry as a launcher starts it: the manifest's MAIN entry, with no extras. */
	static Intent shellIntent() {
		Context app = RuntimeEnvironment.getApplication();
		// setPackage limits the match to this app's own activities.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_DEFAULT).setPackage(app.getPackageName());
		ActivityInfo entry = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
		// An explicit class, so the activity built is exactly the resolved entry.
		return intent.setClassName(entry.packageName, entry.name);
	}

	@Test
	public void shell() throws Exception {
		TestServer.start();
		final HtmlModeActivity shell = Robolectric.buildActivity(HtmlModeActivity.class, shellIntent()).setup().get();
		// The web view is created and loaded later, so both are awaited.
		TestServer.waitFor(() -> shell.webView != null && shadowOf(shell.webView).getLastLoadedUrl() != null);
		System.out.println("== HtmlModeActivity ==");
		System.out.println("page: " + shadowOf(shell.webView).getLastLoadedUrl());
		System.out.println("startup ad: " + (HtmlModeActivity.getAdView(shell).getVisibility() == View.VISIBLE ? "shown" : "not due"));
		print(shell.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
