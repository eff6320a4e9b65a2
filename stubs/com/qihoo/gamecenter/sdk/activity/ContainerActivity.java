/*
 * Stand-in for the Qihoo 360 game SDK's ContainerActivity, the screen that shows its pay and quit pages.
 */
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity
{
}
