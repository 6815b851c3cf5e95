/*
 * Saves download records and a list of games waiting for update to local files, and reads them
 * back. Each task record is a whole DownloadInfo written with Java serialization to
 * downloadConfigPath + taskId + ".config". It is first written to a ".config.temp" file and then
 * moved into place, and initSoftDataFromFile reads that path back. The update list is a separate
 * binary file: an int count, then for each GameInfo an int byte length followed by its protobuf
 * bytes. It is written and read by the paired save and read methods and also goes through a
 * ".temp" file.
 */
package com.xx.btgame.model;

import app.config.StoragePaths;
import util.log.AppLog;
import app.data.proto.GameInfo;
import app.base.utils.FileUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class DownloadInfo implements Serializable {
    public static final String TAG = "DownloadInfo";
    /**
     * Kept fixed so stored .config files match this class. Changing it makes those files fail to
     * deserialize, and initSoftDataFromFile then returns an empty instance for them.
     */
    private static final long serialVersionUID = 6637071735654830345L;
    /**
     * Protobuf bytes of the GameInfo. It stays null when saveXxSoftDataInFile is given no
     * GameInfo.
     */
    public byte[] mSoftData;
    public String mTaskId = "";
    public String mIconUrl = "";
    public String mFinishTime = "";
    public long mFinishTimeMili = 0;
    public String mTitleName = "";
    public boolean mIsAuto = false;
    public boolean mIsUserStop = false;

    /**
     * 只构建包含软件数据、图标和名称的DownloadInfo，不含taskId、时间戳等其它信息
     */
    public static DownloadInfo buildTempSoftInfo(GameInfo gameInfo) {

        DownloadInfo tempSoftInfo = new DownloadInfo();
        // gameInfo must be non-null here, since there is no null check before its fields are read.
        tempSoftInfo.mSoftData = gameInfo.toByteArray();
        tempSoftInfo.mIconUrl = gameInfo.getBase().getIcon().getUrl();
        tempSoftInfo.mTitleName = gameInfo.getBase().getAppName();

        return tempSoftInfo;
    }

    /**
     * 把GameInfo数据保存到本地：先写入临时文件，再移动到正式的配置文件
     *
     * @param taskId     download taskId
     */
    public static boolean saveXxSoftDataInFile(GameInfo gameInfo, String taskId, String finishTime, long finishTimeMili, boolean isAuto, boolean isUserStop) {
        try {
            // The object goes to a temp sibling first, so a write that fails midway throws before
            // the move and the previous .config is left as it was.
            String tempPath = StoragePaths.downloadConfigPath + taskId + ".config.temp";
            DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.mTaskId = taskId;
            // A null gameInfo still produces a record with the task id, times and flags. Its soft
            // data stays null and its icon and title stay empty.
            if (gameInfo != null) {
                downloadInfo.mSoftData = gameInfo.toByteArray();
                downloadInfo.mIconUrl = gameInfo.getBase().getIcon().getUrl();
                downloadInfo.mTitleName = gameInfo.getBase().getAppName();
            }
            downloadInfo.mFinishTime = finishTime;
            downloadInfo.mFinishTimeMili = finishTimeMili;
            downloadInfo.mIsAuto = isAuto;
            downloadInfo.mIsUserStop = isUserStop;
            // Try-with-resources closes both streams before the move, so the moved file holds the
            // complete serialized object.
            try (FileOutputStream file = new FileOutputStream(tempPath);
                 ObjectOutputStream objectOutputStream = new ObjectOutputStream(file)) {
                objectOutputStream.writeObject(downloadInfo);
            }
            FileUtils.moveFile(tempPath, StoragePaths.downloadConfigPath + taskId + ".config");
            FileUtils.deleteFile(tempPath);
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    /**
     * Loads the record stored under taskId. A missing, unreadable or incompatible file gives a new
     * DownloadInfo with default fields rather than null, so callers must inspect fields such as
     * mTaskId to tell it apart from a real record.
     */
    public static DownloadInfo initSoftDataFromFile(String taskId) {
        DownloadInfo downloadInfo;
        try {
            String configPath = StoragePaths.downloadConfigPath + taskId + ".config";
            try (FileInputStream file = new FileInputStream(configPath);
                 ObjectInputStream objectInputStream = new ObjectInputStream(file)) {
                downloadInfo = (DownloadInfo) objectInputStream.readObject();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            downloadInfo = new DownloadInfo();
        }

        return downloadInfo;
    }

    /**
     * 保存整体待更新列表数据
     * 格式：游戏数量，随后依次为每个游戏数据的长度和内容
     */
    public static boolean saveNeedUpdateGamesToFile(ArrayList<GameInfo> games, String path) {
        // Same temp-then-move pattern as the per-task record, so a failed write does not replace
        // the existing file at path.
        String tempPath = path + ".temp";
        try {
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tempPath))) {
                // Layout example: two games of 120 and 85 bytes produce 4 + (4 + 120) + (4 + 85) =
                // 217 bytes.
                int gameSize = games.size();
                out.writeInt(gameSize);
                for (GameInfo gameInfo : games) {
                    byte[] softData = gameInfo.toByteArray();
                    int len = softData.length;
                    out.writeInt(len);
                    out.write(softData);
                    AppLog.e(TAG, "write len-->" + len);
                }
            }
            FileUtils.moveFile(tempPath, path);
            FileUtils.deleteFile(tempPath);
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.e(TAG, e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Reads back the list saveNeedUpdateGamesToFile wrote to path; empty when the file is missing
     * or unreadable.
     */
    public static ArrayList<GameInfo> readNeedUpdateGamesFromFile(String path) {
        ArrayList<GameInfo> games = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            int gameSize = in.readInt();
            for (int i = 0; i < gameSize; i++) {
                // Reads one length prefix per entry. readFully throws EOFException if the file
                // ends early, and that exception is caught below.
                byte[] softData = new byte[in.readInt()];
                in.readFully(softData);
                // parseFrom reports bad bytes with InvalidProtocolBufferException, which is an
                // IOException, so corrupt entries also reach the catch.
                games.add(GameInfo.parseFrom(softData));
            }
        } catch (IOException e) {
            AppLog.e(TAG, e.getMessage());
            // Games parsed before the failure are discarded, so a partly damaged file yields an
            // empty list rather than a partial one.
            games.clear();
        }
        return games;
    }
}
