package com.xx.btgame;

import android.app.Application;

import app.base.util.ApplicationUtils;
import app.config.ServerUrls;
import app.config.StoragePaths;
import app.config.TestSwitchState;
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
    }
}
