/*
 * Lowers a MyRange's number input by one when clicked, never below 1, and moves the cursor to the
 * end. It then reports the shown value to the decrement listener if one is set. Text that is not
 * an integer is replaced by "1" and nothing is reported.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3780845.component.MyRange;

public final class RangeDecrementListener implements View.OnClickListener
{
    private MyRange range;

    public RangeDecrementListener(MyRange paramMyRange)
    {
        range = paramMyRange;
    }

    public final void onClick(View paramView)
    {
        try
        {
            int value = Integer.parseInt(MyRange.getInput(range).getText().toString());
            // Example: "3" becomes "2" and is reported as 2, while "1" or any smaller number stays
            // unchanged but is still reported.
            if (value > 1)
            {
                EditText localEditText = MyRange.getInput(range);
                value--;
                localEditText.setText("" + value);
                MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
            }
            if (MyRange.getOnDecrementListener(range) != null)
            {
                // tells the owner the value shown; an invalid value resets the input below
                MyRange.getOnDecrementListener(range).onValueChanged(Integer.parseInt(MyRange.getInput(range).getText().toString()));
            }
        }
        catch (NumberFormatException localNumberFormatException)
        {
            MyRange.getInput(range).setText("1");
            MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
        }
    }
}
