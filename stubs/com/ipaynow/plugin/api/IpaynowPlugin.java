package com.ipaynow.plugin.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ipaynow.plugin.presenter.PayMethodActivity;

import app.pay.sdk.manager.state.PayState;

/**
 * Stand-in for the ipaynow pay plugin's entry (a billing service). pay() opens the plugin's pay
 * screen (PayMethodActivity) for the order; the result goes to the receiver and, as
 * onActivityResult(0, 1, ...), to the activity set here. It never pays by itself: see
 * PayMethodActivity.
 */
public final class IpaynowPlugin {
    private static final IpaynowPlugin instance = new IpaynowPlugin();

    private Context context;

    public static IpaynowPlugin getInstance() {
        return instance;
    }

    public IpaynowPlugin init(Context context) {
        this.context = context;
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        PayState.getInstance().setCallback(receiver);
        return this;
    }

    public IpaynowPlugin setCallResultActivity(Activity activity) {
        PayState.getInstance().setActivity(activity);
        return this;
    }

    public void pay(String orderParams) {
        Activity activity = PayState.getInstance().getActivity();
        Context from = activity != null ? activity : context;
        Intent intent = new Intent(from, PayMethodActivity.class);
        intent.putExtra(PayMethodActivity.EXTRA_ORDER_PARAMS, orderParams);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
