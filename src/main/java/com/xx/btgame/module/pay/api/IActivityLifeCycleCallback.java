/*
 * RechargeActivity forwards onActivityResult and onResume to the single callback that was set on
 * it.
 */
package com.xx.btgame.module.pay.api;

import android.content.Intent;

/**
 * What a pay channel hears of the RechargeActivity it pays from.
 */
public interface IActivityLifeCycleCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onActivityResume();
}
