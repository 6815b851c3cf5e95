/*
 * Receives each pay-server answer, whether the request succeeded or failed.
 */
package core.proto.sdk.http;

/**
 * The pay server's answer to one request, delivered on the main thread.
 */
public interface SdkCallback {
    void onResponse(SdkResponse response);
}
