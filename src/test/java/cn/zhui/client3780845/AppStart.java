package cn.zhui.client3780845;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: brings the backend stand-in up, launches the launcher activity main in
 * Robolectric (the app's host here) and prints the texts that its first screen shows.
 * Run by name: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		TestServer.start();
		final main home = Robolectric.buildActivity(main.class).setup().get();
		final ListView list = (ListView) home.findViewById(R.id.home_list);
		TestServer.waitFor(() -> list.getCount() > 0 || ((TextView) home.findViewById(R.id.home_status)).length() > 0);
		list.layout(0, 0, 480, 2000);
		System.out.println("== main ==");
		print(home.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
