/*
 * Reaches the download centre two ways. The first test goes from a home banner to a game's detail
 * page, downloads there, opens the centre through the home entry and taps the downloaded row to
 * install, then checks that the neighbouring entry opens the try-play screen. The second seeds
 * storage with a finished package, its record and an update list, then opens the centre through
 * GameNavigator. It then updates all and drives the pause-all / start-all control and a row's
 * close button. Intents are popped in order from the application's queue by nextStarted, so each
 * read must follow the tap that started it.
 */
package com.xx.btgame.module.download;

import static com.xx.btgame.module.common.view.holder.HolderCommonDownloadGameTest.searchGame;
import static start.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.model.DownloadInfo;
import com.xx.btgame.module.download.view.DownloadCenterActivity;
import com.xx.btgame.module.game_detail.view.activity.GameDetailActivity;
import com.xx.btgame.module.main.view.activity.XXMainActivity;
import com.xx.btgame.module.main.view.widget.BannerViewHolder;
import com.xx.btgame.module.task.view.activity.TryPlayTaskActivity;
import com.xxsy.btgame.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.common.GameNavigator;
import app.common.InitConfig;
import app.config.StoragePaths;
import app.data.proto.GameInfo;
import lib.app.core.base.download.manager.DownloadManager;
import start.FileProviders;

/** The download centre with its downloads and updates pages, reached as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCenterActivityTest {

    @Before
    @After
    public void forgetFileProviderFolders() throws Exception {
        FileProviders.forgetFolders();
    }

    /**
     * Returns the first view in depth-first order whose text equals text exactly, or null. The
     * loop condition repeats the ViewGroup check, so leaves run no iterations.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent nextStarted() {
        // Pops the oldest unread started intent, so repeated calls see successive starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void gameDownloadedOnItsDetailPageIsInTheCentreOfTheDownloadEntranceAndInstalls() throws Exception {
        InitConfig.homeTabs = null;
        XXMainActivity main = Robolectric.buildActivity(XXMainActivity.class).setup().get();
        // The home list and its quick-entry labels load asynchronously, so both must exist before
        // the banner is used.
        await(() -> main.findViewById(R.id.rv_recommend_list) != null && find(main.findViewById(R.id.rv_recommend_list), "下载管理") != null);
        RecyclerView home = main.findViewById(R.id.rv_recommend_list);
        ((BannerViewHolder) home.findViewHolderForAdapterPosition(0)).itemViews.get(0).findViewById(R.id.banner_image).performClick();
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, nextStarted()).setup().get();
        await(() -> detail.findViewById(R.id.download_progress_bar_game_detail) != null);
        TextView download = detail.findViewById(R.id.download_progress_bar_game_detail);
        download.performClick();
        // Waits until the download started on the detail page has finished.
        await(() -> download.getText().toString().equals("已下载"));

        ((View) find(home, "下载管理").getParent()).performClick();
        DownloadCenterActivity centre = Robolectric.buildActivity(DownloadCenterActivity.class, nextStarted()).setup().get();
        // Opening from the entry selects indicator 1; the click on indicator 0 then shows the
        // downloads page.
        assertTrue(centre.binding.downloadIndicator.getChildAt(1).isSelected());
        centre.binding.downloadIndicator.getChildAt(0).performClick();
        RecyclerView rows = centre.findViewById(R.id.download_recycler_view);
        // Exactly one row: the game just downloaded on the detail page.
        await(() -> rows.getChildCount() == 1);
        assertEquals(detail.softData.getBase().getAppName(), rowText(rows, 0, R.id.gp_game_download_man_item_name));
        rows.getChildAt(0).findViewById(R.id.gp_game_download_main_item_download_pb).performClick();
        // Tapping the finished row's button starts an ACTION_VIEW intent for the package.
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());

        ((View) find(home, "试玩任务").getParent()).performClick();
        assertEquals(TryPlayTaskActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void centreListsTasksAndRecordsWithStopStartAllAndCloseAndTheUpdates() throws Exception {
        // What a finished download of an earlier run left: the package and its record.
        GameInfo saved = searchGame("剑侠");
        // 2000 bytes stand as a finished package at the manager's path for this game.
        Files.write(new File(DownloadManager.getPackagePath(saved)).toPath(), new byte[2000]);
        // Writes a record keyed by the game id, as a finished download leaves it.
        DownloadInfo.saveXxSoftDataInFile(saved, String.valueOf(saved.getBase().getGameId()), "2024-06-01 10:00", 1717207200000L, false, false);
        GameInfo update = searchGame("星际");
        // The update list is written to the file that the update page reads, named by its
        // constant.
        DownloadInfo.saveNeedUpdateGamesToFile(new ArrayList<>(List.of(update)),
                StoragePaths.downloadConfigPath + DownloadCenterActivity.UpdatePage.NEED_UPDATE_FILE);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        GameNavigator.openDownloadCenter(home, 1, "首页");
        DownloadCenterActivity centre = Robolectric.buildActivity(DownloadCenterActivity.class, nextStarted()).setup().get();
        RecyclerView updates = centre.findViewById(R.id.update_man_recycler_view);
        // The one seeded update appears as the only row.
        await(() -> updates.getChildCount() == 1);
        assertEquals(update.getBase().getAppName(), rowText(updates, 0, R.id.gp_game_download_man_item_name));
        // Updating all starts a download for the update game, which the downloads page then lists.
        centre.findViewById(R.id.update_fragment_update_all).performClick();

        centre.binding.downloadIndicator.getChildAt(0).performClick();
        TextView count = centre.findViewById(R.id.download_manager_processing);
        TextView all = centre.findViewById(R.id.download_manager_start_or_stop_all);
        // Joins the in-progress label and the control's text: one active task, with the control
        // offering to pause all.
        assertEquals("正在下载（1） 全部暂停", count.getText() + " " + all.getText());
        all.performClick();
        // After pausing, the count drops to zero and the control offers to start all again.
        assertEquals("正在下载（0） 全部开始", count.getText() + " " + all.getText());
        all.performClick();
        RecyclerView rows = centre.findViewById(R.id.download_recycler_view);
        // Two rows: the update task at 0 and the seeded record at 1. The wait lasts until row 0 is
        // finished.
        await(() -> rows.getChildCount() == 2 && rowText(rows, 0, R.id.gp_game_download_main_item_download_pb).equals("已下载"));
        assertEquals(update.getBase().getAppName(), rowText(rows, 0, R.id.gp_game_download_man_item_name));
        // 2000 bytes are shown as 2.00 kB for both the finished and the total size, so sizes are
        // divided by 1000.
        assertEquals("剑侠奇缘 已下载 2.00 kB/2.00 kB", rowText(rows, 1, R.id.gp_game_download_man_item_name) + " "
                + rowText(rows, 1, R.id.gp_game_download_main_item_download_pb) + " " + rowText(rows, 1, R.id.gp_game_download_man_item_finish_size));
        // The update page's row shows the finished state as well.
        assertEquals("已下载", rowText(updates, 0, R.id.gp_game_download_main_item_download_pb));

        rows.getChildAt(1).findViewById(R.id.gp_game_download_main_item_close).performClick();
        await(() -> rows.getChildCount() == 1);
        // Closing the row also removes its record file, found at the config path plus the game id
        // plus ".config".
        assertFalse(new File(StoragePaths.downloadConfigPath + saved.getBase().getGameId() + ".config").exists());
    }
}
