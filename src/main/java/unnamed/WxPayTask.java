package unnamed;

import android.os.AsyncTask;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

import cn.zhui.client3780845.MyApplication;

/**
 * Sends an action's page to WeChat (types 104/105): its address, title and text, to a chat, or to
 * the moments timeline for 105.
 */
public final class WxPayTask extends AsyncTask<Object, Object, Boolean> {

	private final SendMessageToWX.Req req = new SendMessageToWX.Req();

	public WxPayTask(String extra, String url, String content, String title, boolean timeline) {
		req.message = new WXMediaMessage();
		req.message.messageExt = extra;
		req.message.webpageUrl = url;
		req.message.description = content;
		req.message.title = title;
		// The millisecond clock makes each send's transaction distinct, for example "webpage"
		// followed by the current time in milliseconds.
		req.transaction = "webpage" + System.currentTimeMillis();
		// When timeline is true the page goes to the moments timeline (type 105); otherwise it
		// goes to a chat.
		req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
	}

	@Override
	protected Boolean doInBackground(Object... params) {
		// Runs off the UI thread and returns the SDK's boolean unchanged.
		return MyApplication.wxApi.sendReq(req);
	}
}
