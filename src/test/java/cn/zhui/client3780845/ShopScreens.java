package cn.zhui.client3780845;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/** Test help for the shop screens: opening an action as the app does, and finding views. */
final class ShopScreens {

	private ShopScreens() {
	}

	static ActionItem action(int type, String param) {
		ActionItem action = new ActionItem();
		action.actionType = type;
		action.actionParam = param;
		return action;
	}

	/** Starts action from a host screen and opens the screen that its load task asks for. */
	static BaseActivity open(ActionItem action) throws Exception {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionLauncher.startAction(host, action, null);
		return next(host);
	}

	/** Opens the screen that activity asked for last. */
	static BaseActivity next(BaseActivity activity) throws Exception {
		ShadowActivity shadow = shadowOf(activity);
		TestServer.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
		Intent intent = shadow.getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** The view that the screen shows in its body. */
	@SuppressWarnings("unchecked")
	static <T extends View> T page(BaseActivity activity) {
		return (T) ((ViewGroup) activity.findViewById(R.id.body)).getChildAt(0);
	}

	/** The views under root of type. */
	@SuppressWarnings("unchecked")
	static <T extends View> List<T> all(View root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root))
			found.add((T) root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(all(((ViewGroup) root).getChildAt(i), type));
		return found;
	}

	/** The text view under root that shows text. */
	static TextView text(View root, String text) {
		for (TextView view : all(root, TextView.class))
			if (view.getText().toString().equals(text))
				return view;
		throw new AssertionError("no view shows " + text);
	}

	static boolean shows(View root, String text) {
		for (TextView view : all(root, TextView.class))
			if (view.getText().toString().equals(text) && view.isShown())
				return true;
		return false;
	}
}
