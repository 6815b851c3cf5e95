/*
 * Read-only wrapper that pay-server callers receive instead of the raw NetClient result.
 */
package core.proto.sdk.http;

import app.proto.net.RequestResult;
import core.proto.sdk.SdkRspMessage;

/**
 * What the pay server answered: its message, or null with the failure's code (see RequestResult).
 */
public final class SdkResponse {
    private final RequestResult result;

    public SdkResponse(RequestResult result) {
        this.result = result;
    }

    public SdkRspMessage getMessage() {
        // Unchecked cast of the result's data; null data gives null.
        return (SdkRspMessage) result.getData();
    }

    public int getCode() {
        return result.getCode();
    }
}
