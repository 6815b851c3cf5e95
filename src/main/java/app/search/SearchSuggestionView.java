/*
 * Drives two RecyclerViews that each use a RowAdapter: keyList shows the hot keys and history,
 * fuzzyList shows the names the server matched, and the code shows only one of them at a time. The
 * history lives in SPCenter as a JSON array string, newest first, capped at MAX_HISTORY. The
 * screen must register this object with EventBus for its two subscribers to run. fuzzyKey
 * remembers the latest typed key, so answers to older keys are dropped; showKeys and hide reset
 * it.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.databinding.HolderFuzzySearchNameBinding;
import com.xxsy.btgame.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.event.DeleteSearchHistoryEvent;
import app.event.LabelHolder;
import app.event.NameHolder;
import app.proto.net.RequestCallback;
import app.proto.net.RequestResult;
import app.search.proto.SearchProto;
import app.storage.SPCenter;

/**
 * The search screen's suggestions: the hot keys and the search history (kept in SPCenter) in the
 * key list, and the names that match the typed text in the fuzzy list. Tapping a key or a name
 * posts a LabelHolder (the screen searches it); the clear row posts DeleteSearchHistoryEvent.
 */
public final class SearchSuggestionView {
    /**
     * The preference key under which the history JSON array is stored.
     */
    public static final String HISTORY_KEY = "SEARCH_HISTORY";
    public static final int MAX_HISTORY = 10;
    /**
     * Row kinds double as RecyclerView view types: NAME rows inflate a layout, and the others are
     * plain TextViews.
     */
    static final int TITLE = 0;
    static final int KEY = 1;
    static final int CLEAR = 2;
    static final int NAME = 3;

    public final RecyclerView keyList;
    public final RecyclerView fuzzyList;
    private final List<String> hotKeys;
    private final RowAdapter keyAdapter = new RowAdapter();
    private final RowAdapter fuzzyAdapter = new RowAdapter();
    /**
     * The key of the newest fuzzy request; an answer for any other key is ignored, and empty means
     * no typed key is pending.
     */
    private String fuzzyKey = "";

    public SearchSuggestionView(RecyclerView keyList, RecyclerView fuzzyList, List<String> hotKeys) {
        this.keyList = keyList;
        this.fuzzyList = fuzzyList;
        this.hotKeys = hotKeys;
        keyList.setLayoutManager(new LinearLayoutManager(keyList.getContext()));
        keyList.setAdapter(keyAdapter);
        fuzzyList.setLayoutManager(new LinearLayoutManager(fuzzyList.getContext()));
        fuzzyList.setAdapter(fuzzyAdapter);
    }

    /** Shows the hot keys and the history instead of the fuzzy names. */
    public void showKeys() {
        fuzzyKey = "";
        List<Integer> kinds = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        // Without hot keys, neither their title nor any rows for them appear.
        if (!hotKeys.isEmpty()) {
            add(kinds, texts, TITLE, keyList.getContext().getString(R.string.search_hot_key_title));
            for (String key : hotKeys) {
                add(kinds, texts, KEY, key);
            }
        }
        List<String> history = getHistory();
        // The history title and the clear row appear only when there is history, so an empty
        // history shows no clear row.
        if (!history.isEmpty()) {
            add(kinds, texts, TITLE, keyList.getContext().getString(R.string.search_search_history_title));
            for (String key : history) {
                add(kinds, texts, KEY, key);
            }
            add(kinds, texts, CLEAR, keyList.getContext().getString(R.string.gp_game_search_search_history_delete_all_content));
        }
        keyAdapter.setRows(kinds, texts);
        keyList.setVisibility(View.VISIBLE);
        fuzzyList.setVisibility(View.GONE);
    }

    /** Hides both lists (the results are shown). */
    public void hide() {
        // Clearing fuzzyKey makes a fuzzy answer still on its way for a non-empty key fail the
        // check in onSuccess, so it cannot bring the list back.
        fuzzyKey = "";
        keyList.setVisibility(View.GONE);
        fuzzyList.setVisibility(View.GONE);
    }

    private static void add(List<Integer> kinds, List<String> texts, int kind, String text) {
        kinds.add(kind);
        texts.add(text);
    }

