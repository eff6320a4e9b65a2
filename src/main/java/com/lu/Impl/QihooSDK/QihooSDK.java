/*
 * Holds the process-wide Qihoo SDK state in a lazily created singleton that stores appName and
 * notifyURL read from SDKParams. The public initSDK must run first so those fields are filled
 * before payment intents read them. It then registers a destroy hook, calls Matrix.init with a
 * callback, and starts a silent login.
 */
package com.lu.Impl.QihooSDK;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;
import com.zaxfair.unisdk.ActivityCallbackAdapter;
import com.zaxfair.unisdk.SDKParams;
import com.zaxfair.unisdk.UniSDK;
import com.zaxfair.unisdk.plugin.UniUser;

public class QihooSDK
{
	public static String ModuleName = "SDK";
	private static QihooSDK instance = null;

	public static QihooSDK getInstance()
	{
		if (instance == null)
			instance = new QihooSDK();
		return instance;
	}

	public String appName = "";
	public String notifyURL;

	private void parseSDKParams(SDKParams params)
	{
		appName = params.getString("appName");
		notifyURL = params.getString("notifyURL");
	}

	public void initSDK(Activity context, SDKParams params)
	{
		parseSDKParams(params);
		initSDK(context);
	}
	private void initSDK(final Activity context)
	{
		UniSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
			@Override
			public void onDestroy()
			{
				// Matrix.destroy runs on the same Activity that was given to init, once UniSDK
				// reports that the activity is being destroyed.
				Matrix.destroy(context);
			}
		});
		Matrix.init(context, new CPCallBackMgr.MatrixCallBack() {
			/**
			 * Callback code 258 triggers an account switch.
			 */
			@Override
			public void execute(Context context, int callbackCode, String arg2) {
				switch (callbackCode) {

				case 258:
					UniUser.getInstance().switchAccount();
					break;
				}

			}
		});
		Matrix.silentLogin(context);
	}
	   public boolean isLandscape(Activity context) {
	        int orientation = context.getResources().getConfiguration().orientation;
	        // Orientations other than landscape or portrait, such as undefined, are treated as
	        // portrait, so the result is true only for landscape.
	        if (orientation != Configuration.ORIENTATION_LANDSCAPE
	                && orientation != Configuration.ORIENTATION_PORTRAIT) {
	            orientation = Configuration.ORIENTATION_PORTRAIT;
	        }
	        return orientation == Configuration.ORIENTATION_LANDSCAPE;
	    }
}
