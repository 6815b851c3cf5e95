/*
 * Works out the app's storage locations once from a Context and keeps them in static path fields.
 * initPaths sets the two roots and creates them, derives each file and folder path, and then
 * migrates two legacy files into their new locations. Only after that does it create the remaining
 * folders and empty files. The migration comes after the paths are assigned because it reads
 * oldDeviceInfoSdcardPath, flamingoDeviceConfigPath and userInfoPath. Exceptions are printed and
 * swallowed, so a failed folder, copy or file step does not stop initialization.
 */
package app.config;

import android.content.Context;
import android.os.Environment;

import app.base.util.ApplicationUtils;
import app.base.utils.FileUtils;
import util.log.AppLog;
import app.base.utils.permission.PermissionChecker;

import java.io.File;
import java.io.IOException;

/**
 * 存储路径管理
 */
public final class StoragePaths {
    public static final StoragePaths instance = new StoragePaths();

    /** 登录配置文件路径 */
    public static final String loginConfigPath = Environment.getExternalStorageDirectory().getPath() + "/xxgame/login.config";

    public static String sdcardRootPath;
    public static String dataRootPath;
    public static String imageCachePath = "";
    public static String userInfoPath = "";
    public static String downloadsPath = "";
    public static String downloadConfigPath = "";
    public static String imagePath = "";
    public static String oldDeviceInfoSdcardPath;
    public static String devicePath = "";
    public static String flamingoDeviceConfigPath = "";

    /**
     * If the parent folder is absent, it creates the folder and then the file; otherwise it
     * creates the file only when it is missing. Exceptions such as an IOException from
     * createNewFile are printed, not thrown.
     */
    public final void createFileIfMissing(String filePath) {
        try {
            File configFile = new File(filePath);
            if (configFile.getParentFile() != null && !configFile.getParentFile().exists()) {
                configFile.getParentFile().mkdirs();
                configFile.createNewFile();
            } else if (!configFile.exists()) {
                configFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mkdirs also creates any missing parent folders; exceptions are printed rather than thrown.
     */
    public final void ensureDirectory(String dirPath) {
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initPaths(Context context) {
        // sdcardRootPath is a package-named folder at the external storage root. dataRootPath
        // prefers the app-specific external files folder and falls back to internal files when
        // getExternalFilesDir returns null.
        sdcardRootPath = Environment.getExternalStorageDirectory().getPath() + File.separator + context.getPackageName();
        dataRootPath = context.getExternalFilesDir(null) != null
                ? context.getExternalFilesDir(null).getPath()
                : context.getFilesDir().getPath();

        ensureDirectory(sdcardRootPath);
        ensureDirectory(dataRootPath);

        // With write-external-storage permission, images go to the shared camera folder; otherwise
        // they go to an image folder under the data root.
        imagePath = PermissionChecker.hasPermission(ApplicationUtils.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")
                ? Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/"
                : dataRootPath + "/image/";

        String usersPath = dataRootPath + "/users/";
        downloadsPath = dataRootPath + "/downloads/";
        imageCachePath = dataRootPath + "/imageCache/";
        userInfoPath = dataRootPath + "/userInfo.config";
        downloadConfigPath = dataRootPath + "/downloadConfig/";
        // oldDeviceInfoSdcardPath is the legacy location under the sdcard root, which
        // migrateDeviceConfig moves to flamingoDeviceConfigPath.
        devicePath = dataRootPath + "/device/device.config";
        oldDeviceInfoSdcardPath = sdcardRootPath + "/device/device.config";
        flamingoDeviceConfigPath = Environment.getExternalStorageDirectory().getPath() + "/.flamingo/device/device.config";

        migrateDeviceConfig();
        copyOldUserInfo(context);

        // Runs after migration; createFileIfMissing only creates absent files, so a
        // userInfo.config that was just copied is left untouched.
        ensureDirectory(imageCachePath);
        ensureDirectory(downloadsPath);
        ensureDirectory(downloadConfigPath);
        ensureDirectory(imagePath);
        createFileIfMissing(userInfoPath);
        createFileIfMissing(devicePath);
    }

    public final void migrateDeviceConfig() {
        // Both the legacy file and the target lie under external storage, so without write
        // permission nothing is moved.
        if (!PermissionChecker.hasPermission(ApplicationUtils.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            AppLog.e("FilePath", "sdcard is not granted!!!");
            return;
        }
        if (!FileUtils.exists(oldDeviceInfoSdcardPath)) {
            return;
        }

        // Deletion follows the copy in the same try block, so if copyFile throws, the legacy file
        // is kept.
        try {
            FileUtils.copyFile(oldDeviceInfoSdcardPath, flamingoDeviceConfigPath);
            FileUtils.deleteFile(oldDeviceInfoSdcardPath);
            AppLog.e("FilePath", "copy old to new success!");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void copyOldUserInfo(Context context) {
        // When dataRootPath fell back to internal files, the old and new userInfo.config paths are
        // the same file, so no copy is made.
        if (dataRootPath.equals(context.getFilesDir().getPath())) {
            AppLog.e("FilePath", "DATA_ROOT_PATH is FilesDir");
            return;
        }

        String oldUserInfoPath = context.getFilesDir().getPath() + "/userInfo.config";
        if (!FileUtils.exists(oldUserInfoPath)) {
            AppLog.e("FilePath", "old userInfo.config is not exist");
            return;
        }

        // The old file is deleted only if the copy did not throw.
        try {
            FileUtils.copyFile(oldUserInfoPath, userInfoPath);
            FileUtils.deleteFile(oldUserInfoPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
