/*
 * Stand-in for the UniSDK framework's UniUser: there is no account here to switch, so it only logs.
 */
package com.zaxfair.unisdk.plugin;

import android.util.Log;

public class UniUser
{
	private static UniUser instance = null;

	public static UniUser getInstance()
	{
		if (instance == null)
			instance = new UniUser();
		return instance;
	}

	public void switchAccount()
	{
		Log.i("UniUser", "switchAccount");
	}
}
