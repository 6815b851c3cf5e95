/*
 * Base fragment that turns lifecycle callbacks into page events. The first onResume after a view
 * is created calls pageLazyStart and later ones call pageStart, while onPause calls pageEnd. All
 * three run only once onViewCreated has set viewCreated. onDestroyView resets both flags, so a
 * recreated view counts as a first show again. It also switches status bar icons between light and
 * dark, saving the previous system UI flags for restoreSystemUi, and reports itself active while
 * its activity is alive.
 */
package com.xx.btgame.module.common.view.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import util.log.AppLog;
import proto.client.ActiveScreen;

import kotlin.jvm.internal.Intrinsics;

public class BasePageFragment extends Fragment implements ActiveScreen {
    /**
     * Set in onViewCreated and cleared in onDestroyView; page callbacks are skipped while it is
     * false.
     */
    public boolean viewCreated;
    /**
     * True until the first onResume after a view is created, and chooses pageLazyStart over
     * pageStart.
     */
    public boolean firstShow = true;
    /**
     * System UI flags saved by the last setLightStatusBar or setDarkStatusBar call. A value of -1
     * means nothing is saved, and restoreSystemUi then does nothing.
     */
    public int savedUiVisibility = -1;
    /**
     * When true, lifecycle and page events are passed to AppLog.e with the subclass's simple name.
     */
    public boolean logEnabled;

    public boolean isPageTrackingEnabled() {
        return false;
    }

    public void pageStart() {
        if (logEnabled) {
            AppLog.e("BasePageFragment", this.getClass().getSimpleName() + " onPageStart");
        }
    }

    public void pageLazyStart() {
        if (logEnabled) {
            AppLog.e("BasePageFragment", this.getClass().getSimpleName() + " onPageLazyStart");
        }
    }

    public void pageEnd() {
        if (logEnabled) {
            AppLog.e("BasePageFragment", this.getClass().getSimpleName() + " onPageEnd");
        }
    }

    public void onPageDetach() {
    }
    /**
     * Writes back the flags saved by the last status bar change, and does nothing without an
     * attached activity or window.
     */
    public void restoreSystemUi() {
        if (savedUiVisibility != -1) {
            Activity activity = getActivity();
            View decorView = null;
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    decorView = window.getDecorView();
                }
            }
            if (decorView != null) {
                decorView.setSystemUiVisibility(savedUiVisibility);
            }
        }
    }
    /**
     * Saves the current flags, then replaces them all with the light status bar flag alone,
     * clearing any other flags. Does nothing below API 23 (M).
     */
    public void setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Activity activity = getActivity();
            View decorView = null;
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    decorView = window.getDecorView();
                }
            }
            // If no decor view can be reached, -1 is stored and a later restoreSystemUi does
            // nothing. Calling this twice in a row saves the light flag itself, so the flags from
            // before the first call are lost.
            savedUiVisibility = decorView != null ? decorView.getSystemUiVisibility() : -1;
            activity = getActivity();
            View decorView2 = null;
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    decorView2 = window.getDecorView();
                }
            }
            if (decorView2 != null) {
                decorView2.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * Works like setLightStatusBar, but sets SYSTEM_UI_FLAG_VISIBLE (0), which clears every flag,
     * including the light status bar one.
     */
    public void setDarkStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Activity activity = getActivity();
            View decorView = null;
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    decorView = window.getDecorView();
                }
            }
            savedUiVisibility = decorView != null ? decorView.getSystemUiVisibility() : -1;
            activity = getActivity();
            View decorView2 = null;
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    decorView2 = window.getDecorView();
                }
            }
            if (decorView2 != null) {
                decorView2.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * Active only while attached to an activity that is neither finishing nor destroyed.
     */
    @Override public boolean isActive() {
        Activity activity = getActivity();

        if (activity == null) {
            return false;
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (logEnabled) {
            AppLog.e("BasePageFragment", this.getClass().getSimpleName() + " onDestroyView");
        }
        super.onDestroyView();
        // Reset so that onResume treats the next created view as a first show.
        firstShow = true;
        viewCreated = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause before the view exists, or after it is destroyed, sends no pageEnd.
        if (!viewCreated) {
            return;
        }
        pageEnd();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (logEnabled) {
            AppLog.e("BasePageFragment", this.getClass().getSimpleName() + " onViewCreated");
        }
        super.onViewCreated(view, savedInstanceState);
        this.viewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!viewCreated) {
            return;
        }
        // The first resume after onViewCreated calls pageLazyStart. A resume after a later onPause
        // calls pageStart, until onDestroyView sets firstShow back to true.
        if (firstShow) {
            pageLazyStart();
        } else {
            pageStart();
        }
        this.firstShow = false;
    }
}
