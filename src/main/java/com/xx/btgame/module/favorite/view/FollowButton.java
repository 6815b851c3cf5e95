/*
 * A follow toggle that stores its state as a favorite in FavoriteManager and shows it only through
 * a compound drawable, chosen by the theme flag. The following flag mirrors whichever drawable was
 * last shown. The button registers with the default EventBus at construction, unregisters on
 * detach, and re-registers on a later attach. It refreshes from FavoriteManager when
 * setFavoriteData is called, on re-attach, or when a ProgressState event's count matches its type.
 * Clicks while logged out start login and do not change the stored state.
 */
package com.xx.btgame.module.favorite.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.callback.UserCenterEngine;
import app.common.UserInfoManager;
import app.event.ProgressState;
import com.xx.btgame.module.favorite.manager.FavoriteManager;
import com.xxsy.btgame.R;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class FollowButton extends AppCompatTextView implements View.OnClickListener {
    public boolean following;
    public FollowFavoriteData favoriteData;
    public OnFollowClickListener clickListener;
    /**
     * Fixed at construction and read only by showUnfollowed; the followed drawable is the same for
     * both themes.
     */
    public boolean whiteTheme;

    /**
     * Registration with EventBus happens in initView. onDetachedFromWindow unregisters, and a later
     * attach registers again and reads the state from FavoriteManager.
     */
    public FollowButton(Context context, boolean whiteTheme) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.whiteTheme = whiteTheme;
        initView();
    }

    public static final class FollowFavoriteData {
        public long id;
        public int type;

        public final int getType() {
            return this.type;
        }

        public final long getId() {
            return this.id;
        }

        public final FollowFavoriteData setType(int type) {
            this.type = type;
            return this;
        }

        public final FollowFavoriteData setId(long id) {
            this.id = id;
            return this;
        }
    }

    public interface OnFollowClickListener {
        void onFollowClick(boolean follow);
    }

    public final void initView() {
        setGravity(Gravity.CENTER);
        // Starts out unfollowed until data is set.
        showUnfollowed();
        setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    /**
     * This reports the last drawn state, which can lag FavoriteManager until the next update.
     */
    public final boolean isFollowing() {
        return this.following;
    }

    public final void updateFollowState(long id, int type) {
        if (FavoriteManager.holder.getInstance().isFavorite(id, type)) {
            showFollowed();
        } else {
            showUnfollowed();
        }
    }

    public final void showUnfollowed() {
        this.following = false;
        if (this.whiteTheme) {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_btn_white_follow, 0, 0, 0);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_btn_black_follow, 0, 0, 0);
        }
    }

    public final void showFollowed() {
        this.following = true;
        // Text and tint stay unchanged; only the left drawable and the flag switch.
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_btn_has_follow, 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (!UserInfoManager.INSTANCE.getUserInfo().isLogined()) {
            OnFollowClickListener onFollowClickListener = this.clickListener;
            if (onFollowClickListener != null) {
                onFollowClickListener.onFollowClick(true);
            }
            UserCenterEngine.getInstance().startLogin(v.getContext(), null, false);
            return;
        }
        FavoriteManager favoriteManager = FavoriteManager.holder.getInstance();
        FollowFavoriteData followFavoriteData = this.favoriteData;
        Intrinsics.checkNotNull(followFavoriteData);
        long id = followFavoriteData.getId();
        // The toggle reads FavoriteManager rather than the following flag, so a stale display
        // cannot invert the action.
        if (favoriteManager.isFavorite(id, followFavoriteData.getType())) {
            // The drawable is not redrawn here; the button shows the change only after
            // updateFollowState runs.
            favoriteManager.removeFavorite(id, followFavoriteData.getType());
            OnFollowClickListener onFollowClickListener = this.clickListener;
            if (onFollowClickListener != null) {
                onFollowClickListener.onFollowClick(false);
            }
        } else {
            favoriteManager.addFavorite(id, followFavoriteData.getType());
            OnFollowClickListener onFollowClickListener = this.clickListener;
            if (onFollowClickListener != null) {
                onFollowClickListener.onFollowClick(true);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already registered, so the first attach skips this block. EventBus
        // throws if the same subscriber registers twice, which is why the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            if (this.favoriteData != null) {
                // Catches changes that happened while the button was detached and receiving no
                // events.
                updateFollowState(this.favoriteData.getId(), this.favoriteData.getType());
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFavoriteChangeEvent(ProgressState progressState) {
        if (progressState != null && this.favoriteData != null) {
            FollowFavoriteData followFavoriteData = this.favoriteData;
            Intrinsics.checkNotNull(followFavoriteData);
            // Only events whose count equals this button's type trigger a re-read.
            if (followFavoriteData.getType() == progressState.getCount()) {
                updateFollowState(followFavoriteData.getId(), followFavoriteData.getType());
            }
        }
    }

    public final void setClickFollowBtnListener(OnFollowClickListener onFollowClickListener) {
        this.clickListener = onFollowClickListener;
    }

    public final void setFavoriteData(FollowFavoriteData followFavoriteData) {
        Intrinsics.checkNotNullParameter(followFavoriteData, "favoriteData");
        this.favoriteData = followFavoriteData;
        // Shows the stored follow state right away, without waiting for an event.
        updateFollowState(followFavoriteData.getId(), followFavoriteData.getType());
    }
}
