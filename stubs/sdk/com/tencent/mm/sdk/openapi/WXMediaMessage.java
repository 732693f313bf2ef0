package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's WXMediaMessage, which can't be had here: a shared web page's
 * title, description, address and extra information.
 */
public final class WXMediaMessage {

	public String title;
	public String description;
	public String webpageUrl;
	public String messageExt;
}
