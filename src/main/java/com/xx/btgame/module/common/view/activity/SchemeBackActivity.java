package com.xx.btgame.module.common.view.activity;

import android.os.Bundle;

import com.xx.btgame.view.activity.BaseActivity;

/*
    Closes itself as soon as it is created.
 */
public final class SchemeBackActivity extends BaseActivity {
    /**
     * finish() comes after super.onCreate, so the base activity setup still runs once.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
