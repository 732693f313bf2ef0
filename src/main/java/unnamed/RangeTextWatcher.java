/*
 * Keeps a MyRange's input at five characters at most and no higher than the range's maximum, and
 * reports each parsable value to the value-change listener. Each setText made here fires the
 * watcher again, so a cut or capped text is checked and reported on that nested pass.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3780845.component.MyRange;

public final class RangeTextWatcher
    implements TextWatcher
{
    private MyRange range;

    public RangeTextWatcher(MyRange paramMyRange)
    {
        range = paramMyRange;
    }

    public final void afterTextChanged(Editable paramEditable)
    {
        try
        {
            if (MyRange.getOnValueChangeListener(range) != null)
            {
                // Empty or non-integer text throws NumberFormatException here, and that value is
                // quietly not reported.
                MyRange.getOnValueChangeListener(range).onValueChanged(Integer.parseInt(MyRange.getInput(range).getText().toString()));
            }
            else
            {
                return;
            }
        }
        catch (NumberFormatException localNumberFormatException)
        {
        }
    }

    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }

    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
        // Example: typing "123456" cuts it to "12345", and with a maximum of 100 the nested pass
        // then sets "100". Five digits at most keeps parseInt from overflowing.
        if (paramCharSequence.length() > 5)
            MyRange.getInput(range).setText(paramCharSequence.subSequence(0, 5));
        // Empty or non-digit text is skipped because it cannot be parsed; a larger value is
        // replaced by the maximum (cut text is checked by the call its setText makes).
        else if (paramCharSequence.toString().matches("\\d+") && (Integer.parseInt(paramCharSequence.toString()) > MyRange.getMax(range)))
            MyRange.getInput(range).setText("" + MyRange.getMax(range));
        // The cursor goes to the end after each change, so typing continues after the last digit.
        MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
    }
}
