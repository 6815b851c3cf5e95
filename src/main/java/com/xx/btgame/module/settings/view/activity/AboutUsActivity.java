package com.xx.btgame.module.settings.view.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.xx.btgame.databinding.ActivityAboutUsBinding;
import com.xx.btgame.view.activity.BaseActivity;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

import app.common.GameNavigator;
import app.common.UserInfoManager;
import app.config.AppConfig;
import app.config.ServerUrls;
import app.widget.ClickableLinkSpan;
import app.base.util.ApplicationUtils;
import lib.utils.common.FixedLocaleFormat;

public final class AboutUsActivity extends BaseActivity {
    /**
     * Assigned in onCreate and null until then.
     */
    public ActivityAboutUsBinding binding;

    public final void setupCopyrightText() {
        SpannableString copyrightText = new SpannableString(this.getString(R.string.gp_game_about_us_copyright_dec));
        // Characters 0 to 5 link to the agreement page and 7 to the end link to the conceal URL,
        // leaving character 6 unlinked between them. The string resource must keep that layout and
        // be at least 7 characters long, or setSpan throws.
        copyrightText.setSpan(new ClickableLinkSpan(this.getResources().getColor(R.color.tips_color), false, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Both link handlers read their URL from ServerUrls when tapped, not when the text
                // is built.
                GameNavigator.openWebPage(AboutUsActivity.this, "", ServerUrls.instance.getAgreementUrl());
            }
        }), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        copyrightText.setSpan(new ClickableLinkSpan(this.getResources().getColor(R.color.tips_color), false, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameNavigator.openWebPage(AboutUsActivity.this, "", ServerUrls.instance.getConcealUrl());
            }
        }), 7, copyrightText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView protocolText = this.binding.protocolText;
        protocolText.setText(copyrightText);
        // LinkMovementMethod routes taps on the text to its clickable spans.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        // Highlight color 0 is fully transparent, so a tapped link shows no highlight background.
        protocolText.setHighlightColor(0);
        TextView aboutUsVersion = this.binding.aboutUsVersion;
        // The version string resource is a format pattern that is filled with the app's version
        // name.
        aboutUsVersion.setText(FixedLocaleFormat.format(getString(R.string.gp_game_about_us_version), ApplicationUtils.getVersionName(this)));
    }

    public final void setupTitleBar() {
        this.binding.appName.setText(this.getString(R.string.app_name));
        CommonTitleBar titleBar = this.binding.aboutUsTitleBar;
        titleBar.setTitle(R.string.gp_game_about_us);
        titleBar.setTitleBarBackground(titleBar.getResources().getColor(R.color.common_gray_f5f6f8));
        titleBar.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AboutUsActivity.this.finish();
            }
        });
    }

    public final void updateUserInfo() {
        UserInfoManager userManager = UserInfoManager.INSTANCE;
        // When logged in, the line is made visible and filled with the version code and the uin.
        if (userManager.getUserInfo().isLogined()) {
            TextView userUin = this.binding.userUin;
            userUin.setVisibility(View.VISIBLE);
            userUin.setText(FixedLocaleFormat.format(this.getString(R.string.about_us_uin), String.valueOf(AppConfig.versionCode), String.valueOf(userManager.getUserInfo().getUin())));
        } else {
            TextView userUin = this.binding.userUin;
            // When logged out, a fixed pattern holds only the version code, prefixed with c, and
            // the view's visibility is left as the layout sets it.
            userUin.setText(FixedLocaleFormat.format("序列号: c%s", String.valueOf(AppConfig.versionCode)));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityAboutUsBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        this.initViews();
    }

    /**
     * The three steps do not depend on each other's output; they all need binding to be set.
     */
    public final void initViews() {
        this.setupTitleBar();
        this.setupCopyrightText();
        this.updateUserInfo();
    }
}
