/*
 * Both searches use one command and URL and differ only in the type field inside SearchProto: the
 * fuzzy search sends only the key, while the full search adds the page and page size. send wraps
 * the built proto into a packet through BaseManager and returns whether NetClient accepted the
 * post.
 */
package app.search;

import app.config.ServerUrls;
import app.init.BaseManager;
import app.proto.net.RequestCallback;
import app.search.proto.SearchProto;
import app.search.proto.SearchReq;
import core.net.packet.SdkPacket;
import proto.client.NetClient;

/**
 * The search requests (command 12010 on ServerUrls.gameSearchUrl); each answer is a SearchProto.
 */
public final class SearchRequests {
    public static final int CMD_SEARCH = 12010;
    /**
     * These two values are the only ones send is called with.
     */
    public static final int TYPE_FUZZY = 1;
    public static final int TYPE_SEARCH = 2;

    private SearchRequests() {
    }

    /** The game names that match the key typed so far. */
    public static boolean fuzzySearch(String key, RequestCallback callback) {
        return send(TYPE_FUZZY, SearchReq.newBuilder().setKey(key), callback);
    }

    /** Page page (from 1) of the games that match key, with the AI-recommended game on page 1. */
    public static boolean search(String key, int page, int pageSize, RequestCallback callback) {
        return send(TYPE_SEARCH, SearchReq.newBuilder().setKey(key).setPage(page).setPageSize(pageSize), callback);
    }

    private static boolean send(int type, SearchReq.Builder request, RequestCallback callback) {
        SdkPacket packet = BaseManager.buildPacket(CMD_SEARCH,
                SearchProto.newBuilder().setType(type).setSearchReq(request).build().toByteArray());
        return NetClient.getInstance().post(ServerUrls.gameSearchUrl, packet.toByteArray(), callback);
    }
}
