/*
 * Shows one top banner entry: the game's icon, its name, its tags (or its short description when
 * no tag is added), a line of info items, and a tap action that opens the game's detail page and
 * reports a click event. The banner and its position are serialized into the fragment arguments
 * and read back in onCreate. This lets a page that the fragment manager rebuilds through the
 * no-argument constructor still show the right game.
 */
package com.xx.btgame.module.main.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xx.btgame.databinding.FragmentTopBannerPageBinding;
import com.xx.btgame.module.common.view.fragment.BasePageFragment;
import com.xxsy.btgame.R;

import shared.stat.event.report.Tracker;
import app.common.GameNavigator;
import core.client.app.module.common.helper.GameDescriptionHelper;
import core.client.app.module.common.helper.TagLayoutHelper;
import core.data.model.BannerInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class TopBannerPage extends BasePageFragment {

    public BannerInfo bannerInfo;
    public int position;
    public FragmentTopBannerPageBinding binding;

    /** For the fragment manager when it restores the page: the banner and position are in the arguments. */
    public TopBannerPage() {
        this(BannerInfo.getDefaultInstance(), 0);
    }

    /**
     * The protobuf bytes go into the arguments, and the fields are also set directly, so the
     * values are ready even before onCreate runs.
     */
    public TopBannerPage(@NonNull BannerInfo bannerInfo, int position) {
        Bundle arguments = new Bundle();
        arguments.putByteArray("bannerInfo", bannerInfo.toByteArray());
        arguments.putInt("position", position);
        setArguments(arguments);
        this.bannerInfo = bannerInfo;
        this.position = position;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If parsing fails, bannerInfo keeps whatever the constructor set, which is the
            // default instance for a restored page.
            bannerInfo = BannerInfo.parseFrom(requireArguments().getByteArray("bannerInfo"));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        position = requireArguments().getInt("position");
    }

    public final FragmentTopBannerPageBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root.
        binding = FragmentTopBannerPageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same default icon serves as placeholder and error image, so a missing or failed URL
        // still fills the image view.
        RequestBuilder<Drawable> imageRequestBuilder = Glide.with(binding.getRoot().getContext())
                .load(bannerInfo.getGame().getBase().getIcon().getUrl())
                .placeholder(R.drawable.default_icon)
                .error(R.drawable.default_icon);
        imageRequestBuilder.into(binding.ivTopBanner);

        binding.tvGameItemName.setText(bannerInfo.getGame().getBase().getAppName());

        // Tag layout needs the info row's measured width, which is only known once layout has run,
        // just before the first draw.
        ViewTreeObserver observer = binding.llGameInfoRoot.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // 因为 addOnPreDrawListener() 这个回调可能会被调多次，当然本来就想要的是一次，所以得让它只回调一次
                binding.llGameInfoRoot.getViewTreeObserver().removeOnPreDrawListener(this);
                // 添加标签
                TagLayoutHelper.INSTANCE.addTags(
                        binding.flGameTagContainer,
                        bannerInfo.getGame().getTagsList(),
                        binding.llGameInfoRoot.getWidth(),
                        android.R.color.white, R.color.common_536FFF
                );
                //如果什么都没添加，用简介顶上
                if (binding.flGameTagContainer.getChildCount() == 0) {
                    TagLayoutHelper.INSTANCE.addShortDesc(binding.flGameTagContainer,
                            bannerInfo.getGame().getBase().getShortDesc(), R.color.white_90);
                }
                // Returning true lets the current draw pass go ahead with the tags now added.
                return true;
            }
        });

        // Builds at most three info items in order: the first category, the first subject, then
        // the description. For example, a game with two categories and no subjects gives [first
        // category, description].
        ArrayList<String> list = new ArrayList<>();
        //添加分类
        if (bannerInfo.getGame().getCategorysCount() > 0) {
            String category = bannerInfo.getGame().getCategorysList().get(0).getName();
            list.add(category);
        }

        //专题
        if (bannerInfo.getGame().getSubjectsCount() > 0) {
            String subject = bannerInfo.getGame().getSubjectsList().get(0).getName();
            list.add(subject);
        }

        // default-argument call: the boolean parameter keeps its default value
        String gameDetail = GameDescriptionHelper.INSTANCE.describe(bannerInfo.getGame(), false);
        list.add(gameDetail);

        TagLayoutHelper.INSTANCE.addInfoItems(list, binding.llGameItemInfo, R.color.white_90);

        // Each tap opens the detail page first and then reports the click. The position is
        // recorded as a string, so the event carries which banner slot was tapped.
        binding.getRoot().setOnClickListener(clickedView -> {
            Context context = binding.getRoot().getContext();
            // default-argument call: the fifth parameter keeps its default value
            GameNavigator.openGameDetail(context,
                    bannerInfo.getGame().getBase().getAppName(),
                    bannerInfo.getGame().getBase().getPkgName(),
                    bannerInfo.getGame().getBase().getGameId());
            Tracker.Event event = Tracker.getInstance().newEvent();
            event.put("position", String.valueOf(position));
            event.put("appName", bannerInfo.getGame().getBase().getAppName());
            event.put("pkgName", bannerInfo.getGame().getBase().getPkgName());
            event.put("gameID", String.valueOf(bannerInfo.getGame().getBase().getGameId()));
            event.track(1402);
        });
    }
}
