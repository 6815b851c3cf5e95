/*
 * Checks the back-to-game floating window. The test registers a fake game with an icon and a
 * launcher activity, then starts an activity carrying the game's package, app id and task id.
 * Floating views are found through the shadow window manager. The window also appears over a
 * second activity started without extras. Clicking it records event 1044 and removes it from every
 * activity, and its close button records 1045. Events are read from AnalyticsService's records,
 * newest last.
 */
package floating.window;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.xxsy.btgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import stat.analytics.AnalyticsService;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

    /**
     * An added window counts as the floating window when it contains R.id.close. Any other window
     * the activities add is ignored.
     */
    private static List<View> floatViews(Activity activity) {
        List<View> views = new ArrayList<>();
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getWindowManager());
        for (View view : windowManager.getViews()) {
            if (view.findViewById(R.id.close) != null) {
                views.add(view);
            }
        }
        return views;
    }

    private static String lastEvent() {
        List<AnalyticsService.Record> records = AnalyticsService.getRecords();
        // Takes the newest record, and throws when nothing has been recorded yet.
        return records.get(records.size() - 1).toString();
    }

    @Test
    public void showsOverTwoActivitiesTheButtonGoesBackAndCloseHidesIt() {
        // The fake game gets application info, an icon and a launcher activity matching MAIN and
        // LAUNCHER, so package manager lookups for it succeed.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.installPackage(game);
        packageManager.setApplicationIcon(game.packageName, new ColorDrawable());
        ComponentName launcher = new ComponentName(game.packageName, game.packageName + ".Main");
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, main);
        Intent fromGame = new Intent(RuntimeEnvironment.getApplication(), Activity.class)
                .putExtra(BackToGameCallbacks.EXTRA_PKG_NAME, "com.example.game")
                .putExtra(BackToGameCallbacks.EXTRA_APP_ID, "77")
                .putExtra(BackToGameCallbacks.EXTRA_TASK_ID, 7);
        Activity first = Robolectric.buildActivity(Activity.class, fromGame).setup().get();
        assertEquals(1, floatViews(first).size());

        // The second activity carries no extras but still gets the window, so once shown it
        // follows every activity.
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        List<View> shown = floatViews(second);
        assertEquals(1, shown.size());
        // Idling the main looper lets layout run, so close has a size before it is measured.
        ShadowLooper.idleMainLooper();
        // Both show: the close button with a size to tap, and the back text.
        View close = shown.get(0).findViewById(R.id.close);
        assertEquals(true, close.getWidth() > 0 && close.getHeight() > 0);
        assertEquals("返回游戏", ((TextView) shown.get(0).findViewById(R.id.back_to_sdk)).getText().toString());

        // The button: back to the game's task, and the button goes from every activity.
        shown.get(0).performClick();
        // The record's text is the event code followed by a map of appId and pkgName.
        assertEquals("1044 {appId=77, pkgName=com.example.game}", lastEvent());
        assertEquals(0, floatViews(second).size());
        assertEquals(0, floatViews(first).size());

        // Opened from the game again; close hides it.
        Activity third = Robolectric.buildActivity(Activity.class, fromGame).setup().get();
        floatViews(third).get(0).findViewById(R.id.close).performClick();
        assertEquals("1045 {appId=77, pkgName=com.example.game}", lastEvent());
        assertEquals(0, floatViews(third).size());
    }
}
