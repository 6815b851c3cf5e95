/*
 * Builds the favourites screen in code: a title bar above a container that holds
 * BaseMyFavoriteFragment. While the activity lives, it relays FavoriteManager's ProgressState
 * events to that fragment. The fragment does no EventBus work itself; the activity registers in
 * onCreate and unregisters in onDestroy.
 */
package com.xx.btgame.module.favorite.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.xx.btgame.module.favorite.view.fragment.BaseMyFavoriteFragment;
import com.xx.btgame.view.activity.BaseActivity;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.ProgressState;

/** My favourites: the title bar over the favourite posts list, which follows favourite changes. */
public class MyFavoriteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CommonTitleBar titleBar = new CommonTitleBar(this);
        titleBar.setTitle(R.string.my_favorite_title);
        titleBar.setLeftImgOnClickListener(v -> finish());
        root.addView(titleBar);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.my_favorite_container);
        // Height 0 with weight 1 lets the container fill all the space under the title bar.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.my_favorite_container, new BaseMyFavoriteFragment()).commitNow();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A favourite changed elsewhere (posted by FavoriteManager): the list shows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteChangeEvent(ProgressState progressState) {
        BaseMyFavoriteFragment list = (BaseMyFavoriteFragment) getSupportFragmentManager().findFragmentById(R.id.my_favorite_container);
        // The view check matters: the fragment creates its adapter in onViewCreated, so before a
        // view exists its reload would meet a null adapter.
        if (list != null && list.getView() != null) {
            list.onFavoriteChangeEvent(progressState);
        }
    }
}
