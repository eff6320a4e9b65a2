/*
 * Bridges a cross-platform payment interface to the Qihoo game-center SDK. Construction
 * initialises the shared QihooSDK singleton from the UniSDK parameters, so its appName and
 * notifyURL are set before any intent reads them. dispatchEvent routes "Pay" and "ExitSDK" calls
 * addressed to the QihooSDK module name. pay and exit each build a ContainerActivity intent,
 * launch it through Matrix.invokeActivity, and report the outcome through Extersion.response under
 * the same module name.
 */
package com.lu.Impl.QihooSDK;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.AneAndroid.Extersion;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.zaxfair.unisdk.IPay;
import com.zaxfair.unisdk.PayParams;
import com.zaxfair.unisdk.UniSDK;
import com.zaxfair.unisdk.UnityActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QihooPay implements IPay
{
	public static String FunName = "Pay";
	/**
	 * Activity that every intent is built from and launched on; it is fixed at construction.
	 */
	private Activity context;
	private int ratio = 1;
	public QihooPay(Activity activity)
	{
		context = activity;
		QihooSDK.getInstance().initSDK(context, UniSDK.getInstance().getSDKParams());
	}
	
	@Override
	public void dispatchEvent(String modulename,String funcname, JSONObject params)
	{
		// Events for any other module are ignored, and function names other than Pay and ExitSDK
		// fall through with no effect.
		if (!modulename.equals(QihooSDK.ModuleName))
			return;
		if (funcname.equals(FunName))
		{
			// Payment is not started here; the raw JSON params go to UnityActivity.Instance.pay
			// instead.
			UnityActivity.Instance.pay(params); 
		}
		else if (funcname.equals("ExitSDK"))
		{
			exit();
		}
	}
	@Override
	public void pay(PayParams data) 
	{
		Intent intent = getPayIntent(context,data);
		Matrix.invokeActivity(context, intent,new IDispatcherCallback() 
		{
			
			@Override
			public void onFinished(String data) 
			{
				// An empty or null result string produces no response at all, so the caller hears
				// nothing in that case.
				if (!TextUtils.isEmpty(data)) {
					boolean isSucc = false;
					try {
						JSONObject jsonRes = new JSONObject(data);
						// optInt yields 0 when error_code is missing or not numeric, so a result
						// of {} counts as success and reports onSuccess.
						int errNO = jsonRes.optInt("error_code");
						// error codes 0 and -2 are both reported as success
						switch (errNO) {
						case 0:

							isSucc = true;

							break;
						case -1:
							isSucc = false;
							break;
						case -2:
							isSucc = true;
							break;
						default:
							
							isSucc = false;
						}
					} catch (JSONException e) {
						// Unparseable data leaves isSucc false, so an onFailure response is still
						// sent below.
						e.printStackTrace();
					}
					Map<String, String> map=new HashMap<String, String>();
					map.put("result", isSucc ? "onSuccess" : "onFailure");
					Extersion.response(QihooSDK.ModuleName, FunName, map);
				}
			}
		});
	}
	
	
	/**
	 * Builds the intent that opens the Qihoo payment screen.
	 * 
	 * @param context
	 * @param params
	 * @return
	 */
	protected Intent getPayIntent(Activity context,PayParams params) {

		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation",
				QihooSDK.getInstance().isLandscape(context));
		// The price is turned into a string by concatenation, so 6 becomes "6".
		bundle.putString("amount",params.getPrice()+"");
		bundle.putString("product_name", params.getProductName());
		bundle.putString("product_id", params.getProductId());
		bundle.putString("notify_uri", QihooSDK.getInstance().notifyURL);
		bundle.putString("app_name", QihooSDK.getInstance().appName);
		bundle.putString("app_user_name", null);
		bundle.putString("app_user_id",  null);
		// The order id is "Qihoo_" followed by the current time in milliseconds.
		bundle.putString("app_order_id", "Qihoo_"
				+ System.currentTimeMillis());
		bundle.putInt("function_code", 1025);
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);

		return intent;
	}

	public void exit()
	{
		Intent intent = getSDKQuitIntent(context);
		Matrix.invokeActivity(context, intent, new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				try {
					JSONObject jsonRes = new JSONObject(data);
					// A missing which field defaults to -1. Only an explicit 0 suppresses the
					// ExitSDK response; any other value reports result "true".
					int which = jsonRes.optInt("which", -1);
					switch (which) {
					case 0:

						break;

					default:
						Map<String, String> map=new HashMap<String, String>();
						map.put("result", "true");
						Extersion.response(QihooSDK.ModuleName, "ExitSDK", map);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	
	/**
	 * Builds the intent that opens the Qihoo quit screen.
	 * 
	 * @param activity
	 * @return
	 */
	private Intent getSDKQuitIntent(Activity activity) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", QihooSDK.getInstance()
				.isLandscape(activity));
		bundle.putInt("function_code", 2050);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

}
