package floating.window;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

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

    @Test
    public void showsOverTwoActivitiesAndCloseHidesIt() {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setApplicationIcon(game.packageName, new ColorDrawable());
        Intent fromGame = new Intent(RuntimeEnvironment.getApplication(), Activity.class)
                .putExtra(BackToGameCallbacks.EXTRA_PKG_NAME, "com.example.game")
                .putExtra(BackToGameCallbacks.EXTRA_TASK_ID, 7);
        Activity first = Robolectric.buildActivity(Activity.class, fromGame).setup().get();
        assertEquals(1, floatViews(first).size());

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        List<View> shown = floatViews(second);
        assertEquals(1, shown.size());
        ShadowLooper.idleMainLooper();
        // Both show: the close button with a size to tap, and the back text.
        View close = shown.get(0).findViewById(R.id.close);
        assertEquals(true, close.getWidth() > 0 && close.getHeight() > 0);
        assertEquals("返回游戏", ((TextView) shown.get(0).findViewById(R.id.back_to_sdk)).getText().toString());

        // Close with both activities alive: removed once, nothing left over either.
        shown.get(0).findViewById(R.id.close).performClick();
        assertEquals(0, floatViews(second).size());
        assertEquals(0, floatViews(first).size());
    }
}
