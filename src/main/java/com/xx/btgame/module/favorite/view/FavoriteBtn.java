/*
 * A text button that toggles whether one item, identified by id and type, is a favorite in the
 * shared FavoriteManager. setFavoriteData must run before a logged-in click, and it shows the
 * current state at once. While the button is attached, it listens on the default EventBus for
 * ProgressState events and re-reads its state when an event's count equals its own type. A
 * logged-out click starts the login flow instead of changing anything.
 */
package com.xx.btgame.module.favorite.view;

import android.content.Context;
import android.util.AttributeSet;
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

public final class FavoriteBtn extends AppCompatTextView implements View.OnClickListener {
    public FavoriteData favoriteData;
    public OnFavoriteClickListener clickListener;

    public FavoriteBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        // Initial label before any data is set; selection stays false.
        setText(R.string.favorite_add);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with the unregister in onDetachedFromWindow, so events reach the
        // button only while it is on screen.
        EventBus.getDefault().register(this);
    }

    /** Shows the state FavoriteManager has for the data. */
    public final void updateFavoriteState(long id, int type) {
        setSelected(FavoriteManager.holder.getInstance().isFavorite(id, type));
        // The label follows the selected flag just set, keeping text and selection in step.
        setText(isSelected() ? R.string.favorite_added : R.string.favorite_add);
    }

    public static final class FavoriteData {
        public int type;
        public long id;

        public FavoriteData(int type, long id) {
            this.type = type;
            this.id = id;
        }

        public final int getType() {
            return this.type;
        }

        public final long getId() {
            return this.id;
        }
    }

    public interface OnFavoriteClickListener {
        void onFavoriteClick(boolean favorite);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // When logged out, the listener is told true even though nothing was added, then login
        // starts; favorites stay untouched.
        if (!UserInfoManager.INSTANCE.getUserInfo().isLogined()) {
            OnFavoriteClickListener onFavoriteClickListener = this.clickListener;
            if (onFavoriteClickListener != null) {
                onFavoriteClickListener.onFavoriteClick(true);
            }
            UserCenterEngine.getInstance().startLogin(v.getContext(), null, false);
            return;
        }
        FavoriteManager favoriteManager = FavoriteManager.holder.getInstance();
        FavoriteData favoriteData = this.favoriteData;
        // Throws if setFavoriteData was never called.
        Intrinsics.checkNotNull(favoriteData);
        // favorite is the new state after the toggle: true means it was just added.
        boolean favorite = !favoriteManager.isFavorite(favoriteData.getId(), favoriteData.getType());
        if (favorite) {
            favoriteManager.addFavorite(favoriteData.getId(), favoriteData.getType());
        } else {
            favoriteManager.removeFavorite(favoriteData.getId(), favoriteData.getType());
        }
        // The button's own selection and label are not changed here; they change only through
        // updateFavoriteState.
        if (this.clickListener != null) {
            this.clickListener.onFavoriteClick(favorite);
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
            FavoriteData favoriteData = this.favoriteData;
            Intrinsics.checkNotNull(favoriteData);
            // The event's count is compared with this button's type, so only buttons of that type
            // refresh from FavoriteManager.
            if (favoriteData.getType() == progressState.getCount()) {
                updateFavoriteState(favoriteData.getId(), favoriteData.getType());
            }
        }
    }

    public final void setClickFavoriteBtnListener(OnFavoriteClickListener onFavoriteClickListener) {
        this.clickListener = onFavoriteClickListener;
    }

    public final void setFavoriteData(FavoriteData favoriteData) {
        Intrinsics.checkNotNullParameter(favoriteData, "favoriteData");
        this.favoriteData = favoriteData;
        // Shows the stored state right away, without waiting for an event.
        updateFavoriteState(favoriteData.getId(), favoriteData.getType());
    }
}
