/*
 * Binds the user-info header of the mine tab: an avatar image, nickname text and its container, a
 * flow layout for labels, and gift, voucher and wallet MineInfoItem entries under a LinearLayout
 * root. inflate creates the tree from mine_tab_user_info_layout and hands it to bind. bind
 * resolves nine child IDs in a fixed order and builds the binding only when every one is found. A
 * missing view aborts with a NullPointerException naming the first absent ID.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flamingo.basic_lib.widget.CommonImageView;
import com.flamingo.basic_lib.widget.FlowLayout;
import com.xx.btgame.module.main.view.widget.MineInfoItem;
import com.xxsy.btgame.R;

public final class MineTabUserInfoLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CommonImageView headImage;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final LinearLayout nicknameLayout;

    @NonNull
    public final MineInfoItem giftItem;

    @NonNull
    public final FlowLayout labelContainer;

    @NonNull
    public final MineInfoItem voucherItem;

    @NonNull
    public final MineInfoItem walletItem;

    /**
     * Arguments are positional, and several share the LinearLayout type. Swapping nicknameLayout,
     * guideLayout, the root copy or mineBaseDataLayout still compiles but wires the wrong view.
     */
    public MineTabUserInfoLayoutBinding(@NonNull LinearLayout rootLayout,
            @NonNull CommonImageView headImage, @NonNull TextView nicknameText,
            @NonNull LinearLayout nicknameLayout, @NonNull LinearLayout guideLayout,
            @NonNull LinearLayout rootLayout_, @NonNull LinearLayout mineBaseDataLayout,
            @NonNull MineInfoItem giftItem, @NonNull FlowLayout labelContainer,
            @NonNull MineInfoItem voucherItem, @NonNull MineInfoItem walletItem) {
        this.rootLayout = rootLayout;
        this.headImage = headImage;
        this.nicknameText = nicknameText;
        this.nicknameLayout = nicknameLayout;
        this.giftItem = giftItem;
        this.labelContainer = labelContainer;
        this.voucherItem = voucherItem;
        this.walletItem = walletItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MineTabUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. The view is added to it solely when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.mine_tab_user_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineTabUserInfoLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that the error path after the block can report
        // which view was missing. When several views are absent, the lookup order decides which ID
        // is named.
        int id;
        missingId: {
            id = R.id.fragment_mine_user_head;
            CommonImageView headImage = (CommonImageView) rootView.findViewById(id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.fragment_mine_user_nickname;
            TextView nicknameText = (TextView) rootView.findViewById(id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.fragment_mine_user_nickname_layout;
            LinearLayout nicknameLayout = (LinearLayout) rootView.findViewById(id);
            if (nicknameLayout == null) {
                break missingId;
            }

            // The layout must also contain guide_layout; if it is absent, bind fails just as it
            // would for a missing avatar.
            id = R.id.guide_layout;
            LinearLayout guideLayout = (LinearLayout) rootView.findViewById(id);
            if (guideLayout == null) {
                break missingId;
            }

            // This cast assumes the root itself is a LinearLayout. Any other root type throws
            // ClassCastException here rather than the missing-ID error.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.mine_base_data_layout;
            LinearLayout mineBaseDataLayout = (LinearLayout) rootView.findViewById(id);
            if (mineBaseDataLayout == null) {
                break missingId;
            }

            // The gift, voucher and wallet entries are MineInfoItem views, so the cast assumes
            // each of these IDs is declared with that class in the layout.
            id = R.id.mine_gift;
            MineInfoItem giftItem = (MineInfoItem) rootView.findViewById(id);
            if (giftItem == null) {
                break missingId;
            }

            id = R.id.mine_label_container;
            FlowLayout labelContainer = (FlowLayout) rootView.findViewById(id);
            if (labelContainer == null) {
                break missingId;
            }

            id = R.id.mine_voucher;
            MineInfoItem voucherItem = (MineInfoItem) rootView.findViewById(id);
            if (voucherItem == null) {
                break missingId;
            }

            id = R.id.mine_wallet;
            MineInfoItem walletItem = (MineInfoItem) rootView.findViewById(id);
            if (walletItem == null) {
                break missingId;
            }

            return new MineTabUserInfoLayoutBinding((LinearLayout) rootView, headImage, nicknameText,
                    nicknameLayout, guideLayout, rootLayout, mineBaseDataLayout, giftItem,
                    labelContainer, voucherItem, walletItem);
        }
        // For example, if mine_voucher is absent, id holds R.id.mine_voucher, and the message ends
        // with its full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
