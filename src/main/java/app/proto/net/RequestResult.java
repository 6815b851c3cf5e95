/*
 * An immutable pair of the answer object and a status code. Callers cast data to the message type
 * they expect, as SearchSuggestionView casts it to SearchProto.
 */
package app.proto.net;

/**
 * What a request brought back: the answer's message, or null with the failure's code (an HTTP
 * status, -1 when the server was not reached, or the server's code; 1001 means the login
 * expired).
 */
public class RequestResult {
    private final Object data;
    private final int code;

    public RequestResult(Object data, int code) {
        this.data = data;
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
