/*
 * Shows a paged list of favourite posts. MyFavoriteAdapter asks for each page through the
 * load-more listener, which hands page, size and callback straight to
 * FavoriteManager.loadFavoritePosts. Changes reach the list only through MyFavoriteActivity, which
 * calls onFavoriteChangeEvent once the view exists.
 */
package com.xx.btgame.module.favorite.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.xx.btgame.databinding.FragmentCommonListBinding;
import com.xx.btgame.module.favorite.adapter.MyFavoriteAdapter;
import com.xx.btgame.module.favorite.manager.FavoriteManager;
import com.xxsy.btgame.R;


import app.event.ProgressState;
import shared.recycler.adapter.paging.base.empty.EmptyViewConfig;

/**
 * The user's favourite posts, a page at a time from FavoriteManager; the list loads again when the
 * user's post favourites change (a ProgressState of type 2).
 */
public class BaseMyFavoriteFragment extends Fragment {
    private FragmentCommonListBinding binding;
    private MyFavoriteAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCommonListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MyFavoriteAdapter();
        EmptyViewConfig emptyView = new EmptyViewConfig();
        emptyView.setContext(requireContext());
        emptyView.setEmptyText(getString(R.string.my_favorite_empty));
        adapter.setEmptyView(emptyView);
        // A failed or non-zero answer ends in callback.onError.
        adapter.setLoadMoreListener((page, pageSize, callback) -> FavoriteManager.holder.getInstance().loadFavoritePosts(page, pageSize, callback));
        binding.fragmentCommonListReal.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.fragmentCommonListReal.setAdapter(adapter);
    }

    /** Reloads the list after a favourite is removed; MyFavoriteActivity hands the events on. */
    public void onFavoriteChangeEvent(ProgressState progressState) {
        // Any type 2 state reloads the list, not just removals, since adds and the first fetch's
        // answer post one too. Example: the first page load sends the type 2 fetch, whose answer
        // posts a state and reloads once. The reload finds the type already in the mirror and
        // sends no fetch, so the reload does not repeat.
        if (progressState.getCount() == 2) {
            adapter.reload();
        }
    }
}
