/*
 * Inflates the row of other login routes into itself. setData gives all three route views a single
 * click listener. That listener is the Config's activity when it implements View.OnClickListener;
 * otherwise null is set, which clears any earlier listener.
 */
package com.xx.btgame.module.account.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.xxsy.btgame.R;

/**
 * The other login routes under a login form: phone and SMS code, one-key and register. Taps go to
 * the Config's activity when it is a View.OnClickListener (it tells the routes apart by view id).
 */
public class LoginBottomLayout extends LinearLayout {

    public static class Config {
        private int appId;
        private Activity activity;

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }
    }

    public LoginBottomLayout(Context context) {
        this(context, null);
    }

    /**
     * attachToRoot true makes the layout's views children of this LinearLayout, so the
     * findViewById calls in setData find them.
     */
    public LoginBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.login_bottom_layout, this, true);
    }

    public void setData(Config config) {
        // Example: a plain Activity that does not implement View.OnClickListener yields null, so
        // taps on the three routes do nothing.
        View.OnClickListener listener = config.activity instanceof View.OnClickListener
                ? (View.OnClickListener) config.activity : null;
        findViewById(R.id.login_bottom_layout_login_with_phone_and_verify_code).setOnClickListener(listener);
        findViewById(R.id.login_bottom_layout_one_pass).setOnClickListener(listener);
        findViewById(R.id.login_bottom_layout_register).setOnClickListener(listener);
    }
}
