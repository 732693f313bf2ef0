package com.tencent.mm.sdk.openapi;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WeChat SDK's IWXAPI, which can't be had here: WeChat is not installed unless a
 * test's own call says so; sendReq keeps each request that WxPayTask sends.
 */
public class IWXAPI {

	private boolean installed;
	public final List<SendMessageToWX.Req> sent = new ArrayList<SendMessageToWX.Req>();

	public boolean isWXAppInstalled() {
		return installed;
	}

	/** For tests: says whether WeChat is installed. */
	public void setWXAppInstalled(boolean installed) {
		this.installed = installed;
	}

	public boolean sendReq(SendMessageToWX.Req req) {
		if (!installed)
			return false;
		sent.add(req);
		return true;
	}
}
