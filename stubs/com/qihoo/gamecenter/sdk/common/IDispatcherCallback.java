/*
 * Stand-in for the Qihoo 360 game SDK's IDispatcherCallback: what a 360 screen answers.
 */
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback
{
	void onFinished(String data);
}
