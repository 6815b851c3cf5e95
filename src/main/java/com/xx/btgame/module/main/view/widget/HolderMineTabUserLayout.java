/*
 * Shows the signed-in user's head image, name, VIP tag and wallet balance, or a sign-in prompt
 * with "--" figures when the user is logged out. The layout inflates its binding into itself and
 * titles the three MineInfoItem children once when it is built. After that, each bindUser call
 * rewrites every figure from the UserInfo it is given, and writes each figure's value straight
 * into that child's own binding.
 */
package com.xx.btgame.module.main.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.xx.btgame.databinding.MineTabUserInfoLayoutBinding;
import com.xx.btgame.model.UserInfo;

import com.xxsy.btgame.R;

import java.util.Collections;

import common.kit.image.option.ImageLoaderOptions;
import core.client.app.module.common.helper.TagLayoutHelper;

/**
 * The user area of the mine tab: head, name, VIP label and the wallet, voucher and gift figures
 * of the logged-in user, or a login prompt.
 */
public class HolderMineTabUserLayout extends FrameLayout {
    public final MineTabUserInfoLayoutBinding binding;

    public HolderMineTabUserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the inflated layout its child, so the binding's views live
        // inside this FrameLayout.
        binding = MineTabUserInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.walletItem.setTitle("钱包");
        binding.voucherItem.setTitle("代金券");
        binding.giftItem.setTitle("礼包");
    }

    /**
     * Tags are set on every call, before the login check, so a logged-out user is given an empty
     * tag list. For example, a logged-in user at level 3 gets the single tag "VIP3", and level 0
     * gets none.
     */
    public void bindUser(UserInfo user) {
        // The user's labels: the VIP level that the user centre fetched.
        TagLayoutHelper.INSTANCE.addTags(binding.labelContainer, user.isLogined() && user.getVipLevel() > 0
                ? Collections.singletonList("VIP" + user.getVipLevel()) : Collections.emptyList(), 0, R.color.white, R.color.common_ca9e47);
        // A logged-out user gets the prompt and "--" placeholders. The early return leaves the
        // head image as it was.
        if (!user.isLogined()) {
            binding.nicknameText.setText("点击登录");
            binding.walletItem.binding.infoNum.setText("--");
            binding.voucherItem.binding.infoNum.setText("--");
            binding.giftItem.binding.infoNum.setText("--");
            return;
        }
        binding.headImage.setImage(user.getHeadImgUrl(), ImageLoaderOptions.defaultOptions());
        // An empty or null nickname falls back to the user name.
        binding.nicknameText.setText(TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName());
        binding.walletItem.binding.infoNum.setPrice(user.getBalance());
        // Vouchers and gifts show the "查看" link text rather than a count; only the wallet carries
        // a real figure.
        binding.voucherItem.binding.infoNum.setText("查看");
        binding.giftItem.binding.infoNum.setText("查看");
    }
}