    /** The searched keys, latest first. */
    public static List<String> getHistory() {
        List<String> history = new ArrayList<>();
        try {
            // A missing key reads as "[]", which gives an empty list.
            JSONArray keys = new JSONArray(SPCenter.getString(HISTORY_KEY, "[]"));
            for (int i = 0; i < keys.length(); i++) {
                history.add(keys.getString(i));
            }
        } catch (JSONException e) {
            // On a parse error the stored value is removed, so the next read starts empty; keys
            // read before the error are still returned.
            SPCenter.remove(HISTORY_KEY);
        }
        return history;
    }

    /** Puts key first in the history (once), keeping the latest MAX_HISTORY keys. */
    public static void addHistory(String key) {
        List<String> history = getHistory();
        // Removing an existing copy first keeps each key once: with [a, b, c], adding b gives [b,
        // a, c].
        history.remove(key);
        history.add(0, key);
        JSONArray keys = new JSONArray();
        // Only the first MAX_HISTORY entries are written, so an eleventh key pushes out the
        // oldest.
        for (int i = 0; i < history.size() && i < MAX_HISTORY; i++) {
            keys.put(history.get(i));
        }
        SPCenter.putString(HISTORY_KEY, keys.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteSearchHistoryEvent(DeleteSearchHistoryEvent event) {
        // Calling showKeys after clearing rebuilds keyList, so the history title, keys and clear
        // row vanish at once.
        SPCenter.remove(HISTORY_KEY);
        showKeys();
    }

    /** The user typed holder's name: asks the server for the matching names and shows them. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFuzzySearchEvent(NameHolder holder) {
        final String key = holder.getName();
        // Set before sending, so if an older request finishes later its answer fails the equals
        // check below.
        fuzzyKey = key;
        SearchRequests.fuzzySearch(key, new RequestCallback() {
            @Override
            public void onSuccess(RequestResult result) {
                // Drops answers that arrive after a newer key was typed or after hide or showKeys
                // ran.
                if (!key.equals(fuzzyKey)) {
                    return;
                }
                List<Integer> kinds = new ArrayList<>();
                List<String> texts = new ArrayList<>();
                for (String name : ((SearchProto) result.getData()).getSearchRes().getFuzzyNameList()) {
                    add(kinds, texts, NAME, name);
                }
                fuzzyAdapter.setRows(kinds, texts);
                // With no matches, the fuzzy list hides and the key list shows, rather than an
                // empty list.
                fuzzyList.setVisibility(kinds.isEmpty() ? View.GONE : View.VISIBLE);
                keyList.setVisibility(kinds.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // A failure leaves both lists as they were.
            @Override
            public void onFailure(RequestResult result) {
            }

            @Override
            public void onProgress(int current, int total) {
            }
        });
    }

    /** Rows of titles, keys, the clear row and fuzzy names. */
    static final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Integer> kinds = new ArrayList<>();
        private final List<String> texts = new ArrayList<>();

        /**
         * Copies both lists, which callers keep parallel: kinds.get(i) is the view type of the row
         * whose text is texts.get(i).
         */
        void setRows(List<Integer> kinds, List<String> texts) {
            this.kinds.clear();
            this.kinds.addAll(kinds);
            this.texts.clear();
            this.texts.addAll(texts);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // The count comes from texts, so kinds must be at least as long for getItemViewType to
            // work.
            return texts.size();
        }

        @Override
        public int getItemViewType(int position) {
            return kinds.get(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = viewType == NAME
                    ? LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_fuzzy_search_name, parent, false)
                    : new TextView(parent.getContext());
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int kind = getItemViewType(position);
            String text = texts.get(position);
            TextView textView = kind == NAME
                    ? HolderFuzzySearchNameBinding.bind(holder.itemView).name : (TextView) holder.itemView;
            textView.setText(text);
            // Titles get a null listener, which also clears one left on a recycled view; the
            // lambda captures this position's kind and text.
            holder.itemView.setOnClickListener(kind == TITLE ? null : v -> {
                if (kind == CLEAR) {
                    EventBus.getDefault().post(new DeleteSearchHistoryEvent());
                } else {
                    // A key or a fuzzy name posts a LabelHolder with its text, and the screen runs
                    // the search.
                    LabelHolder label = new LabelHolder();
                    label.setLabel(text);
                    EventBus.getDefault().post(label);
                }
            });
        }
    }
}
