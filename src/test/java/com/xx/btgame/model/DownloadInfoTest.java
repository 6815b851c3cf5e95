/*
 * Round-trips DownloadInfo's file storage under Robolectric. First, one game's download record is
 * written under a task id and read back field by field. Then a list of games is written to
 * needUpdate.config under StoragePaths.downloadConfigPath and read back. game builds a GameInfo
 * whose icon URL is the name plus ".png", so two calls with the same name give equal messages, and
 * equality can be checked across the round trip.
 */
package com.xx.btgame.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.config.StoragePaths;
import app.data.proto.GameBaseInfo;
import app.data.proto.GameInfo;
import common.proto.game.GameIcon;

@RunWith(RobolectricTestRunner.class)
public class DownloadInfoTest {

    private static GameInfo game(String name) {
        return GameInfo.newBuilder().setBase(GameBaseInfo.newBuilder().setAppName(name)
                .setIcon(GameIcon.newBuilder().setUrl(name + ".png"))).build();
    }

    @Test
    public void recordAndUpdateListRoundTripThroughTheirFiles() throws Exception {
        assertEquals(true, DownloadInfo.saveXxSoftDataInFile(game("Sea"), "task1", "12:00", 42L, true, false));
        DownloadInfo read = DownloadInfo.initSoftDataFromFile("task1");
        assertEquals("Sea", read.mTitleName);
        assertEquals(42L, read.mFinishTimeMili);
        // The record holds the game as serialized bytes in mSoftData; parsing them must give a
        // message equal to a freshly built one.
        assertEquals(game("Sea"), GameInfo.parseFrom(read.mSoftData));

        String path = StoragePaths.downloadConfigPath + "needUpdate.config";
        ArrayList<GameInfo> games = new ArrayList<>(Arrays.asList(game("Sea"), game("Sky")));
        assertEquals(true, DownloadInfo.saveNeedUpdateGamesToFile(games, path));
        // ArrayList equality compares element by element, so the read must keep both the games and
        // their order.
        assertEquals(games, DownloadInfo.readNeedUpdateGamesFromFile(path));
    }
}
