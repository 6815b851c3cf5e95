package backend;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import core.data.model.HomeTab;
import core.net.packet.SdkPacket;
import proto.Banner;
import proto.HomeData;
import proto.HomeDataProto;
import proto.PopupAd;
import proto.SearchKeyInfo;

/**
 * Stand-in for the app's backend server: a small HTTP server on 127.0.0.1 that takes the packets
 * (core.net.packet.SdkPacket) the app posts to the URLs of app.config.ServerUrls, decodes the
 * request inside and computes the answer from it and from its data file, stubs/backend/data.json
 * (read on every request). Tests and the start run it in-process and point the app at it through
 * the base-address setting of proto.client.NetClient.
 *
 * Each command is answered by the handler registered for it and its path (see the static block);
 * any other command or path answers 404.
 */
public final class BackendServer {
    /** Computes the body of the answer to a request body from the data file's contents. */
    public interface Handler {
        ByteString answer(ByteString body, JSONObject data) throws IOException, JSONException;
    }

    /**
     * Thrown by a handler when the request's login key is not accepted (the login expired): the
     * answer is then a packet with code 1001 and no body.
     */
    static final class LoginExpired extends RuntimeException {
    }

    private static final Map<String, Handler> handlers = new HashMap<>();

    static {
        register(12001, "/xxbox_game_page", (body, data) ->
                homeData(HomeDataProto.parseFrom(body), data.getJSONObject("home")).toByteString());
        register(11001, "/XXBaseAPI.php", UpdateAnswers::answer);
        register(1056, "/xxbox_sdk_pay", PayAnswers::answer);
        register(11002, "/xxbox_user_account", AccountAnswers::answer);
        register(12010, "/xxbox_game_search", SearchAnswers::answer);
        register(12107, "/xxbox_game_list", MyGameAnswers::answer);
        register(12101, "/xxbox_game_page", HomeAnswers::answer);
        register(12201, "/xxbox_game_list", FindGameAnswers::lists);
        register(12202, "/xxbox_game_list", FindGameAnswers::games);
        register(12301, "/xxbox_game_list", DetailAnswers::gameDetail);
        register(12302, "/xxbox_game_post_client", DetailAnswers::feed);
        register(12303, "/xxbox_opentest_center", DetailAnswers::openServers);
        register(12005, "/xxbox_recycle_account", RecycleAnswers::answer);
        register(12401, "/xxbox_game_post_client", SocialAnswers::community);
        register(12402, "/xxbox_game_strategy_client", SocialAnswers::community);
        register(12403, "/xxbox_try_task", SocialAnswers::tasks);
        register(12404, "/xxbox_user_favourite_list", SocialAnswers::favorites);
        register(12405, "/xxbox_message_center", SocialAnswers::messages);
        register(12601, "/xxbox_game_post_client", LikeAnswers::vote);
        register(12602, "/xxbox_game_post_client", LikeAnswers::list);
        register(12603, "/xx_balance_client", BillAnswers::answer);
    }

    private static void register(int cmd, String path, Handler handler) {
        handlers.put(cmd + path, handler);
    }

    private final HttpServer server;
    private final Path dataFile;

    private BackendServer(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.createContext(UpdateAnswers.PACKAGE_PATH, UpdateAnswers::servePackage);
        server.createContext(DownloadAnswers.PACKAGE_PATH, DownloadAnswers::servePackage);
    }

    /** Starts a server on a free port of 127.0.0.1 serving the given data file. */
    public static BackendServer start(String dataFile) throws IOException {
        BackendServer backend = new BackendServer(Paths.get(dataFile));
        backend.server.start();
        return backend;
    }

    /** The base address to give the app, e.g. "http://127.0.0.1:40123". */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        try (InputStream in = exchange.getRequestBody()) {
            SdkPacket request = SdkPacket.parseFrom(in);
            answer = answer(exchange.getRequestURI().getPath(), request);
        } catch (InvalidProtocolBufferException | JSONException e) {
            answer = null;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private byte[] answer(String path, SdkPacket request) throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        Handler handler = handlers.get(request.getCmd() + path.substring(path.lastIndexOf('/')));
        if (handler == null) {
            return null;
        }
        try {
            return packet(request.getCmd(), handler.answer(request.getBody(), data), 0);
        } catch (LoginExpired e) {
            return packet(request.getCmd(), ByteString.EMPTY, AccountAnswers.LOGIN_EXPIRED);
        }
    }

    private static byte[] packet(int cmd, ByteString body, int code) {
        return SdkPacket.newBuilder().setCmd(cmd).setBody(body).setCode(code).build().toByteArray();
    }

    /** Type 1 asks for the home data; any other type is answered with result 1 and no data. */
    private static HomeDataProto homeData(HomeDataProto request, JSONObject home) throws JSONException {
        HomeDataProto.Builder answer = HomeDataProto.newBuilder().setType(request.getType());
        if (request.getType() != 1 || !request.hasHomeDataReq()) {
            return answer.setResult(1).build();
        }
        HomeData.Builder homeData = HomeData.newBuilder()
                .setServiceUrl(home.getString("serviceUrl"))
                .setActivityTab(banner(home.getJSONObject("activityTab")))
                .setServiceFlag(home.getInt("serviceFlag"));
        JSONArray keys = home.getJSONArray("searchKeys");
        for (int i = 0; i < keys.length(); i++) {
            homeData.addSearchKey(SearchKeyInfo.newBuilder().setKeyword(keys.getString(i)));
        }
        JSONArray tabs = home.getJSONArray("homeTabs");
        for (int i = 0; i < tabs.length(); i++) {
            JSONObject tab = tabs.getJSONObject(i);
            homeData.addHomeTab(HomeTab.newBuilder()
                    .setTabName(tab.getString("tabName"))
                    .setTabIcon(tab.getString("tabIcon"))
                    .setAdTabId(tab.getString("adTabId")));
        }
        JSONArray banners = home.getJSONArray("banners");
        for (int i = 0; i < banners.length(); i++) {
            homeData.addBanner(banner(banners.getJSONObject(i)));
        }
        JSONArray floatBanners = home.getJSONArray("floatBanners");
        for (int i = 0; i < floatBanners.length(); i++) {
            homeData.addFloatBanner(banner(floatBanners.getJSONObject(i)));
        }
        JSONArray popupAds = home.getJSONArray("popupAds");
        for (int i = 0; i < popupAds.length(); i++) {
            JSONObject popupAd = popupAds.getJSONObject(i);
            homeData.addPopupAdBanner(PopupAd.newBuilder()
                    .setId(popupAd.getLong("id"))
                    .setDistributeType(popupAd.getInt("distributeType")));
        }
        return answer.setResult(0).setHomeData(homeData).build();
    }

    private static Banner banner(JSONObject banner) throws JSONException {
        return Banner.newBuilder().setTitle(banner.getString("title")).build();
    }
}
