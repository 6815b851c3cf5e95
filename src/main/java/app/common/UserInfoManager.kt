/*
 * Keeps one UserInfo in memory and mirrors it in a Java-serialized file: load fills userInfo when
 * the object is first used, saveUserInfo writes the current value back, and clearUserInfo swaps in
 * an empty user before saving.
 */
package app.common

import android.text.TextUtils
import app.config.StoragePaths
import com.xx.btgame.model.UserInfo
import util.log.AppLog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The signed-in user (or an empty, logged-out UserInfo), kept in StoragePaths.userInfoPath.
 * Kotlin reads `UserInfoManager.userInfo`, Java `UserInfoManager.INSTANCE.getUserInfo()`.
 */
object UserInfoManager {

    /**
     * Callers may assign a new user here; it reaches the file only when saveUserInfo is called
     * next.
     */
    var userInfo: UserInfo = load()

    /** Writes the current user to the user file. */
    fun saveUserInfo() {
        if (TextUtils.isEmpty(StoragePaths.userInfoPath)) return
        try {
            ObjectOutputStream(FileOutputStream(StoragePaths.userInfoPath)).use { it.writeObject(userInfo) }
        } catch (e: Exception) {
            AppLog.e("UserInfoManager", e)
        }
    }

    /** Logout: an empty user replaces the signed-in one, in memory and in the file. */
    fun clearUserInfo() {
        userInfo = UserInfo()
        saveUserInfo()
    }

    private fun load(): UserInfo {
        val file = File(StoragePaths.userInfoPath)
        // A missing file reports length 0, so a first launch also gets the empty user.
        if (TextUtils.isEmpty(StoragePaths.userInfoPath) || file.length() == 0L) return UserInfo()
        return try {
            ObjectInputStream(FileInputStream(file)).use { it.readObject() as UserInfo }
        } catch (e: Exception) {
            AppLog.e("UserInfoManager", e)
            UserInfo()
        }
    }
}
