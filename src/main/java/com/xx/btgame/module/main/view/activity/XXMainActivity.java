/*
 * Hosts three tab pages in one container and switches among them by hiding and showing fragments
 * tagged "tab0" to "tab2", so each page keeps its state while hidden. The selected index is saved
 * under "tab" and restored when the activity is recreated. EventBus events can switch tabs or warn
 * that the network is lost. instance points at the live activity from onCreate until its
 * onDestroy.
 */
package com.xx.btgame.module.main.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.xx.btgame.module.main.view.fragment.MainMineFragment;
import com.xx.btgame.module.main.view.fragment.MainRecommendFragment;
import com.xx.btgame.module.find_game.view.fragment.MainFindGameFragment;
import com.xx.btgame.view.activity.BaseActivity;
import com.xxsy.btgame.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.NetworkMonitor;
import app.event.OrderHolder;
import app.event.TaskState;

/**
 * The main screen: the home, find-game and mine tabs above a bottom tab bar.
 */
public class XXMainActivity extends BaseActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_FIND_GAME = 1;
    public static final int TAB_MINE = 2;

    /**
     * Cleared in onDestroy only if it still points at this activity, so a newer activity created
     * before the old one is destroyed keeps its reference.
     */
    public static XXMainActivity instance;

    private final View[] tabs = new View[3];
    /**
     * Starts at -1 so the first selectTab call is never skipped as a repeat.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        tabs[TAB_HOME] = findViewById(R.id.main_tab_home);
        tabs[TAB_FIND_GAME] = findViewById(R.id.main_tab_find_game);
        tabs[TAB_MINE] = findViewById(R.id.main_tab_mine);
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        // After recreation the fragment manager has already restored the tagged pages. selectTab
        // then finds them by tag and shows the saved tab instead of adding copies.
        selectTab(savedInstanceState == null ? TAB_HOME : savedInstanceState.getInt("tab", TAB_HOME));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", currentTab);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Shows the tab's page, creating it the first time, and marks its button selected. */
    public void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            Fragment page = manager.findFragmentByTag("tab" + i);
            if (i == index) {
                if (page == null) {
                    // A page is created only the first time its tab is chosen. For example, going
                    // to home and then to mine creates tab0 and then tab2, and tab1 is not created
                    // until it is chosen.
                    transaction.add(R.id.main_content, createTab(i), "tab" + i);
                } else {
                    transaction.show(page);
                }
            } else if (page != null) {
                transaction.hide(page);
            }
        }
        // Committing now means the tagged fragment exists before the next selectTab looks it up.
        // Allowing state loss lets an event switch tabs even after the state has been saved.
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case TAB_HOME:
                return new MainRecommendFragment();
            case TAB_FIND_GAME:
                return new MainFindGameFragment();
            default:
                // Any index other than 0 and 1 gets the mine page.
                return new MainMineFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(OrderHolder event) {
        if (event.order == NetworkMonitor.NETWORK_NONE) {
            Toast.makeText(this, R.string.gp_game_no_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpToMainDiscoverFindGameTabEvent(TaskState event) {
        // Any TaskState event switches to the find-game tab, whatever it contains.
        selectTab(TAB_FIND_GAME);
    }
}
