/*
 * On click, calls the send listener of a MySendMessage if one is set, then hides the soft keyboard
 * from its input view's window. With no listener the click does nothing and the keyboard stays
 * open.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.component.MySendMessage;

public final class SendMessageClickListener
    implements View.OnClickListener
{
    private MySendMessage messageView;

    public SendMessageClickListener(MySendMessage paramMySendMessage)
    {
        messageView = paramMySendMessage;
    }

    public final void onClick(View paramView)
    {
        if (MySendMessage.getOnSendListener(messageView) != null)
        {
            MySendMessage.getOnSendListener(messageView).onSend();
            MySendMessage.getInputMethodManager(messageView).hideSoftInputFromWindow(MySendMessage.getInputView(messageView).getWindowToken(), 0);
        }
    }
}
