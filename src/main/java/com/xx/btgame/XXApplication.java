package com.xx.btgame;

import android.app.Application;

/**
 * The app's start: runs the setup that the rest of the app expects to have happened.
 */
public class XXApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
