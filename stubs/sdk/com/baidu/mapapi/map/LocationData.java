package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's LocationData, which can't be had here: a fix to draw.
 */
public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
