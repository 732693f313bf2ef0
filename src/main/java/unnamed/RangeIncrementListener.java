/*
 * Raises a MyRange's number input by one when clicked, up to the smaller of 99999 and the range's
 * maximum. It then reports the shown value to the increment listener if one is set. Text that is
 * not an integer becomes "1" and nothing is reported.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.component.MyRange;

public final class RangeIncrementListener implements View.OnClickListener
{
    private MyRange range;

    public RangeIncrementListener(MyRange paramMyRange)
    {
        range = paramMyRange;
    }

    public final void onClick(View paramView)
    {
        try
        {
            // Example: with a maximum of 10, "9" becomes "10" and "10" stays "10"; both are then
            // reported.
            if ((Integer.parseInt(MyRange.getInput(range).getText().toString()) < 99999) && (Integer.parseInt(MyRange.getInput(range).getText().toString()) < MyRange.getMax(range)))
            {
                MyRange.getInput(range).setText("" + (1 + Integer.parseInt(MyRange.getInput(range).getText().toString())));
            }
            // The cursor moves to the end even when the value was left unchanged.
            MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
            if (MyRange.getOnIncrementListener(range) != null)
            {
                // tells the owner the value shown; an invalid value resets the input below
                MyRange.getOnIncrementListener(range).onValueChanged(Integer.parseInt(MyRange.getInput(range).getText().toString()));
            }
        }
        catch (NumberFormatException localNumberFormatException)
        {
            MyRange.getInput(range).setText("1");
            MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
        }
    }
}
