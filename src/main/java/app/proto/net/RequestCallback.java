/*
 * Success and failure both receive a RequestResult; onProgress gives current and total counts.
 */
package app.proto.net;

/**
 * The answer to one request to the server, delivered on the main thread.
 */
public interface RequestCallback {

    void onSuccess(RequestResult result);

    void onFailure(RequestResult result);

    void onProgress(int current, int total);
}
