/*
 * Sends pay-server requests through the app's shared NetClient and wraps every result in
 * SdkResponse. The asynchronous request turns success and failure alike into one onResponse call,
 * so callers tell them apart by the response's message and code. requestSync returns the wrapped
 * result directly instead of calling back.
 */
package core.proto.sdk.http;

import app.proto.net.RequestCallback;
import app.proto.net.RequestResult;
import proto.client.NetClient;

/**
 * The pay server's client: the app's network client (proto.client.NetClient) with the pay
 * server's answer type. The key names the pay account; callers pass a placeholder and this
 * client sends the packet as it is.
 */
public final class SdkHttpClient {
    private static final SdkHttpClient instance = new SdkHttpClient();

    public static SdkHttpClient getInstance() {
        return instance;
    }

    /** Returns whether the request was sent; the answer arrives later through callback. */
    public boolean request(String url, byte[] data, SdkCallback callback, String key) {
        // The returned flag is NetClient.post's own result, passed through unchanged.
        return NetClient.getInstance().post(url, data, new RequestCallback() {
            @Override
            public void onSuccess(RequestResult result) {
                callback.onResponse(new SdkResponse(result));
            }

            @Override
            public void onFailure(RequestResult result) {
                callback.onResponse(new SdkResponse(result));
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
    }

    /** Waits for the answer: call off the main thread. callback and extra are not used. */
    public SdkResponse requestSync(String url, byte[] data, SdkCallback callback, String key, Object extra) {
        return new SdkResponse(NetClient.getInstance().postSync(url, data));
    }
}
