/*
 * Drives a MyRange on a bare BaseActivity. Child 0 acts as minus and child 2 as plus, and the text
 * field comes from MyRange.getInput. Every value reported to the onChange listener is collected in
 * values.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client3780845.component.MyRange;

/** The quantity input: minus and plus within 1..max, each tap told to the owner, typing cut to 5 digits and clamped. */
@RunWith(RobolectricTestRunner.class)
public class CouponTestRange {

	@Test
	public void buttonsAndTypingStayWithinTheBounds() {
		MyRange range = new MyRange(Robolectric.buildActivity(BaseActivity.class).setup().get());
		List<Integer> values = new ArrayList<Integer>();
		range.setOnChange(values::add);
		EditText input = MyRange.getInput(range);
		// Minus from the start gives 1 and reports it, so the value never goes below 1.
		range.getChildAt(0).performClick();
		assertEquals(1, range.getValue());
		assertEquals(Arrays.asList(1), values);
		range.setCount(9);
		range.setMax(10);
		range.getChildAt(2).performClick();
		range.getChildAt(2).performClick();
		assertEquals("10", input.getText().toString());
		// The recorded values are 1, then 9, then 10 three times: a plus at the cap of 10 stays at
		// 10.
		assertEquals(Arrays.asList(1, 9, 10, 10, 10), values);
		// Typed text above the max is clamped, so 50 becomes 10.
		input.setText("50");
		assertEquals("10", input.getText().toString());
		range.setMax(99999);
		input.setText("123456");
		// Six digits are cut to five, leaving 12345.
		assertEquals("12345", input.getText().toString());
		input.setText("x");
		range.getChildAt(0).performClick();
		assertEquals("1", input.getText().toString());
		// The text x is not a number, and minus then gives 1. The report just before that one is
		// still 12345.
		assertEquals(Integer.valueOf(12345), values.get(values.size() - 2));
	}
}
