package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;

/**
 * The weather list (one line a day: place or day, then the forecast) with a button that opens
 * the local settings.
 */
public class WeatherView extends LinearLayout {

	Context context;

	public WeatherView(Context context) {
		super(context);
		this.context = context;
		setOrientation(VERTICAL);
	}

	/**
	 * Appends to the existing children, so binding twice repeats every line and the button.
	 */
	public void bind(BaseActivity activity, ActionItem actionItem, String param, ListData data) {
		for (ItemData day : data.items) {
			TextView line = new TextView(context);
			// Two spaces separate title and summary. A null field prints as "null".
			line.setText(day.title + "  " + day.summary);
			addView(line);
		}
		Button settings = new Button(context);
		settings.setText(R.string.weather_settings);
		settings.setOnClickListener(new OpenSettingsClickListener(this));
		addView(settings);
	}
}
