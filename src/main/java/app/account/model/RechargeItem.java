/*
 * Carries one recharge entry for the account screen: app name, title, package name, the recharged
 * and recyclable amounts as longs, a tips string and an optional game account. GameUinView reads
 * it to fill one row. GameUinClickListener copies the account, app name and package name into the
 * recycle event it posts. The selected flag decides which tip text is shown and whether the button
 * is disabled.
 */
package app.account.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import proto.GameUin;

import kotlin.jvm.internal.Intrinsics;

public final class RechargeItem {

    /**
     * Starts true, so a new item shows the recycle amount and an enabled button until it is set to
     * false.
     */
    public boolean selected = true;
    @NotNull
    public String appName = "";
    @NotNull
    public String title = "";
    @NotNull
    public String pkgName = "";
    /**
     * GameUinView prints both amounts through NumberUtils.formatAmount with 2 as its second
     * argument.
     */
    public long rechargeAmount;
    public long recycleAmount;
    /**
     * Shown only when selected is false; a selected row builds its own text from recycleAmount
     * instead.
     */
    @NotNull
    public String tips = "";
    /**
     * May be null; the click listener then posts its event with null data instead of the
     * serialized account bytes.
     */
    @Nullable
    public GameUin account;

    public final boolean isSelected() {
        return selected;
    }

    @NotNull
    public final String getAppName() {
        return appName;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @NotNull
    public final String getPkgName() {
        return pkgName;
    }

    public final long getRechargeAmount() {
        return rechargeAmount;
    }

    public final long getRecycleAmount() {
        return recycleAmount;
    }

    @NotNull
    public final String getTips() {
        return tips;
    }

    @Nullable
    public final GameUin getAccount() {
        return account;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setAppName(@NotNull String appName) {
        // Each setter throws on a null argument, while the public fields accept any value.
        Intrinsics.checkNotNullParameter(appName, "<set-?>");
        this.appName = appName;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setPkgName(@NotNull String pkgName) {
        Intrinsics.checkNotNullParameter(pkgName, "<set-?>");
        this.pkgName = pkgName;
    }

    public final void setRechargeAmount(long rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public final void setRecycleAmount(long recycleAmount) {
        this.recycleAmount = recycleAmount;
    }

    public final void setTips(@NotNull String tips) {
        Intrinsics.checkNotNullParameter(tips, "<set-?>");
        this.tips = tips;
    }

    public final void setAccount(@Nullable GameUin account) {
        this.account = account;
    }
}
