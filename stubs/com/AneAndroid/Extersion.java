/*
 * Stand-in for the game's native extension: it logs what would go back to the game.
 */
package com.AneAndroid;

import android.util.Log;

import java.util.Map;

public class Extersion
{
	public static void response(String modulename, String funcname, Map<String, String> params)
	{
		Log.i("Extersion", modulename + " " + funcname + " " + params);
	}
}
