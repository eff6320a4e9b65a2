/*
 * Stand-in for the Qihoo 360 game SDK's Matrix (a sign-in and billing service that is not rebuilt here).
 * It starts the screen that it is asked for, then answers at once with what that screen would return:
 * the pay screen answers unpaid, the quit screen answers the player leaving.
 */
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

public class Matrix
{
	private static final String TAG = "Matrix";
	public static String PayAnswer = "{\"error_code\":-1}";
	public static String QuitAnswer = "{\"which\":2}";
	public static CPCallBackMgr.MatrixCallBack CallBack = null;

	public static void init(Activity context, CPCallBackMgr.MatrixCallBack callBack)
	{
		CallBack = callBack;
		Log.i(TAG, "init");
	}

	public static void silentLogin(Activity context)
	{
		Log.i(TAG, "silentLogin: nobody signed in");
	}

	public static void destroy(Context context)
	{
		CallBack = null;
		Log.i(TAG, "destroy");
	}

	public static void invokeActivity(Activity context, Intent intent, IDispatcherCallback callback)
	{
		Log.i(TAG, "invokeActivity " + intent.getExtras());
		context.startActivity(intent);
		callback.onFinished(intent.getIntExtra("function_code", 0) == 1025 ? PayAnswer : QuitAnswer);
	}
}
