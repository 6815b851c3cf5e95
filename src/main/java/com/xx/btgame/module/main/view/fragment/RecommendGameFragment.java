/*
 * Joins a collapsing banner pager and a paged grid list to RecommendPresenter. load sends a page
 * request unless one is already out. onPageLoaded fills topBanners and the adapter's items,
 * replacing them for page 1 and appending otherwise, and then sets nextPage and hasMore, which the
 * scroll listener uses to fetch the next page. The app bar's offset drives themeSwitcher, and one
 * ExoVideoView created with the view is lent to every card that asks for it through
 * onAttachContainer.
 */
package com.xx.btgame.module.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.xx.btgame.databinding.FragmentRecommendGameBinding;
import com.xx.btgame.module.common.view.fragment.BasePageFragment;
import com.xx.btgame.module.main.presenter.RecommendPresenter;
import com.xx.btgame.module.main.view.adapter.RecommendGameAdapter;
import com.xx.btgame.view.video.widget.DKVideoContainer;
import com.xx.btgame.view.video.widget.ExoVideoView;

import java.util.ArrayList;
import java.util.List;

import app.lib.list.adapter.base.item.TaskItem;
import core.client.app.module.main.view.listener.ThemeSwitcher;
import core.data.model.BannerInfo;

/**
 * The home tab's recommend page: the top banner pager (TopBannerPage) above the recommend list.
 * Pull to refresh reloads page 1; reaching the list's end loads the next page. As the top banners
 * scroll away the home top bar turns from dark and see-through to light and opaque (themeSwitcher).
 */
public final class RecommendGameFragment extends BasePageFragment implements RecommendPresenter.RecommendView {
    /**
     * Sent as pageSize with every request, for the first page and later ones alike.
     */
    public static final int PAGE_SIZE = 3;

    public ThemeSwitcher themeSwitcher;
    public FragmentRecommendGameBinding binding;
    public final RecommendGameAdapter adapter = new RecommendGameAdapter();
    public final RecommendPresenter presenter = new RecommendPresenter(this);
    public final List<BannerInfo> topBanners = new ArrayList<>();
    public ExoVideoView exoVideoView;
    public int nextPage = 1;
    public boolean hasMore;
    /**
     * Set from the return value of loadPage and cleared by either callback. While it is true, load
     * ignores every call.
     */
    public boolean loading;

    /** For the fragment manager when it restores the page: the parent page is the theme switcher. */
    public RecommendGameFragment() {
        // With no switcher given, onCreate falls back to the parent fragment, which must then
        // implement ThemeSwitcher.
        this(null);
    }

    public RecommendGameFragment(ThemeSwitcher themeSwitcher) {
        this.themeSwitcher = themeSwitcher;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (themeSwitcher == null) {
            themeSwitcher = (ThemeSwitcher) getParentFragment();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecommendGameBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        exoVideoView = new ExoVideoView();
        exoVideoView.initialize(requireActivity());
        exoVideoView.bindLifecycle(requireActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), RecommendGameAdapter.SPAN_COUNT);
        // The adapter's lookup must be set on this manager, or each quick entrance would take a
        // whole line.
        layoutManager.setSpanSizeLookup(adapter.spanSizeLookup);
        binding.rvRecommendList.setLayoutManager(layoutManager);
        binding.rvRecommendList.setAdapter(adapter);
        binding.rvRecommendList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                // canScrollVertically(1) is false once the end of the list is reached. Every
                // scroll event there calls load, and the loading flag drops the repeats while a
                // request is out.
                if (hasMore && !list.canScrollVertically(1)) {
                    load(nextPage);
                }
            }
        });
        binding.vpRecommendBanner.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page is given its banner and position. The pager builds its pages from
                // topBanners, so that list must change only together with notifyDataSetChanged.
                return new TopBannerPage(topBanners.get(position), position);
            }

            @Override
            public int getItemCount() {
                return topBanners.size();
            }
        });
        binding.vpRecommendBanner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // For example, the second of five banners shows 2/5.
                binding.tvBannerPageTip.setText((position + 1) + "/" + topBanners.size());
            }
        });
        // Dark and see-through over the top banners; light once half of them has scrolled away.
        binding.topAppBar.addOnOffsetChangedListener((appBar, offset) -> {
            // Math.max keeps the divisor at least 1, so an app bar that cannot collapse gives
            // alpha 0 instead of NaN.
            int range = Math.max(1, appBar.getTotalScrollRange());
            // The offset is zero when expanded and negative when scrolled. For example, range 400
            // and offset -200 give alpha 0.5, which already switches to theme 1.
            float alpha = Math.min(1f, -offset / (float) range);
            themeSwitcher.onThemeScroll(alpha >= 0.5f ? 1 : 0, alpha);
        });
        binding.refreshLayout.setOnRefreshListener(() -> load(1));
        load(1);
    }

    public void load(int page) {
        if (loading) {
            return;
        }
        loading = presenter.loadPage(page, PAGE_SIZE);
    }

    @Override
    public void onPageLoaded(int page, List<BannerInfo> banners, List<TaskItem> rows, boolean more) {
        loading = false;
        // The answer can arrive after onDestroyView has cleared the binding. In that case only the
        // loading flag is reset and the rows are dropped.
        if (binding == null) {
            return;
        }
        binding.refreshLayout.setRefreshing(false);
        if (page == 1) {
            topBanners.clear();
            topBanners.addAll(banners);
            binding.vpRecommendBanner.getAdapter().notifyDataSetChanged();
            // The tip follows the pager's current item and stays empty when there are no top
            // banners.
            binding.tvBannerPageTip.setText(topBanners.isEmpty() ? "" : (binding.vpRecommendBanner.getCurrentItem() + 1) + "/" + topBanners.size());
            adapter.items.clear();
        }
        adapter.items.addAll(rows);
        adapter.notifyDataSetChanged();
        // The next scroll to the end asks for the page after the one just received.
        nextPage = page + 1;
        hasMore = more;
    }

    @Override
    public void onPageFailed(int page) {
        loading = false;
        if (binding != null) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onAttachContainer(DKVideoContainer container) {
        // One player is shared and moves to whichever card asks for it.
        container.setExoVideoView(exoVideoView);
        // The player keeps its own autoplay setting when it moves.
        exoVideoView.attachToContainer(container, exoVideoView.getAutoPlay());
    }

    @Override
    public void onDestroyView() {
        // Cleared so that answers arriving later can tell the view is gone.
        binding = null;
        super.onDestroyView();
    }
}
