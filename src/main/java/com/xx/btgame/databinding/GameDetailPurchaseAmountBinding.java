/*
 * Binds the game_detail_purchase_amount layout: inflate builds the view tree and bind resolves its
 * required children into final fields. bind checks twelve child IDs in a fixed nested order and
 * keeps nine of the found views plus the root. Three views (the content root, the description
 * layout and the icon-with-discount frame) are only checked for presence and then dropped. The
 * result is either a binding with every field non-null, or a NullPointerException that names the
 * first missing ID.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.CommonImageView;
import com.xxsy.btgame.R;

public final class GameDetailPurchaseAmountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Each field is assigned once in the constructor, and when built through bind none is null
     * because bind rejects any missing view.
     */
    @NonNull
    public final ImageView animationPic;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView gameDiscount;
    @NonNull
    public final CommonImageView gameIcon;
    @NonNull
    public final TextView gameTitle;
    @NonNull
    public final View line;
    @NonNull
    public final TextView openTime;
    @NonNull
    public final TextView playCount;
    @NonNull
    public final TextView startButton;

    /**
     * contentRoot, layout and gameIconWithDiscount are accepted but not stored, so bind's presence
     * check is their only use; playCount2 comes before gameTitle2 in the argument order even
     * though the fields are declared the other way round.
     */
    public GameDetailPurchaseAmountBinding(@NonNull LinearLayout root2, @NonNull ImageView animationPic2, @NonNull ImageView closeButton2, @NonNull LinearLayout contentRoot, @NonNull LinearLayout layout, @NonNull TextView gameDiscount2, @NonNull CommonImageView gameIcon2, @NonNull FrameLayout gameIconWithDiscount, @NonNull TextView playCount2, @NonNull TextView gameTitle2, @NonNull View line2, @NonNull TextView openTime2, @NonNull TextView startButton2) {
        this.root = root2;
        this.animationPic = animationPic2;
        this.closeButton = closeButton2;
        this.gameDiscount = gameDiscount2;
        this.gameIcon = gameIcon2;
        this.playCount = playCount2;
        this.gameTitle = gameTitle2;
        this.line = line2;
        this.openTime = openTime2;
        this.startButton = startButton2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static GameDetailPurchaseAmountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameDetailPurchaseAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still applies parent's layout params to the root and
        // returns the root itself rather than parent; the view is then added by hand, so when
        // attachToParent is true parent must be non-null or addView throws.
        View root2 = inflater.inflate(R.layout.game_detail_purchase_amount, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static GameDetailPurchaseAmountBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so when the nested chain falls through
        // it still names the first view that was not found.
        int id = R.id.purchase_amount_animation_pic;
        ImageView animationPic2 = (ImageView) rootView.findViewById(id);
        if (animationPic2 != null) {
            id = R.id.purchase_amount_close_bt;
            ImageView closeButton2 = (ImageView) rootView.findViewById(id);
            if (closeButton2 != null) {
                id = R.id.purchase_amount_content_root;
                LinearLayout contentRoot = (LinearLayout) rootView.findViewById(id);
                if (contentRoot != null) {
                    id = R.id.purchase_amount_desc;
                    LinearLayout layout = (LinearLayout) rootView.findViewById(id);
                    if (layout != null) {
                        id = R.id.purchase_amount_game_discount;
                        TextView gameDiscount2 = (TextView) rootView.findViewById(id);
                        if (gameDiscount2 != null) {
                            id = R.id.purchase_amount_game_icon;
                            CommonImageView gameIcon2 = (CommonImageView) rootView.findViewById(id);
                            if (gameIcon2 != null) {
                                id = R.id.purchase_amount_game_icon_with_discount;
                                FrameLayout gameIconWithDiscount = (FrameLayout) rootView.findViewById(id);
                                if (gameIconWithDiscount != null) {
                                    id = R.id.purchase_amount_game_play_count;
                                    TextView playCount2 = (TextView) rootView.findViewById(id);
                                    if (playCount2 != null) {
                                        id = R.id.purchase_amount_game_title;
                                        TextView gameTitle2 = (TextView) rootView.findViewById(id);
                                        if (gameTitle2 != null) {
                                            id = R.id.purchase_amount_line;
                                            View line2 = rootView.findViewById(id);
                                            if (line2 != null) {
                                                id = R.id.purchase_amount_open_time;
                                                TextView openTime2 = (TextView) rootView.findViewById(id);
                                                if (openTime2 != null) {
                                                    id = R.id.purchase_amount_start_bt;
                                                    TextView startButton2 = (TextView) rootView.findViewById(id);
                                                    if (startButton2 != null) {
                                                        // rootView is cast to LinearLayout only here, so a
                                                        // root of any other type throws ClassCastException
                                                        // even after all twelve children were found.
                                                        return new GameDetailPurchaseAmountBinding((LinearLayout) rootView, animationPic2, closeButton2, contentRoot, layout, gameDiscount2, gameIcon2, gameIconWithDiscount, playCount2, gameTitle2, line2, openTime2, startButton2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if purchase_amount_open_time is absent, the lookups stop there, id keeps that
        // value, and the message ends with its full resource name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
