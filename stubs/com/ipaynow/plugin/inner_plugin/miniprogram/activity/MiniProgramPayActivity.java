package com.ipaynow.plugin.inner_plugin.miniprogram.activity;

import android.app.Activity;

/**
 * Stand-in for one of the ipaynow plugin's channel screens: only an Intent target here.
 */
public class MiniProgramPayActivity extends Activity {
}
