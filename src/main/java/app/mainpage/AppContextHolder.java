/*
 * Tracks which activities are alive through lifecycle callbacks that init registers: each activity
 * is added when created and removed when destroyed. The list is filled only after init has run, so
 * an activity created before that is never in it. All callers share one static list, and
 * getActivities hands out a copy, so a caller can iterate it while activities come and go.
 * getContext just forwards to ApplicationUtils.
 */
package app.mainpage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.base.util.ApplicationUtils;

/**
 * The application context and the activities that are alive, oldest first. init registers the
 * lifecycle callbacks that keep the list; XXApplication calls it at the start.
 */
public final class AppContextHolder {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private AppContextHolder() {
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // remove drops the first equal entry, so a destroyed activity keeps no reference
                // in the list.
                ACTIVITIES.remove(activity);
            }
        });
    }

    public static Context getContext() {
        return ApplicationUtils.getContext();
    }

    /** A copy of the live activities, the most recently created last. */
    public static List<Activity> getActivities() {
        return new ArrayList<>(ACTIVITIES);
    }
}
