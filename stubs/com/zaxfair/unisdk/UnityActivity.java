/*
 * Stand-in for the game's UnityActivity (the host's activity): it turns the game's orders into PayParams
 * for the pay plug-in that the framework loaded, and tells UniSDK when it is destroyed.
 */
package com.zaxfair.unisdk;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONObject;

public class UnityActivity extends Activity
{
	public static UnityActivity Instance;
	public IPay payPlugin;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Instance = this;
	}

	public void pay(JSONObject order)
	{
		payPlugin.pay(new PayParams(order.optInt("price"), order.optString("productId"), order.optString("productName")));
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		UniSDK.getInstance().onDestroy();
	}
}
