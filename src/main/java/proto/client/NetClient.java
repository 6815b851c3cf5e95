/*
 * Sends protobuf requests by HTTP POST and turns the reply into a RequestResult. post runs
 * exchange on the ThreadPool executor and hands the result to the main looper, which calls
 * onSuccess when data is present and onFailure otherwise. postSync runs the same exchange on the
 * caller's thread. exchange unwraps the SdkPacket reply and parses its body with the parser
 * registered for the packet's cmd. Every URL first passes through resolve.
 */
package proto.client;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import app.core.ThreadPool;
import app.proto.net.RequestCallback;
import app.proto.net.RequestResult;
import core.net.packet.SdkPacket;
import core.proto.sdk.SdkRspMessage;
import proto.HomeDataProto;

/**
 * The app's network client: posts a packet (app.init.BaseManager.buildPacket) to a server URL off
 * the main thread and delivers the parsed answer to the callback on the main thread.
 *
 * The system property {@link #BASE_ADDRESS} (e.g. "http://127.0.0.1:8080"), when set, replaces
 * the scheme, host and port of every URL posted to; path and query are kept.
 */
public final class NetClient {
    /**
     * Name of the system property that resolve reads on every call, so changing it affects all
     * later requests and downloads at once.
     */
    public static final String BASE_ADDRESS = "btgame.server";

    private static final NetClient instance = new NetClient();

    /** The message each command's answer carries. */
    private static final Map<Integer, Parser<? extends MessageLite>> answers = new HashMap<>();

    static {
        answers.put(12001, HomeDataProto.parser());
        answers.put(11001, proto.AppApiProto.parser());
        answers.put(1056, SdkRspMessage.parser());
        answers.put(11002, sdk.proto.BusinessDataProto.parser());
        answers.put(12010, app.search.proto.SearchProto.parser());
        answers.put(12107, proto.BoxGameProto.parser());
        answers.put(12101, app.home.proto.RecommendProto.parser());
        answers.put(12201, app.findgame.proto.FindGameListRes.parser());
        answers.put(12202, app.findgame.proto.FindGameGamesRes.parser());
        answers.put(12301, proto.GameDetailProto.parser());
        answers.put(12302, app.proto.CommunityResponse.parser());
        answers.put(12303, proto.OpenServiceProto.parser());
        answers.put(12005, app.protocol.message.AccountExchangeProto.parser());
        answers.put(12401, proto.CommunityProto.parser());
        // 12401 and 12402 share one answer message, as do 12601 and 12602.
        answers.put(12402, proto.CommunityProto.parser());
        answers.put(12403, proto.TaskProto.parser());
        answers.put(12404, proto.FavoriteProto.parser());
        answers.put(12405, proto.MessageProto.parser());
        answers.put(12601, core.game.client.module.social.like.LikeResponse.parser());
        answers.put(12602, core.game.client.module.social.like.LikeResponse.parser());
        answers.put(12603, app.bill.proto.BillResponse.parser());
    }

    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread the executor
     * used.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static NetClient getInstance() {
        return instance;
    }

    /**
     * Returns whether the request was sent; the answer arrives later through callback.
     */
    public boolean post(String url, byte[] data, RequestCallback callback) {
        String target = resolve(url);
        // target is resolved before the task is queued, so changing the base address after post
        // does not move this request.
        ThreadPool.getExecutor().execute(() -> {
            RequestResult result;
            try {
                result = exchange(target, data);
            } catch (IOException e) {
                // A transport failure becomes code -1 with no data, which the main-thread step
                // routes to onFailure.
                result = new RequestResult(null, -1);
            }
            // Copied into a local that is never reassigned so the lambda can capture it.
            RequestResult answer = result;
            mainHandler.post(() -> {
                if (answer.getData() != null) {
                    callback.onSuccess(answer);
                } else {
                    callback.onFailure(answer);
                }
            });
        });
        // Always true: failures reach the caller only through the callback.
        return true;
    }

    /** Posts on the calling thread (not the main one) and returns the answer. */
    public RequestResult postSync(String url, byte[] data) {
        try {
            return exchange(resolve(url), data);
        } catch (IOException e) {
            return new RequestResult(null, -1);
        }
    }

    /** The URL that is really asked: url under the base address when one is set. */
    public static String resolve(String url) {
        String base = System.getProperty(BASE_ADDRESS);
        if (base == null) {
            return url;
        }
        URI uri = URI.create(url);
        // The raw query is kept percent-encoded, so it is not decoded and encoded again.
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        return base.replaceAll("/+$", "") + uri.getRawPath() + query;
    }

    private static RequestResult exchange(String target, byte[] data) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            int status = connection.getResponseCode();
            // A non-200 HTTP status is returned as the result's code, with no data.
            if (status != HttpURLConnection.HTTP_OK) {
                return new RequestResult(null, status);
            }
            SdkPacket packet;
            try (InputStream in = connection.getInputStream()) {
                packet = SdkPacket.parseFrom(in);
            }
            // A nonzero packet code is passed on the same way, so HTTP statuses and server codes
            // share one field.
            if (packet.getCode() != 0) {
                return new RequestResult(null, packet.getCode());
            }
            // Code 0 with parsed data is the only success shape; post tells success apart by the
            // data being non-null.
            return new RequestResult(answers.get(packet.getCmd()).parseFrom(packet.getBody()), 0);
        } finally {
            // Runs on every path, including the early returns and thrown exceptions.
            connection.disconnect();
        }
    }
}
