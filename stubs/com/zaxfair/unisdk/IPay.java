/*
 * Stand-in for the UniSDK framework's IPay: what a pay plug-in answers to.
 */
package com.zaxfair.unisdk;

import org.json.JSONObject;

public interface IPay
{
	void dispatchEvent(String modulename, String funcname, JSONObject params);

	void pay(PayParams data);
}
