/*
 * Exercises a game row's download button against the server. searchGame fetches a real GameInfo
 * through the search request, and row inflates and binds a holder the way the list does. The first
 * test records every label the button shows during a download, then checks the package file at the
 * manager's path and the record saved under the game id. The second binds a fresh row for the same
 * game and checks that a tap now starts an install intent. FileProviders folders are forgotten
 * around each test so no test sees another's registrations.
 */
package com.xx.btgame.module.common.view.holder;

import static start.Waits.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.xxsy.btgame.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.FileProviders;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipFile;

import app.data.proto.GameInfo;
import com.xx.btgame.model.DownloadInfo;
import app.event.SoftDataWrapper;
import app.event.TagItem;
import app.proto.net.RequestCallback;
import app.proto.net.RequestResult;
import app.search.proto.SearchProto;
import app.search.SearchRequests;
import lib.app.core.base.download.manager.DownloadManager;

/** A game row's download button downloads the game's package from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HolderCommonDownloadGameTest {


    /**
     * Runs both before and after each test, so leftovers from an earlier class or test are cleared
     * too.
     */
    @Before
    @After
    public void forgetFileProviderFolders() throws Exception {
        FileProviders.forgetFolders();
    }

    /** The first game the server finds for key, as the search screen gets it. */
    public static GameInfo searchGame(String key) throws InterruptedException {
        // The reference carries the first game out of the callback to the polling await. onFailure
        // leaves it null, so only a successful search ends the wait.
        AtomicReference<GameInfo> game = new AtomicReference<>();
        SearchRequests.search(key, 1, 10, new RequestCallback() {
            public void onSuccess(RequestResult result) {
                game.set(((SearchProto) result.getData()).getSearchRes().getGame(0));
            }
            public void onFailure(RequestResult result) { }
            public void onProgress(int current, int total) { }
        });
        await(() -> game.get() != null);
        return game.get();
    }

    /** A row of the list, bound to game as the list binds it. */
    private static HolderCommonDownloadGame row(GameInfo game) {
        // A null parent means the root's layout params from the XML are not applied, which is
        // enough for a holder that is never attached.
        HolderCommonDownloadGame holder = new HolderCommonDownloadGame(LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.holder_common_game_download_item, null));
        TagItem item = new TagItem();
        item.setData(new SoftDataWrapper().bind(game));
        holder.bindData(item);
        return holder;
    }

    @Test
    public void tapDownloadsThePackageShowingProgressAndSavesItsRecord() throws Exception {
        GameInfo game = searchGame("剑侠");
        HolderCommonDownloadGame holder = row(game);
        List<String> shown = new ArrayList<>();
        // The watcher is added after binding, so shown holds only the labels set from the click
        // onward, not the bound label.
        holder.binding.downloadButton.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });

        holder.binding.downloadButton.performClick();
        await(() -> holder.binding.downloadButton.getText().toString().equals("已下载"));

        // The first label after the click is the waiting label, before any progress is reported.
        assertEquals("等待中", shown.get(0));
        // The pattern matches 1 to 99 percent ("5%", "99%") but not "0%" or "100%", so this proves
        // at least one intermediate progress label was shown.
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.matches("[1-9]\\d?%")));
        assertEquals(List.of("100%", "已下载"), shown.subList(shown.size() - 2, shown.size()));
        // The downloaded package is a zip whose package.txt entry holds the package name.
        try (ZipFile zip = new ZipFile(DownloadManager.getPackagePath(game))) {
            assertEquals("com.example.jianxia", new String(zip.getInputStream(zip.getEntry("package.txt")).readAllBytes()));
        }
        // The record is read back using the game id as the task id.
        DownloadInfo record = DownloadInfo.initSoftDataFromFile(String.valueOf(game.getBase().getGameId()));
        assertEquals(String.valueOf(game.getBase().getGameId()), record.mTaskId);
        assertEquals(game, GameInfo.parseFrom(record.mSoftData));
        // A finished manual download has a finish time in both millisecond and text form, and
        // neither the auto flag nor the user-stop flag is set.
        assertTrue(record.mFinishTimeMili > 0 && !record.mFinishTime.isEmpty() && !record.mIsAuto && !record.mIsUserStop);
    }

    @Test
    public void downloadedGameBoundAgainShowsItAndATapInstallsIt() throws Exception {
        GameInfo game = searchGame("剑侠");
        HolderCommonDownloadGame first = row(game);
        first.binding.downloadButton.performClick();
        await(() -> first.binding.downloadButton.getText().toString().equals("已下载"));

        // A new holder bound to the same game picks up the finished state at bind time, with no
        // click.
        HolderCommonDownloadGame again = row(game);
        assertEquals("已下载", again.binding.downloadButton.getText().toString());
        again.binding.downloadButton.performClick();
        // The install intent is taken from the application's started-activity queue.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.xxsy.btgame.fileProvider", install.getData().getAuthority());
        assertEquals("com.example.jianxia.apk", install.getData().getLastPathSegment());
        // The read grant lets the installer open the content URI served by the app's file
        // provider.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
