package com.xx.btgame;

import android.app.Application;

import app.base.util.ApplicationUtils;
import app.config.ServerUrls;
import app.init.InitManager;

/**
 * The app's start: runs the setup that the rest of the app expects to have happened.
 */
public class XXApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationUtils.init(this);
        ServerUrls.instance.selectEnvironment(false);
        // The home data (tabs, banners, search keys, popup ads) fills app.common.InitConfig.
        InitManager.INSTANCE.requestInit();
    }
}
