package com.ipaynow.plugin.api;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;

/**
 * Stand-in for the ipaynow plugin's result receiver interface.
 */
public interface ReceivePayResult {
    void onIpaynowTransResult(ResponseParams params);
}
