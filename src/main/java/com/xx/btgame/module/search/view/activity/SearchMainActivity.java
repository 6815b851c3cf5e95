/*
 * Drives search from SearchTopView callbacks and EventBus events. Typing posts the text for name
 * matching. A search stores the key, records it in the history and loads result pages one at a
 * time as the list reaches its bottom. Each answer is checked against a generation counter, so
 * answers for an older key, or for a search the user has since typed over, are dropped. Page 1 may
 * put a no-data row and the recommended game ahead of the games; ResultAdapter tells these apart
 * by row class and by headerCount.
 */
package com.xx.btgame.module.search.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.databinding.SearchMainActivityBinding;
import com.xx.btgame.module.common.view.widget.CommonGameItemView;
import com.xx.btgame.module.search.view.widget.HolderSearchNoData;
import com.xx.btgame.module.search.view.widget.SearchAIRecommendItem;
import com.xx.btgame.module.search.view.widget.SearchTopView;
import com.xx.btgame.view.activity.BaseActivity;
import com.xxsy.btgame.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.base.util.ToastUtil;
import app.common.GameNavigator;
import app.data.proto.GameInfo;
import app.event.LabelHolder;
import app.event.NameHolder;
import app.event.SoftDataWrapper;
import app.proto.net.RequestCallback;
import app.proto.net.RequestResult;
import app.search.SearchRequests;
import app.search.SearchSuggestionView;
import app.search.proto.SearchRes;
import app.search.proto.SearchProto;
import app.ui.KeyboardUtils;
import common.app.main.module.search.model.SearchNoDataItem;

/**
 * The search screen (opened by GameNavigator.openSearch with the default key and the hot keys):
 * hot keys and history while the input is empty, matching names while typing, and the games that
 * match the searched key, page by page, after the AI-recommended game (and the no-data row when
 * nothing matches).
 */
public class SearchMainActivity extends BaseActivity implements SearchTopView.Listener {
    public static final String EXTRA_DEFAULT_KEY = "default_key";
    public static final String EXTRA_HOT_KEYS = "hot_keys";
    /**
     * The number of games requested per page; the server's hasMore flag, not this count, decides
     * whether another page is fetched.
     */
    public static final int PAGE_SIZE = 10;

