/*
 * Holds the account profile in memory as a serializable bean, with getters and setters for each
 * field. Only salt handling reaches outside the object. setSalt(userName, salt) and
 * getSalt(userName) store and load the salt in SPCenter under the user name as key. setSalt(salt)
 * sets it in memory and removes the stored entry for the current userName. setLoginKey also sets
 * isLogined to true, so the order of those setter calls decides the final login flag.
 */
package com.xx.btgame.model;

import android.text.TextUtils;

import app.storage.SPCenter;

import java.io.Serializable;

public final class UserInfo implements Serializable {

    /**
     * Fixed so serialized UserInfo objects keep deserializing while this value stays the same.
     */
    public static final long serialVersionUID = 6637071735654830899L;
    /**
     * Shared holder instance. Its class has no state or methods beyond a constructor.
     */
    public static final Companion Companion = new Companion();
    private float balance;
    private long uin;

    /**
     * Becomes true through setLoginKey or setLogined(true). In this class, only setLogined(false)
     * sets it back to false.
     */
    private boolean isLogined;

    public final boolean isLogined() {
        return isLogined;
    }

    private String userName = "";

    public final String getUserName() {
        return userName;
    }

    private String nickName = "";

    public final String getNickName() {
        return nickName;
    }

    private String phoneNum = "";

    public final String getPhoneNum() {
        return phoneNum;
    }
    private String headImgUrl = "";

    public final String getHeadImgUrl() {
        return headImgUrl;
    }

    private String loginKey = "";

    public final String getLoginKey() {
        return loginKey;
    }

    /**
     * Any key, even an empty or null one, marks the user as logged in. A later setLogined(false)
     * is needed to undo that.
     */
    public final void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
        this.isLogined = true;
    }

    /**
     * 盐:用于密码的加盐操作
     */
    private String salt = "";

    public final String getSalt() {
        return salt;
    }


    /**
     * 实名制姓名
     */
    private String realName = "";

    public final String getRealName() {
        return realName;
    }
    /**
     * 实名制证件号
     */
    private String realId = "";

    public final String getRealId() {
        return realId;
    }

    private int vipLevel;

    public final int getVipLevel() {
        return vipLevel;
    }

    private String myGiftUrl = "";
    public final String getMyGiftUrl() {
        return myGiftUrl;
    }

    private String myVoucherUrl = "";
    public final String getMyVoucherUrl() {
        return myVoucherUrl;
    }

    /**
     * 保存盐
     */
    public final void setSalt(String userName, String salt) {
        // The user name itself is the SPCenter key, so each account's salt is stored under its own
        // name.
        SPCenter.putString(userName, salt);
        this.salt = salt;
    }

    /**
     * 从sharepreferce取出盐
     */
    public final String getSalt(String userName) {
        // When nothing is stored, this returns "" and overwrites the in-memory salt with it, so a
        // miss clears any salt set earlier.
        String salt = SPCenter.getString(userName, "");
        this.salt = salt;
        return salt;
    }

    public final void setLogined(boolean isLogined) {
        this.isLogined = isLogined;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public final void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }


    /**
     * 设置盐，并清除本地为当前用户保存的盐
     */
    public final UserInfo setSalt(String salt) {
        this.salt = salt;
        // Removal uses the current userName, so setUserName must come first for the stored salt to
        // be removed. With an empty name only the in-memory value changes. Returns this for
        // chaining.
        if (!TextUtils.isEmpty(this.userName)) {
            SPCenter.remove(this.userName);
        }
        return this;
    }

    public final void setRealName(String realName) {
        this.realName = realName;
    }

    public final void setUin(long uin) {
        this.uin = uin;
    }

    public final void setRealId(String realId) {
        this.realId = realId;
    }

    public final void setBalance(float balance) {
        this.balance = balance;
    }


    public final float getBalance() {
        return this.balance;
    }

    public final void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public final long getUin() {
        return this.uin;
    }
    public final void setMyGiftUrl(String myGiftUrl) {
        this.myGiftUrl = myGiftUrl;
    }

    public final void setMyVoucherUrl(String myVoucherUrl) {
        this.myVoucherUrl = myVoucherUrl;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
