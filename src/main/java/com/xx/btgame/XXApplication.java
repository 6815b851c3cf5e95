/*
 * Sets up the process when the app starts. It installs the indexed default EventBus, initialises
 * shared helpers and storage paths, chooses the server environment, asks for the home data and
 * starts posting network changes. The bus is installed before anything else, so
 * EventBus.getDefault returns the indexed bus for later posts such as the receiver's.
 */
package com.xx.btgame;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import app.base.util.ApplicationUtils;
import app.config.ServerUrls;
import app.config.StoragePaths;
import app.common.NetworkMonitor;
import app.config.TestSwitchState;
import app.event.OrderHolder;
import app.eventbus.EventBusIndex;
import app.init.InitManager;
import app.mainpage.AppContextHolder;
import floating.window.BackToGameCallbacks;

/**
 * The app's start: runs the setup that the rest of the app expects to have happened.
 */
public class XXApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            EventBus.builder().addIndex(new EventBusIndex()).installDefaultEventBus();
        } catch (EventBusException installedBefore) {
            // One default bus a process: an Application created again in the same process (as
            // under tests) keeps the one installed first, which already has the index.
        }
        // Both helpers get the Application itself, which lives as long as the process.
        ApplicationUtils.init(this);
        AppContextHolder.init(this);
        // The floating back-to-game window, over every activity while a game's task is set.
        registerActivityLifecycleCallbacks(new BackToGameCallbacks());
        // Production, unless the test switch stored under KEY_TEST_SWITCH_URL says otherwise.
        TestSwitchState.switchInitialized = true;
        ServerUrls.instance.selectEnvironment(false);
        StoragePaths.instance.initPaths(this);
        // The home data (tabs, banners, search keys, popup ads) fills app.common.InitConfig.
        InitManager.INSTANCE.requestInit();
        // Each network change is posted as OrderHolder with NetworkMonitor's type of the new network.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Runs on the main thread for every connectivity broadcast for as long as the
                // process lives, posting a new event each time.
                OrderHolder event = new OrderHolder();
                event.setOrder(NetworkMonitor.Companion.getNetworkType(context));
                EventBus.getDefault().post(event);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
