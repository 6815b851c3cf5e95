/*
 * Shows one game's detail page. onCreate registers on EventBus and starts loadGame with the
 * intent's game id. A good answer goes to showGame, which builds the header, items, bottom
 * download bar and tab pager from the subclass's factory, then selects the requested tab. Later
 * EventBus events reload the game, show the open-server note or switch tabs. Because showGame
 * appends to contentLayout, any reload must clear it first, as onFavoriteOffEvent does.
 */
package com.xx.btgame.module.game_detail.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flamingo.basic_lib.widget.viewpager.TabIndicator;
import com.xx.btgame.databinding.ActivityGameDetailBinding;
import com.xx.btgame.databinding.ViewGameDetailBottomBinding;
import com.xx.btgame.module.game_detail.view.fragment.GameDetailSubIntroductionFragment;
import com.xx.btgame.view.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.client.core.module.gamedetail.widget.GameDetailHeader;
import app.client.core.module.gamedetail.widget.GameDetailItem;
import app.common.GameNavigator;
import app.config.ServerUrls;
import app.data.proto.GameInfo;
import app.event.GameDetailOpenServerTabShowDescEvent;
import app.event.IndexHolder;
import app.event.ProgressInfo;
import app.game.detail.factory.GameDetailFactory;
import app.game.detail.tab.TabHolder;
import app.init.BaseManager;
import app.proto.net.RequestCallback;
import app.proto.net.RequestResult;
import proto.GameDetailProto;
import proto.client.NetClient;
import app.base.util.ToastUtil;

/**
 * The game detail page: loads the game GameNavigator.openGameDetail names (command 12301 on
 * ServerUrls.gameListUrl), then shows createFactory()'s header and items over its tabs
 * (TabIndicator and ViewPagerCompat), starting on the tab the opener asked for, over the bottom bar
 * with the game's download button.
 */
public abstract class BaseGameDetailActivity extends BaseActivity {
    public static final int CMD_GAME_DETAIL = 12301;

    public ActivityGameDetailBinding binding;
    /**
     * Null until the first successful answer; onFavoriteOffEvent relies on that to ignore events
     * before a game is shown.
     */
    public GameInfo softData;
    /**
     * Pages in tab order. Each TabInfo holds the page's fragment and its index, and selectTab
     * matches that index rather than the page position.
     */
    public final List<TabIndicator.TabInfo> tabs = new ArrayList<>();

    /**
     * Called on every showGame, so a reload gets a fresh header, items and tabs.
     */
    public abstract GameDetailFactory createFactory();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The intent's name fills the title until showGame replaces it with the server's app name.
        binding.titleBarGameDetail.setTitle(getIntent().getStringExtra(GameNavigator.EXTRA_APP_NAME));
        binding.titleBarGameDetail.setLeftImgOnClickListener(v -> finish());
        binding.openServerDesc.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
        // A missing id extra sends game id 0.
        loadGame(getIntent().getLongExtra(GameNavigator.EXTRA_GAME_ID, 0));
    }

    private void loadGame(long gameId) {
        showLoading();
        byte[] packet = BaseManager.buildPacket(CMD_GAME_DETAIL,
                GameDetailProto.newBuilder().setGameId(gameId).build().toByteArray()).toByteArray();
        NetClient.getInstance().post(ServerUrls.gameListUrl, packet, new RequestCallback() {
            @Override
            public void onSuccess(RequestResult result) {
                hideLoading();
                GameDetailProto answer = (GameDetailProto) result.getData();
                // An answer that arrives after the page closed is dropped before any view is
                // touched; the loading indicator is hidden first either way.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // A non-zero code, or an answer without a game, takes the same toast path as a
                // network failure.
                if (answer.getResultCode() != 0 || !answer.hasGame()) {
                    onFailure(result);
                    return;
                }
                showGame(answer);
            }

            @Override
            public void onFailure(RequestResult result) {
                hideLoading();
                ToastUtil.showToast("游戏信息加载失败");
            }

            @Override
            public void onProgress(int done, int total) {
            }
        });
    }

    public void showGame(GameDetailProto answer) {
        softData = answer.getGame();
        GameDetailFactory factory = createFactory();
        binding.titleBarGameDetail.setTitle(softData.getBase().getAppName());
        GameDetailHeader header = factory.createHeader(this, softData);
        header.bindData(softData, answer.getRebateInfo());
        binding.contentLayout.addView(header.getView());
        for (GameDetailItem item : factory.createItems(this, softData)) {
            item.bindData(softData, answer.getRebateInfo());
            binding.contentLayout.addView(item.getView());
        }
        // Cleared first so a reload does not stack a second bottom bar.
        binding.bottomLayout.removeAllViews();
        ViewGameDetailBottomBinding.inflate(getLayoutInflater(), binding.bottomLayout, true).downloadProgressBar.setData(softData);
        // Refilled from the factory each time, since getItem serves fragments straight from this
        // list.
        tabs.clear();
        for (TabHolder holder : factory.createTabs(softData)) {
            tabs.add(holder.getTabInfo());
        }
        // A limit equal to the tab count keeps every page's fragment alive while switching.
        binding.detailViewPager.setOffscreenPageLimit(tabs.size());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page reaches RESUMED; the
        // others stop at STARTED.
        binding.detailViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position).fragment;
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
        binding.detailTabIndicator.setup(binding.detailViewPager, tabs);
        // Defaults to 0 when no tab extra was given.
        selectTab(getIntent().getIntExtra(GameNavigator.EXTRA_TAB_INDEX, 0));
    }

    /** Shows the tab whose index (0 详情 ... 4 VIP价格表) is given, when the game has it. */
    public void selectTab(int index) {
        // Matches TabInfo.index, not the page position: with tabs of index 0, 2 and 4,
        // selectTab(4) moves to page 2. An index that no tab has changes nothing, and the jump is
        // made without a smooth scroll.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).index == index) {
                binding.detailViewPager.setCurrentItem(i, false);
            }
        }
    }

    /** A favourite was taken off elsewhere: the page's game is loaded again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteOffEvent(ProgressInfo event) {
        // Any ProgressInfo, for games or posts, reloads the page once a game is shown. The content
        // is cleared because showGame only appends.
        if (softData != null) {
            binding.contentLayout.removeAllViews();
            loadGame(softData.getBase().getGameId());
        }
    }

    /** The open-server tab found openings: its description is shown under the tabs. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameDetailOpenServerTabShowDescEvent(GameDetailOpenServerTabShowDescEvent event) {
        // The view starts hidden in onCreate, and only this event shows it.
        binding.openServerDesc.setText("开服时间以游戏内实际开服为准");
        binding.openServerDesc.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpToGameDetailTabEvent(IndexHolder event) {
        // Uses the same matching as selectTab, so an index the game has no tab for is ignored.
        selectTab(event.getIndex());
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while any added GameDetailSubIntroductionFragment reports
        // isPageTrackingEnabled(); otherwise the default back runs.
        for (TabIndicator.TabInfo tab : tabs) {
            if (tab.fragment instanceof GameDetailSubIntroductionFragment && tab.fragment.isAdded()
                    && ((GameDetailSubIntroductionFragment) tab.fragment).isPageTrackingEnabled()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
