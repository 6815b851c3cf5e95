/*
 * Sends one recommend request per page through NetClient and turns the answer into list rows for a
 * RecommendView. loadPage builds a RecommendProto, wraps it in a packet under CMD_RECOMMEND and
 * posts it. The callback either reports failure or passes on the top banners, the rows built by
 * rows and the server's hasMore flag. The view is also the VideoListener handed to card videos, so
 * one object receives both page results and player requests.
 */
package com.xx.btgame.module.main.presenter;


import java.util.ArrayList;
import java.util.List;

import app.config.ServerUrls;
import app.data.proto.GameInfo;
import app.home.proto.RecommendProto;
import app.home.proto.RecommendReq;
import app.home.proto.RecommendRes;
import app.home.proto.RecommendSection;
import app.init.BaseManager;
import app.lib.list.adapter.base.item.TaskItem;
import app.client.core.media.player.listener.VideoListener;
import app.proto.net.RequestCallback;
import app.proto.net.RequestResult;
import com.xx.btgame.module.main.model.BannerItem;
import core.client.app.module.common.helper.GameDescriptionHelper;
import core.data.model.BannerInfo;
import lib.app.core.module.main.data.BannerData;
import lib.app.core.module.main.data.RecommendData;
import lib.app.core.module.main.data.SectionHeaderItem;
import proto.Banner;
import proto.client.NetClient;

/**
 * The recommend page's data (command 12101 on ServerUrls.gamePageUrl): page 1 brings the top
 * banners, the banner carousel and the quick entrances with the first recommend sections; later
 * pages bring more sections. Each answer becomes the list's rows.
 */
public final class RecommendPresenter {
    public static final int CMD_RECOMMEND = 12101;

    /** Told a page's top banners (page 1 only) and list rows, or that the request failed. */
    public interface RecommendView extends VideoListener {
        void onPageLoaded(int page, List<BannerInfo> topBanners, List<TaskItem> rows, boolean hasMore);

        void onPageFailed(int page);
    }

    private final RecommendView view;

    public RecommendPresenter(RecommendView view) {
        this.view = view;
    }

    /**
     * Returns what NetClient.post returns. RecommendGameFragment keeps that value as its loading
     * flag, so it decides whether further loads stay blocked until a callback arrives.
     */
    public boolean loadPage(final int page, int pageSize) {
        RecommendProto request = RecommendProto.newBuilder()
                .setRecommendReq(RecommendReq.newBuilder().setPage(page).setPageSize(pageSize)).build();
        return NetClient.getInstance().post(ServerUrls.instance.getGamePageUrl(),
                BaseManager.buildPacket(CMD_RECOMMEND, request.toByteArray()).toByteArray(), new RequestCallback() {
                    @Override
                    public void onSuccess(RequestResult result) {
                        RecommendProto answer = (RecommendProto) result.getData();
                        // A missing answer and any nonzero result code are both reported as a
                        // failed page, so the view never receives a partial page.
                        if (answer == null || answer.getResult() != 0) {
                            view.onPageFailed(page);
                            return;
                        }
                        RecommendRes res = answer.getRecommendRes();
                        // The page number goes back unchanged so the view can tell page 1, which
                        // replaces its rows, from later pages, which append.
                        view.onPageLoaded(page, res.getTopBannerList(), rows(res, view), res.getHasMore());
                    }

                    @Override
                    public void onFailure(RequestResult result) {
                        view.onPageFailed(page);
                    }

                    @Override
                    public void onProgress(int current, int total) {
                    }
                });
    }

    /** The carousel, then the quick entrances, then per section its title row and its card;
     * a card's video plays in videoListener's player. */
    private static List<TaskItem> rows(RecommendRes res, VideoListener videoListener) {
        List<TaskItem> rows = new ArrayList<>();
        // The carousel row is added only when the answer has banners, so an empty carousel never
        // appears in the list.
        if (res.getBannerCount() > 0) {
            BannerData banners = new BannerData();
            banners.bannerList.addAll(res.getBannerList());
            rows.add(banners);
        }
        for (Banner entrance : res.getQuickEntranceList()) {
            rows.add(new BannerItem(entrance));
        }
        for (RecommendSection section : res.getSectionList()) {
            SectionHeaderItem header = new SectionHeaderItem();
            header.setTitle(section.getTitle());
            rows.add(header);
            RecommendData card = new RecommendData();
            card.subTitle = section.getSubTitle();
            // The games are copied into a new list before the card keeps them.
            card.gameList = new ArrayList<>(section.getGameList());
            // Only sections flagged with video that hold at least one game get video data, built
            // from the first game's base info. For example, a video section with no games gets a
            // card without video.
            if (section.getWithVideo() && !card.gameList.isEmpty()) {
                GameInfo first = card.gameList.get(0);
                card.videoData = GameDescriptionHelper.INSTANCE.createExtra(first.getBase(), videoListener);
            }
            rows.add(card);
        }
        return rows;
    }
}
