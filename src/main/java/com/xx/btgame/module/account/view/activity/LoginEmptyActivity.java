/*
 * Only forwards the call. The auth flag is copied from the incoming intent, false when absent, and
 * the activity finishes at once without setting any layout.
 */
package com.xx.btgame.module.account.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The entry UserCenterEngine.startLoginActivity opens (extras LOGIN_RESULT and IS_FROM_AUTH): it
 * opens the password login screen with IS_FROM_AUTH and closes.
 */
public class LoginEmptyActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = new Intent(this, AccountLoginActivity.class);
        intent.putExtra("IS_FROM_AUTH", getIntent().getBooleanExtra("IS_FROM_AUTH", false));
        startActivity(intent);
        finish();
    }
}
