/*
 * Builds the same FileProvider content URI as ApkUriProvider, from the package name plus
 * ".fileProvider", for the install that UpdateDialogActivity starts automatically the moment a
 * download completes.
 */
package com.xx.btgame.view.activity;

import android.app.Application;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.base.util.ApplicationUtils;
import lib.sdk.install.apk.ApkInstaller;

import java.io.File;

public final class RetryApkUriProvider implements ApkInstaller.UriProvider {
    public static final RetryApkUriProvider instance = new RetryApkUriProvider();

    private RetryApkUriProvider() {
    }

    @Override
    public final Uri getUriForFile(File file) {
        Application application = ApplicationUtils.getApplication();
        StringBuilder sb = new StringBuilder();
        sb.append(ApplicationUtils.getPackageName());
        sb.append(".fileProvider");
        return FileProvider.getUriForFile(application, sb.toString(), file);
    }
}
