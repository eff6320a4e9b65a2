/*
 * Stand-in for the UniSDK framework's SDKParams: the channel's settings, by name.
 */
package com.zaxfair.unisdk;

import java.util.Map;

public class SDKParams
{
	private Map<String, String> params;

	public SDKParams(Map<String, String> params)
	{
		this.params = params;
	}

	public String getString(String key)
	{
		return params.get(key);
	}
}
