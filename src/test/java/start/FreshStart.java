/*
 * Resets app state in a fixed order when Robolectric sets up the application state for each test.
 * It first waits for background work to end, under one shared 10-second deadline. Only then does
 * it drop static references: it nulls instance holders, clears the held activities and resets
 * singletons. Other code may already hold those singletons, so they are renewed in place, not
 * replaced. Any reflective failure or interrupt is rethrown unchecked, so a reset that cannot
 * finish stops the test.
 */
package start;

import com.xx.btgame.model.UserInfo;
import com.xx.btgame.module.favorite.manager.FavoriteManager;
import com.xx.btgame.module.main.view.activity.XXMainActivity;
import com.xx.btgame.view.activity.UpdateDialogActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.concurrent.ThreadPoolExecutor;

import app.callback.UserCenterEngine;
import app.common.AppConfig;
import app.common.InitConfig;
import app.common.UnreadMessageManager;
import app.common.UserInfoManager;
import app.community.session.UserSession;
import app.core.ThreadPool;
import app.init.InitManager;
import app.mainpage.AppContextHolder;
import app.mainpage.MainPageHelper;
import app.pay.sdk.manager.state.PayState;
import core.game.app.module.pay.dispatch.PayResultDispatcher;
import core.game.client.module.social.like.LikeRepository;
import e.a0.a.e.b.exchange.AccountExchangeManager;
import floating.window.FloatWindow;
import kotlin.Lazy;
import lib.app.core.base.download.manager.DownloadManager;
import shared.app.main.module.gamedetail.sort.SortTypeStore;

/**
 * Before each test, cuts off what the earlier tests left in this JVM, so that each test starts as
 * a fresh start of the app would. Robolectric keeps the app's static state from test to test and
 * closes no screen: the earlier screens stay on the event bus and in the app's singletons, their
 * requests may still be running, and the singletons keep the earlier login and what they learnt.
 * Registered beside AnimationClockReset; it runs before the test's Application is made.
 */
public final class FreshStart implements TestEnvironmentLifecyclePlugin {
    /**
     * Bound on the whole of awaitBackgroundWork: the pool wait and the thread joins share it, and
     * work still running after it is not waited for.
     */
    private static final long WAIT_MS = 10_000;

    @Override
    public void onSetupApplicationState() {
        try {
            // Requests and downloads still running end first: Robolectric empties the main looper
            // right after this plugin, which drops their answers.
            awaitBackgroundWork();
            // The bus with the earlier subscribers goes; the app's start installs a new one.
            set(EventBus.class, "defaultInstance", null);
            set(UnreadMessageManager.class, "instance", null);
            // The earlier screens and their callbacks, as the singletons hold them.
            ((Collection<?>) get(AppContextHolder.class, null, "ACTIVITIES")).clear();
            XXMainActivity.instance = null;
            set(MainPageHelper.class, "dialog", null);
            // Made on first use: only those made already are made anew.
            for (Lazy<?> made : new Lazy<?>[]{(Lazy<?>) get(UserCenterEngine.class, null, "engineLazy"),
                    (Lazy<?>) get(FloatWindow.class, null, "floatLazy")}) {
                // The check keeps this reset from building an instance itself: getValue on an
                // uninitialized Lazy would run its initializer.
                if (made.isInitialized()) {
                    renew(made.getValue());
                }
            }
            // What the earlier run knew: its login, the user's mirrors, tasks, answers and choices.
            UserInfoManager.INSTANCE.setUserInfo(new UserInfo());
            set(UserSession.class, "instance", null);
            // Each object keeps its identity, so references held elsewhere still reach it, but its
            // instance fields are swapped for those of a newly built instance.
            for (Object singleton : new Object[]{InitManager.INSTANCE, DownloadManager.getInstance(),
                    PayResultDispatcher.getInstance(), PayState.getInstance(), FavoriteManager.holder.getInstance(),
                    LikeRepository.getInstance(), SortTypeStore.getInstance(), AccountExchangeManager.Companion.getInstance()}) {
                renew(singleton);
            }
            // Fields are set without setAccessible, so each must be accessible and non-final, and
            // either int or a reference type; any other field makes set throw and the setup fails.
            for (Field field : InitConfig.class.getDeclaredFields()) {
                field.set(null, field.getType() == int.class ? (Object) 0 : null);
            }
            AppConfig.isUpdating = false;
            UpdateDialogActivity.mResponseUpdate = null;
        } catch (ReflectiveOperationException | InterruptedException e) {
            // For example, a renamed field or a class without a no-argument constructor stops the
            // setup here, instead of leaving stale state for the test.
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the app's pool and the download threads have nothing running. */
    private static void awaitBackgroundWork() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadPool.getExecutor();
        long end = System.currentTimeMillis() + WAIT_MS;
        // Polls every 10 ms and stops only when no task is active and the queue is empty, or when
        // the deadline passes.
        while (System.currentTimeMillis() < end && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty())) {
            Thread.sleep(10);
        }
        // Download threads are found by their name among all live threads. Each join waits only
        // what remains of the deadline, with a floor of 1 ms because join(0) would wait forever.
        // With 300 ms left this is join(300); after the deadline it is join(1).
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("download-")) {
                thread.join(Math.max(1, end - System.currentTimeMillis()));
            }
        }
    }

    /** Gives the singleton the fields of a new instance of its class, as a fresh start makes it. */
    private static void renew(Object singleton) throws ReflectiveOperationException {
        // The no-argument constructor may be private, and it runs in full, together with anything
        // it does beyond setting fields.
        Constructor<?> constructor = singleton.getClass().getDeclaredConstructor();
        constructor.setAccessible(true);
        Object fresh = constructor.newInstance();
        // Walks up to Object so that fields declared in superclasses are copied too. Static fields
        // are skipped because they belong to the class, including the holder of the singleton
        // itself.
        for (Class<?> type = singleton.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    // Final instance fields are written as well, since setAccessible lifts the
                    // final check for non-static fields.
                    field.set(singleton, field.get(fresh));
                }
            }
        }
    }

    private static Object get(Class<?> type, Object owner, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