    public SearchMainActivityBinding binding;
    public SearchSuggestionView suggestionView;
    public final ResultAdapter resultAdapter = new ResultAdapter();
    private String defaultKey;
    /**
     * Empty while no results are shown; search sets it, and typing clears it.
     */
    private String key = "";
    /**
     * The number of pages loaded for the current key. Requests ask for page + 1, and page only
     * grows on a current success, so a failed page is asked for again on the next scroll to the
     * bottom.
     */
    private int page;
    private boolean hasMore;
    /**
     * Set by every request and cleared only by the answer for the current generation. It stops the
     * scroll listener from firing a second request while one is in flight.
     */
    private boolean loading;
    /** Bumped by each search and each typing, so that answers to earlier requests are dropped. */
    private int generation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchMainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightStatusBar();
        defaultKey = getIntent().getStringExtra(EXTRA_DEFAULT_KEY);
        ArrayList<String> hotKeys = getIntent().getStringArrayListExtra(EXTRA_HOT_KEYS);
        // A null or empty default key falls back to the generic hint text.
        binding.topView.setHint(defaultKey == null || defaultKey.isEmpty() ? getString(R.string.search_hint) : defaultKey);
        binding.topView.setListener(this);
        suggestionView = new SearchSuggestionView(binding.keyRecyclerView, binding.fuzzyList,
                hotKeys == null ? new ArrayList<>() : hotKeys);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(resultAdapter);
        binding.resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                // The next page loads only when the list cannot scroll further down, the last
                // answer said more exists and no request is pending.
                if (hasMore && !loading && !list.canScrollVertically(1)) {
                    loadPage();
                }
            }
        });
        // The screen opens on the hot keys and history, with the result list hidden until a
        // search.
        binding.resultList.setVisibility(View.GONE);
        suggestionView.showKeys();
        // Both this activity and the suggestion view are registered here and unregistered in
        // onDestroy, so events stop when the screen is destroyed.
        EventBus.getDefault().register(this);
        EventBus.getDefault().register(suggestionView);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(suggestionView);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onInputChanged(String text) {
        // Typing hides the results, clears the key and bumps the generation, so a page answer
        // still in flight is ignored.
        binding.resultList.setVisibility(View.GONE);
        key = "";
        generation++;
        // Input that is only spaces counts as empty and brings back the key lists; other input is
        // trimmed and posted as a NameHolder.
        if (text.trim().isEmpty()) {
            suggestionView.showKeys();
        } else {
            NameHolder holder = new NameHolder();
            holder.setName(text.trim());
            EventBus.getDefault().post(holder);
        }
    }

    /** An empty input searches the default key. */
    @Override
    public void onSearch(String text) {
        // An empty input uses the default key. If that is null or empty too, a toast is shown and
        // nothing is searched.
        String searchKey = text.isEmpty() ? defaultKey : text;
        if (searchKey == null || searchKey.isEmpty()) {
            ToastUtil.showToast(R.string.search_hint_null);
            return;
        }
        search(searchKey);
    }

    @Override
    public void onBack() {
        finish();
    }

    /** A hot key, history key or matching name was tapped. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchKeyOnClickEvent(LabelHolder holder) {
        search(holder.getLabel());
    }

    /** Shows key in the input, keeps it in the history and lists its first page. */
    public void search(String key) {
        this.key = key;
        binding.topView.setKey(key);
        KeyboardUtils.hideKeyboard(this);
        // The key is added to the history before any results arrive, so even a search that fails
        // is recorded.
        SearchSuggestionView.addHistory(key);
        suggestionView.hide();
        binding.resultList.setVisibility(View.VISIBLE);
        // Old rows are cleared before the first page arrives. headerCount is reset when that
        // page's answer comes in, and it cannot matter in between because there are no rows.
        resultAdapter.rows.clear();
        resultAdapter.notifyDataSetChanged();
        page = 0;
        // Bumping the generation here drops any page still loading for the previous key.
        generation++;
        loadPage();
    }

    private void loadPage() {
        // The generation at send time; the answer is compared with it to find out whether this
        // request is still the current one.
        final int requestGeneration = generation;
        loading = true;
        // Pages are numbered from 1. Right after search, page is 0, so page 1 is requested; after
        // that answer, page is 1, and the next scroll asks for page 2.
        SearchRequests.search(key, page + 1, PAGE_SIZE, new RequestCallback() {
            @Override
            public void onSuccess(RequestResult result) {
                // A stale answer returns without touching loading, page or the rows; the request
                // that replaced it owns those.
                if (requestGeneration != generation) {
                    return;
                }
                loading = false;
                SearchRes res = ((SearchProto) result.getData()).getSearchRes();
                page++;
                hasMore = res.getHasMore();
                // For example, page 1 with no games but with a recommended game gives rows
                // [no-data, recommended] and a headerCount of 2. With games and a recommended
                // game, headerCount is 1.
                if (page == 1 && res.getGameCount() == 0) {
                    resultAdapter.rows.add(new SearchNoDataItem(getString(R.string.search_result_no_data)));
                }
                if (page == 1 && res.hasRecommendGame()) {
                    resultAdapter.rows.add(res.getRecommendGame());
                }
                if (page == 1) {
                    resultAdapter.headerCount = resultAdapter.rows.size();
                }
                // Each page's games are added after the existing rows, and the whole list is
                // refreshed afterwards.
                resultAdapter.rows.addAll(res.getGameList());
                resultAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(RequestResult result) {
                // Only the current request may clear loading. page stays as it was, so the failed
                // page can be asked for again.
                if (requestGeneration == generation) {
                    loading = false;
                }
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
    }

    /** Rows: SearchNoDataItem, the AI-recommended game (a GameInfo first of page 1) and the games. */
    public static final class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        static final int NO_DATA = 0;
        static final int RECOMMEND = 1;
        static final int GAME = 2;
        public final List<Object> rows = new ArrayList<>();
        /** Rows before the games: the no-data row and the AI-recommended game. */
        int headerCount;

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            Object row = rows.get(position);
            // The no-data row is identified by its class; any other row before headerCount is the
            // recommended game. For example, rows [recommended, g1, g2] with headerCount 1 get the
            // types RECOMMEND, GAME, GAME.
            return row instanceof SearchNoDataItem ? NO_DATA : position < headerCount ? RECOMMEND : GAME;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == NO_DATA) {
                return new HolderSearchNoData(inflater.inflate(R.layout.holder_search_no_data, parent, false));
            } else if (viewType == RECOMMEND) {
                return new SearchAIRecommendItem(inflater.inflate(R.layout.widget_search_ai_recommend_item, parent, false));
            }
            // Game rows are built in code at full width, because the default RecyclerView layout
            // params would not fill the row.
            CommonGameItemView view = new CommonGameItemView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the game
            // view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            // The branch is chosen by holder class, and the row is cast to match it: the no-data
            // item, or a GameInfo for both the recommended game and the game rows.
            if (holder instanceof HolderSearchNoData) {
                ((HolderSearchNoData) holder).bindData((SearchNoDataItem) row);
            } else if (holder instanceof SearchAIRecommendItem) {
                ((SearchAIRecommendItem) holder).bindGameInfo((GameInfo) row);
            } else {
                GameInfo game = (GameInfo) row;
                ((CommonGameItemView) holder.itemView).setData(new SoftDataWrapper().bind(game));
                // The listener is set again on every bind, so a reused holder opens the game it
                // currently shows.
                holder.itemView.setOnClickListener(v -> GameNavigator.openGameDetail(v.getContext(),
                        game.getBase().getAppName(), game.getBase().getPkgName(), game.getBase().getGameId()));
            }
        }
    }
}
