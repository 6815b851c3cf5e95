/*
 * Starts the stub server once for the class, then builds the main activity on a fixed 360x640dp
 * xhdpi screen. Native graphics mode makes drawing produce real pixels. The run waits for the home
 * data, draws the decor view into a bitmap saved as PNG, and prints each visible non-empty text in
 * depth-first order.
 */
package start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xx.btgame.module.main.view.activity.XXMainActivity;

import app.common.InitConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: runs the app's launcher activity under Robolectric (the app's host
 * here), saves a screenshot to target/screen.png and prints the texts on the screen. Not a test:
 * its name keeps it out of the test run; `mvn -q test-compile exec:exec@start` runs it. The app
 * talks to the stub server (stubs/backend), started here before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before the activity, so the app's first requests have a server to reach.
        StubServerSetup.start();
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(XXMainActivity.class).setup().get();
        // Runs what setup posted to the main looper before polling begins.
        ShadowLooper.idleMainLooper();
        // The start's home-data request (InitManager.requestInit) answers through the main looper.
        for (int i = 0; i < 1000 && InitConfig.homeTabs == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory of the run.
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden view returns before its children are visited, so nothing inside a hidden group
        // is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
