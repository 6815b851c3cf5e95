/*
 * Follows one download through a FloatCircleProgressBar bound to a game found by searchGame. A
 * second listener, registered after the ring, records the ring's value and the stored purchase
 * task id on each report. The download runs until the ring hides itself. Then the first report
 * must show 0, some report a value strictly between 0 and 100, and the end 100. The task id key
 * must hold "1002" at the first report and be empty once the download has finished.
 */
package com.xx.btgame.module.main.view.widget;

import static start.Waits.await;
import static com.xx.btgame.module.common.view.holder.HolderCommonDownloadGameTest.searchGame;
import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.data.proto.GameInfo;
import lib.app.core.base.download.manager.DownloadManager;
import lib.util.common.store.DataStoreHelper;

/** The floating ring follows its game's download and hides when it is finished. */
@RunWith(RobolectricTestRunner.class)
public class FloatCircleProgressBarTest {

    @Test
    public void ringShowsTheDownloadAndHidesWhenFinished() throws Exception {
        GameInfo game = searchGame("三国");
        FloatCircleProgressBar ring = new FloatCircleProgressBar(RuntimeEnvironment.getApplication(), null);
        ring.setSoftData(game);
        List<Float> values = new ArrayList<>();
        List<String> taskIds = new ArrayList<>();

        // Registered after the ring, so each report reaches it after the ring took it.
        DownloadManager.getInstance().registerListener(game.getBase().getPkgName(), info -> {
            values.add(ring.getValue());
            // The stored key is read on every report so that its value during the download can be
            // compared with its value at the end.
            taskIds.add(DataStoreHelper.get("KEY_PURCHASE_AMOUNT_TASK_ID"));
        });

        DownloadManager.getInstance().startDownload(game);
        await(() -> ring.getVisibility() == View.GONE);

        // The first report reaches the ring before any progress, so it records 0.
        assertEquals(0f, values.get(0), 0f);
        assertTrue(values.toString(), values.stream().anyMatch(value -> value > 0f && value < 100f));
        assertEquals(100f, ring.getValue(), 0f);
        assertEquals("1002", taskIds.get(0));
        // By the time the ring is hidden the key has been set back to an empty string.
        assertEquals("", DataStoreHelper.get("KEY_PURCHASE_AMOUNT_TASK_ID"));
    }
}
