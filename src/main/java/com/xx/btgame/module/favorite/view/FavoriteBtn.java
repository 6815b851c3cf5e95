package com.xx.btgame.module.favorite.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.callback.UserCenterEngine;
import app.common.UserInfoManager;
import app.event.ProgressState;
import com.xx.btgame.module.favorite.manager.FavoriteManager;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Text button for a favorite, driven by its FavoriteData and by ProgressState events.
 */
public final class FavoriteBtn extends AppCompatTextView implements View.OnClickListener {
    public FavoriteData favoriteData;
    public OnFavoriteClickListener clickListener;

    protected FavoriteBtn() {
        super(null);
    }

    public static final class FavoriteData {
        public final int getType() {
            throw null;
        }

        public final long getId() {
            throw null;
        }
    }

    public interface OnFavoriteClickListener {
        void onFavoriteClick(boolean favorite);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // When logged out, the listener gets true and login starts. No favorite is read or changed
        // on this path.
        if (!UserInfoManager.INSTANCE.getUserInfo().isLogined()) {
            OnFavoriteClickListener onFavoriteClickListener = this.clickListener;
            if (onFavoriteClickListener != null) {
                onFavoriteClickListener.onFavoriteClick(true);
            }
            UserCenterEngine.getInstance().startLogin(v.getContext(), null, false);
            return;
        }
        FavoriteManager.holder.getInstance();
        FavoriteData favoriteData = this.favoriteData;
        // A logged-in click before setFavoriteData throws NullPointerException here.
        Intrinsics.checkNotNull(favoriteData);
        favoriteData.getId();
        throw null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach the bus stops delivering change events to this view.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFavoriteChangeEvent(ProgressState progressState) {
        // Events that arrive before data is set are ignored.
        if (progressState != null && this.favoriteData != null) {
            FavoriteData favoriteData = this.favoriteData;
            Intrinsics.checkNotNull(favoriteData);
            favoriteData.getType();
            throw null;
        }
    }

    public final void setClickFavoriteBtnListener(OnFavoriteClickListener onFavoriteClickListener) {
        this.clickListener = onFavoriteClickListener;
    }

    public final void setFavoriteData(FavoriteData favoriteData) {
        Intrinsics.checkNotNullParameter(favoriteData, "favoriteData");
        favoriteData.getId();
        throw null;
    }
}
