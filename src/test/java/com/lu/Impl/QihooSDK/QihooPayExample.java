/*
 * Drives QihooPay through one Pay and one ExitSDK under Robolectric. The JVM properties appName,
 * notifyURL and order replace the defaults when set, so another order or URL can be tried without
 * editing the code.
 */
package com.lu.Impl.QihooSDK;

import com.zaxfair.unisdk.SDKParams;
import com.zaxfair.unisdk.UniSDK;
import com.zaxfair.unisdk.UnityActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the host's part: gives UniSDK its params, loads the plug-in with the game's activity,
 * pays one order, quits, then destroys the activity. It checks nothing; the log shows what happened.
 */
@RunWith(RobolectricTestRunner.class)
public class QihooPayExample
{
	@Test
	public void run() throws Exception
	{
		// Sends log lines to standard output as they are written; without it Robolectric keeps
		// them only in memory and this run would show nothing.
		ShadowLog.stream = System.out;
		Map<String, String> params = new HashMap<String, String>();
		params.put("appName", System.getProperty("appName", "RoomEscape8"));
		params.put("notifyURL", System.getProperty("notifyURL", "http://localhost/notify"));
		// The params go in before the plug-in is built, because the plug-in is expected to read
		// appName and notifyURL from UniSDK while it is set up.
		UniSDK.getInstance().setSDKParams(new SDKParams(params));
		ActivityController<UnityActivity> controller = Robolectric.buildActivity(UnityActivity.class).setup();
		UnityActivity activity = controller.get();
		QihooPay plugin = new QihooPay(activity);
		// UnityActivity.pay forwards orders through payPlugin and would throw NullPointerException
		// if it were left null.
		activity.payPlugin = plugin;
		// The order property must hold a JSON object; malformed text makes the JSONObject
		// constructor throw before the plug-in is called.
		plugin.dispatchEvent("SDK", "Pay", new JSONObject(System.getProperty("order", "{\"price\":6,\"productId\":\"gem6\",\"productName\":\"6 Gems\"}")));
		plugin.dispatchEvent("SDK", "ExitSDK", null);
		// Destroying the activity calls UniSDK.onDestroy, which reaches whatever
		// ActivityCallbackAdapter the plug-in registered.
		controller.pause().stop().destroy();
	}
}
