/*
 * Tests QihooPay under Robolectric by driving it through dispatchEvent and the Matrix callback,
 * then reading what came out. Every test starts from a fresh UnityActivity, UniSDK params and
 * plug-in built in setUp. Results are read from ShadowLog by tag: "Extersion" for answers sent
 * back to the game, "UniUser" for account switches and "Matrix" for calls into Matrix. They are
 * also read from the intents the activity started. Matrix.invokeActivity starts the intent and
 * calls back before it returns, so each check can run right after dispatchEvent.
 */
package com.lu.Impl.QihooSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.zaxfair.unisdk.SDKParams;
import com.zaxfair.unisdk.UniSDK;
import com.zaxfair.unisdk.UnityActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QihooPayTest
{
	/**
	 * Matrix's answers as they were before the test, put back in tearDown so an override does not
	 * leak into later tests.
	 */
	private String payAnswer;
	private String quitAnswer;
	private ActivityController<UnityActivity> controller;
	private UnityActivity activity;
	private QihooPay plugin;

	@Before
	public void setUp()
	{
		// PayAnswer defaults to error_code -1, which payOpensThePayScreenAndReportsUnpaid expects
		// to come back as onFailure.
		payAnswer = Matrix.PayAnswer;
		quitAnswer = Matrix.QuitAnswer;
		Map<String, String> params = new HashMap<String, String>();
		params.put("appName", "RoomEscape8");
		params.put("notifyURL", "http://localhost/notify");
		// Set before the plug-in is built; setUpReadsParamsAndLogsInSilently expects QihooSDK to
		// hold both values by the end of setUp.
		UniSDK.getInstance().setSDKParams(new SDKParams(params));
		controller = Robolectric.buildActivity(UnityActivity.class).setup();
		activity = controller.get();
		plugin = new QihooPay(activity);
		// Without this, UnityActivity.pay would throw NullPointerException on payPlugin.
		activity.payPlugin = plugin;
	}

	@After
	public void tearDown()
	{
		Matrix.PayAnswer = payAnswer;
		Matrix.QuitAnswer = quitAnswer;
	}

	/**
	 * Keeps only the message texts for one tag, in logged order, so a whole log can be compared
	 * with a List.of.
	 */
	private List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	/**
	 * Sends the fixed 6-gem order and returns the next intent the activity started, or null if
	 * there was none.
	 */
	private Intent pay() throws Exception
	{
		plugin.dispatchEvent("SDK", "Pay", new JSONObject("{\"price\":6,\"productId\":\"gem6\",\"productName\":\"6 Gems\"}"));
		// getNextStartedActivity also removes the intent from the queue, so a second call sees the
		// next one.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void setUpReadsParamsAndLogsInSilently()
	{
		assertEquals("RoomEscape8", QihooSDK.getInstance().appName);
		assertEquals("http://localhost/notify", QihooSDK.getInstance().notifyURL);
		// Matrix.silentLogin logs exactly this text, so finding it shows the plug-in called
		// silentLogin during setUp.
		assertTrue(logs("Matrix").contains("silentLogin: nobody signed in"));
	}

	@Test
	public void payOpensThePayScreenAndReportsUnpaid() throws Exception
	{
		Intent intent = pay();
		// Matrix.invokeActivity answers with PayAnswer only when function_code is 1025; any other
		// code gets QuitAnswer.
		assertEquals(1025, intent.getIntExtra("function_code", 0));
		// The int price 6 is expected to arrive as the string "6".
		assertEquals("6", intent.getStringExtra("amount"));
		assertEquals("gem6", intent.getStringExtra("product_id"));
		assertEquals("6 Gems", intent.getStringExtra("product_name"));
		assertEquals("http://localhost/notify", intent.getStringExtra("notify_uri"));
		assertEquals("RoomEscape8", intent.getStringExtra("app_name"));
		// Robolectric's default configuration is portrait, so false is expected; the fallback of
		// true makes a missing extra fail the check.
		assertFalse(intent.getBooleanExtra("screen_orientation", true));
		// The default PayAnswer, error_code -1, should give exactly one answer, onFailure.
		assertEquals(List.of("SDK Pay {result=onFailure}"), logs("Extersion"));
	}

	@Test
	public void exitOpensTheQuitScreenAndReportsLeaving()
	{
		plugin.dispatchEvent("SDK", "ExitSDK", null);
		// Code 2050 gets the default QuitAnswer, which 2, and that is expected to be reported as
		// result=true.
		assertEquals(2050, shadowOf(activity).getNextStartedActivity().getIntExtra("function_code", 0));
		assertEquals(List.of("SDK ExitSDK {result=true}"), logs("Extersion"));
	}

	@Test
	public void callbackCode258SwitchesAccount()
	{
		// Calls the callback the plug-in handed to Matrix.init directly; code 258 is expected to
		// reach UniUser.switchAccount.
		Matrix.CallBack.execute(activity, 258, null);
		assertEquals(List.of("switchAccount"), logs("UniUser"));
	}

	@Test
	public void destroyingTheActivityDestroysMatrix()
	{
		// The destroy path runs through UnityActivity.onDestroy and UniSDK.onDestroy to the
		// plug-in's adapter, which is expected to call Matrix.destroy and so clear CallBack.
		controller.pause().stop().destroy();
		assertTrue(logs("Matrix").contains("destroy"));
		assertNull(Matrix.CallBack);
	}

	@Test
	public void payAnswersMapToResults() throws Exception
	{
		// Each row holds a PayAnswer and the single answer expected for it: error_codes 0 and -2
		// both give onSuccess, and text that will not parse gives onFailure.
		String[][] cases = { { "{\"error_code\":0}", "SDK Pay {result=onSuccess}" },
				{ "{\"error_code\":-2}", "SDK Pay {result=onSuccess}" },
				{ "not json", "SDK Pay {result=onFailure}" } };
		for (String[] c : cases)
		{
			// Clearing per case leaves only that case's answer in the log.
			ShadowLog.clear();
			Matrix.PayAnswer = c[0];
			pay();
			// Passing c[0] as the message names the row that failed.
			assertEquals(c[0], List.of(c[1]), logs("Extersion"));
		}
		ShadowLog.clear();
		// An empty answer is expected to send nothing at all, not even onFailure.
		Matrix.PayAnswer = "";
		pay();
		assertTrue(logs("Extersion").isEmpty());
	}

	@Test
	public void stayingOrOtherEventsSendNothing()
	{
		// which 0 is expected to send no answer to the game.
		Matrix.QuitAnswer = "{\"which\":0}";
		plugin.dispatchEvent("SDK", "ExitSDK", null);
		assertTrue(logs("Extersion").isEmpty());
		// Code 257 is expected not to switch the account.
		Matrix.CallBack.execute(activity, 257, null);
		assertTrue(logs("UniUser").isEmpty());
		// Drops the intent ExitSDK queued, so the null below reflects only the Ads event.
		shadowOf(activity).clearNextStartedActivities();
		// Events for any module but "SDK" are expected to be ignored, so the null params are never
		// read.
		plugin.dispatchEvent("Ads", "Pay", null);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeSetsScreenOrientation() throws Exception
	{
		// With the "land" qualifier the extra should be true; the fallback of false makes a
		// missing extra fail the check.
		assertTrue(pay().getBooleanExtra("screen_orientation", false));
	}
}
