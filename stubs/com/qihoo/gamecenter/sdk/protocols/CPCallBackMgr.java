/*
 * Stand-in for the Qihoo 360 game SDK's CPCallBackMgr: the callback through which the SDK calls the game.
 */
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr
{
	public interface MatrixCallBack
	{
		void execute(Context context, int callbackCode, String data);
	}
}
