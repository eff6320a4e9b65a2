/*
 * Stand-in for the game's UniSDK framework (the host that loads this plug-in): it holds the SDK params
 * and hands the game activity's destroy on to the plug-in's ActivityCallbackAdapter.
 */
package com.zaxfair.unisdk;

public class UniSDK
{
	private static UniSDK instance = null;

	public static UniSDK getInstance()
	{
		if (instance == null)
			instance = new UniSDK();
		return instance;
	}

	private SDKParams sdkParams;
	private ActivityCallbackAdapter activityCallback;

	public SDKParams getSDKParams()
	{
		return sdkParams;
	}

	public void setSDKParams(SDKParams params)
	{
		sdkParams = params;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback)
	{
		activityCallback = callback;
	}

	public void onDestroy()
	{
		if (activityCallback != null)
			activityCallback.onDestroy();
	}
}
