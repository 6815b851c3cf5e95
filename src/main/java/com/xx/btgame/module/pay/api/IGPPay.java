/*
 * RechargeActivity picks SwiftpassPay or AliPayNowPay and calls paySync on a ThreadPool worker,
 * then shows the returned result.
 */
package com.xx.btgame.module.pay.api;

import core.game.app.module.pay.model.PayRequest;
import core.game.app.module.pay.model.PayResult;

/**
 * A pay channel. paySync blocks until the channel has a result: call it off the main thread.
 */
public interface IGPPay {
    PayResult paySync(PayRequest request);
}
