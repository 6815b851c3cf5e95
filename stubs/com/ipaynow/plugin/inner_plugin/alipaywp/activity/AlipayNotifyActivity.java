package com.ipaynow.plugin.inner_plugin.alipaywp.activity;

import android.app.Activity;

/**
 * Stand-in for one of the ipaynow plugin's channel screens: only an Intent target here.
 */
public class AlipayNotifyActivity extends Activity {
}
