/*
 * Introduction tab of the game detail screen: an IntroductionPresenter feeds a list with load-more
 * off, and an ExoVideoView plays the game video inside that list. The player is created in
 * pageLazyStart together with registration as a user-center observer, paused and resumed by
 * pageEnd and pageStart, paused when scrolled off the top, and released with the observer removal
 * in onDestroyView. Play start, error and completion are reported to the tracker, and observer
 * events 1 and 2 reload the list while it shows its empty view.
 */
package com.xx.btgame.module.game_detail.view.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.module.game_detail.adapter.GameDetailSubDetailAdapter;
import com.xx.btgame.view.video.widget.DKVideoContainer;
import com.xx.btgame.view.video.widget.ExoVideoView;

import app.callback.IntReceiver;
import app.callback.UserCenterEngine;
import app.game.detail.listener.ConfigProvider;
import app.game.detail.listener.SoftDataHost;
import core.app.main.module.gamedetail.presenter.IntroductionPresenter;
import core.app.main.view.video.listener.VideoEventListener;
import app.client.core.media.player.listener.VideoListener;
import core.app.main.view.video.model.VideoData;
import core.app.main.view.video.player.DKPlayer;
import shared.stat.event.report.Tracker;
import lib.util.common.DensityUtils;
import pagelist.LoadDataCallback;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailSubIntroductionFragment extends GameDetailSubBaseFragment
        implements 
        ConfigProvider,
        IntReceiver,
        VideoListener {

    /**
     * Built in createPresenter, which setupView calls before the adapter can request data, so
     * loadData can use it.
     */
    public SoftDataHost presenter;
    public final GameDetailSubDetailAdapter adapter = new GameDetailSubDetailAdapter();

    /**
     * Null until pageLazyStart creates it; each use in the lifecycle callbacks is guarded by a
     * null check.
     */
    public ExoVideoView videoView;

    /**
     * Returned by getConfig; it defaults to this fragment, whose onAttachContainer hands the
     * player to a video container.
     */
    public VideoListener videoListener = this;

    /**
     * Resumes playback only if the player already exists; before the first lazy start this does
     * nothing.
     */
    @Override
    public void pageStart() {
        super.pageStart();

        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void pageEnd() {
        super.pageEnd();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void pageLazyStart() {
        super.pageLazyStart();
        UserCenterEngine companion = UserCenterEngine.Companion.getInstance();
        companion.addObserver(this);
        initVideoPlayer();
    }

    /**
     * Returns true only when a player exists and its onBackPressed reports the press as consumed.
     */
    @Override
    public boolean isPageTrackingEnabled() {
        boolean backUsed = videoView != null && videoView.onBackPressed(requireActivity());
        if (backUsed) return true;
        return false;
    }

    /**
     * Load-more is turned off on the adapter, and the decoration can be added here because
     * onCreateView has already set the binding.
     */
    @Override
    public void createPresenter() {
        presenter = new IntroductionPresenter();
        presenter.bindView(this);
        presenter.setSoftData(getSoftData());
        adapter.setLoadMoreEnabled(false);
        getBinding().gameDetailSubBaseRecyclerView.addItemDecoration(new GameIntroductionItemDecoration());
    }

    /**
     * The presenter receives only the callback; the page index and size are not forwarded.
     */
    @Override
    public void loadData(int pageCount, int pageSize, LoadDataCallback<?> onLoadDataCompleteCallback) {
        Intrinsics.checkNotNullParameter(onLoadDataCompleteCallback, "onLoadDataCompleteCallback");
        presenter.attach(onLoadDataCompleteCallback);
    }

    @Override
    public GameDetailSubDetailAdapter getAdapter() {
        return adapter;
    }

    /**
     * Order: create the player and initialise it with the activity, enable auto play, register the
     * tracking listener, watch list scrolling, then bind the player to the activity lifecycle.
     */
    public final void initVideoPlayer() {
        videoView = new ExoVideoView();
        videoView.initialize(requireActivity());
        if (videoView != null) {
            videoView.setAutoPlay(true);
        }

        if (videoView != null) {
            videoView.setVideoListener(new VideoEventListener() {
                @Override
                public void onPlayStart(VideoData.VideoInfo info) {
                    // Each play callback passes its own event code to reportPlayEvent; progress is
                    // not reported.
                    reportPlayEvent(1607, info);
                }

                @Override
                public void onPlayError(VideoData.VideoInfo info) {
                    reportPlayEvent(1609, info);
                }

                @Override
                public void onPlayComplete(VideoData.VideoInfo info) {
                    reportPlayEvent(1608, info);
                }

                @Override
                public void onPlayProgress(VideoData.VideoInfo info) {

                }
            });
        }

        getBinding().gameDetailSubBaseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                ExoVideoView exoVideoView = videoView;
                if (exoVideoView != null) {
                    DKPlayer view = exoVideoView.getPlayer();
                    if (view != null) {
                        Rect rect = new Rect();
                        // The top of the local visible rect grows as the player's top edge is
                        // clipped. More than 10 px clipped counts as scrolled off. A player in
                        // full screen is never paused here.
                        view.getLocalVisibleRect(rect);
                        // 播放器被滚出可见区域顶部时暂停
                        if (view.isPlaying() && view.getCurrentPlayerState() != DKPlayer.PLAYER_FULL_SCREEN && rect.top > 10) {
                            view.pause();
                        }
                    }
                }
            }
        });

        if (videoView != null) {
            videoView.bindLifecycle(requireActivity());
        }
    }

    /**
     * Builds a tracker event with app name, package name and game id; a null info or null id
     * leaves those fields null, and the id is sent as decimal text, so 42L becomes "42".
     */
    public final void reportPlayEvent(int eventCode, VideoData.VideoInfo videoInfo) {
        Tracker.Event event = Tracker.getInstance().newEvent();
        String gameId = null;
        event.put("appName", videoInfo != null ? videoInfo.getAppName() : null);
        event.put("pkgName", videoInfo != null ? videoInfo.getPkgName() : null);
        if (videoInfo != null) {
            Long id = videoInfo.getGameId();
            if (id != null) {
                gameId = String.valueOf(id.longValue());
            }
        }
        event.put("gameID", gameId);
        event.track(eventCode);
    }

    /**
     * Callback from the user-center observer; only events 1 and 2 lead to clearEmptyView, others
     * are ignored.
     */
    @Override
    public void onEvent(int event) {

        if (event == 1 || event == 2) {
            clearEmptyView();
        }
    }

    @Override
    public VideoListener getConfig() {
        return videoListener;
    }

    /**
     * Undoes pageLazyStart: removes the observer and releases the player if one was created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UserCenterEngine companion = UserCenterEngine.Companion.getInstance();
        companion.removeObserver(this);
        if (videoView != null) {
            videoView.release(requireActivity());
        }
    }

    /**
     * Gives the container the current player, which is still null before the first lazy start; the
     * player is attached to the container only when it exists.
     */
    @Override
    public void onAttachContainer(DKVideoContainer videoContainer) {
        Intrinsics.checkNotNullParameter(videoContainer, "container");
        videoContainer.setExoVideoView(videoView);
        if (videoView != null) {
            videoView.attachToContainer(videoContainer);
        }
    }

    /**
     * Reloads the adapter only while it reports an empty view.
     */
    public final void clearEmptyView() {
        if (adapter.getEmptyView() != null) {
            adapter.reload();
        }
    }

    public final class GameIntroductionItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            // The last item gets 20dp below it and every other item 12dp; a view with no adapter
            // position gives -1, which matches the last-item case only when the adapter has no
            // items.
            int index = parent.getChildAdapterPosition(view);
            if (index == getAdapter().getItemCount() - 1) {
                outRect.bottom = DensityUtils.dp2px(getContext(), 20);
            } else {
                outRect.bottom = DensityUtils.dp2px(getContext(), 12);
            }
        }
    }

    @Override
    public CharSequence getEmptyTip() {
        return "暂无游戏介绍";
    }
}
