/*
 * Runs the app's update check against the stub server through to UpdateDialogActivity. check asks
 * AppUpdater, asserts the update type the server returned, and for types from 101 up shows the
 * dialog, builds the started activity and returns the latest dialog. The tests change the static
 * AppConfig.versionCode to get different answers, and the After method restores it, since the
 * field outlives each test. The download test taps update, waits for the button's text to change,
 * then opens the file the install intent points to as a zip.
 */
package com.xx.btgame.view.activity;

import static start.Waits.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.xxsy.btgame.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipFile;

import app.common.AppUpdater;
import app.config.AppConfig;
import proto.AppApiProto;

/** The update check against the stub server, its dialog, the download and the install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogActivityTest {
    /**
     * Read when the test instance is made, before the test body changes the static field.
     */
    private final int versionCode = AppConfig.versionCode;

    @After
    public void restoreVersion() {
        AppConfig.versionCode = versionCode;
    }


    /** Checks as the main page does (types 101 to 103 open the dialog) and opens what it started. */
    private static Dialog check(int updateType) throws InterruptedException {
        AtomicReference<AppApiProto> answer = new AtomicReference<>();
        // true from checkUpdate means the request was sent. The callback's data is cast to
        // AppApiProto and stored for the wait.
        assertTrue(AppUpdater.checkUpdate((isOk, result) -> answer.set((AppApiProto) result.getData())));
        await(() -> answer.get() != null);
        assertEquals(updateType, answer.get().getUpdateInfo().getUpdateType());
        if (updateType >= 101) {
            AppUpdater.showUpdateDialog(RuntimeEnvironment.getApplication(), answer.get());
        }
        // The dialog activity is started from the application context, so its intent is recorded
        // on the application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (updateType == 0) {
            assertNull(started);
            return null;
        }
        // Robolectric only records the start, so the test builds UpdateDialogActivity from the
        // intent, and its dialog becomes the latest one.
        Robolectric.buildActivity(UpdateDialogActivity.class, started).setup();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void checkShowsTheDialogOnlyForANewerVersion() throws Exception {
        Dialog dialog = check(101);
        assertEquals("发现新版本", text(dialog, R.id.update_dialog_title));
        assertEquals("1. 新增游戏分类\n2. 修复已知问题", text(dialog, R.id.update_dialog_content));
        assertEquals("立即更新", text(dialog, R.id.update_dialog_btn_pos));
        assertEquals("以后再说", text(dialog, R.id.update_dialog_btn_neg));

        // At 350900, the same value as the downloaded package's version.txt, the server answers
        // type 0 and nothing is started.
        AppConfig.versionCode = 350900;
        assertNull(check(0));
    }

    @Test
    public void downloadWritesTheServersPackageAndInstallsIt() throws Exception {
        Dialog dialog = check(101);
        dialog.findViewById(R.id.update_dialog_btn_pos).performClick();
        // The download counts as finished once the positive button switches to its install text.
        await(() -> text(dialog, R.id.update_dialog_btn_pos).equals("立即安装"));
        assertEquals("已下载100%", text(dialog, R.id.update_dialog_download_pro));

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.xxsy.btgame.fileProvider", install.getData().getAuthority());
        // The downloaded file is found by the content URI's last segment within the downloads
        // path.
        File apk = new File(app.config.StoragePaths.downloadsPath, install.getData().getLastPathSegment());
        // The package still reads as an archive, with the channel stored in its comment.
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals("350900", new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes()));
            assertEquals("{\"channel\":350849}", zip.getComment());
        }
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        // versionCode 1 makes the server answer type 103, the forced update.
        AppConfig.versionCode = 1;
        Dialog dialog = check(103);
        assertEquals(View.GONE, dialog.findViewById(R.id.update_dialog_btn_neg).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // Even a direct back press leaves the forced dialog showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
