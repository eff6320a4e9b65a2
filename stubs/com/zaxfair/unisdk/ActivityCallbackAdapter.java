/*
 * Stand-in for the UniSDK framework's ActivityCallbackAdapter: a plug-in overrides what it needs.
 */
package com.zaxfair.unisdk;

public class ActivityCallbackAdapter
{
	public void onDestroy()
	{
	}
}
