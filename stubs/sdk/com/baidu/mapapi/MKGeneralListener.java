package com.baidu.mapapi;

/**
 * Stand-in for the Baidu Map SDK's MKGeneralListener, which can't be had here: the SDK's reports of
 * its network state and of its key's permission state.
 */
public interface MKGeneralListener {

	void onGetNetworkState(int state);

	void onGetPermissionState(int state);
}
