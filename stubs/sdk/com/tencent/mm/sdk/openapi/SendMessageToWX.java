package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's SendMessageToWX, which can't be had here: a request to share a
 * message with a chat (WXSceneSession) or the moments timeline (WXSceneTimeline).
 */
public final class SendMessageToWX {

	public static final class Req {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
