/*
 * Shows one activity or notice post in a game detail list and opens its page when tapped. bindData
 * fills a tag badge, the title and a formatted time from the post base. The click listener set in
 * the constructor reads the currently bound item and opens its url in a web page with a fixed
 * title. It then records a tracking event with the game's app and package names, the post id and
 * the title. Because the listener reads mData, a recycled holder opens and tracks whichever item
 * was bound last.
 */
package com.xx.btgame.module.game_detail.adapter.holder;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.HolderActivityAndNoticeBinding;
import com.xxsy.btgame.R;

import app.common.GameNavigator;
import app.community.item.ActivityItem;
import app.mainpage.TimeFormatter;
import app.data.proto.GameBaseInfo;
import app.data.proto.GameInfo;
import shared.data.model.PostBase;
import shared.data.model.PostData;
import app.base.util.ApplicationUtils;
import shared.stat.event.report.Tracker;

import kotlin.text.StringsKt;

public class GameDetailActivityAndNoticeHolder extends BaseViewHolder<ActivityItem> {
    /**
     * Created once in the constructor; bindData and the click listener both write to the views
     * through it.
     */
    public final HolderActivityAndNoticeBinding binding;

    @Override
    public void bindData(ActivityItem activityItem) {
        // The item is kept for the click first. Only an item with both data and base is drawn;
        // otherwise the method returns without touching the views.
        super.bindData(activityItem);
        if (!(activityItem == null || activityItem.getData() == null)) {
            PostData data = activityItem.getData();
            if (data.getBase() != null) {
                PostBase base = data.getBase();
                SpannableString spannableString = new SpannableString(base.getTitle());
                // An empty or null tag hides the badge. A non-empty tag shows it.
                if (TextUtils.isEmpty(base.getTag())) {
                    this.binding.titleTag.setVisibility(View.GONE);
                } else {
                    this.binding.titleTag.setVisibility(View.VISIBLE);
                    String tag = base.getTag();
                    // A tag containing "公告" selects the blue background, any other the orange.
                    if (StringsKt.contains(tag, "公告", false)) {
                        this.binding.titleTag.setBackground(ApplicationUtils.getContext().getResources().getDrawable(R.drawable.bg_gradient_blue));
                    } else {
                        this.binding.titleTag.setBackground(ApplicationUtils.getContext().getResources().getDrawable(R.drawable.bg_gradient_orange));
                    }
                }
                // The tag text is set even when the badge is hidden, so a hidden badge holds an
                // empty or null string.
                this.binding.titleTag.setText(base.getTag());
                this.binding.title.setText(spannableString);
                // The time is passed in as milliseconds, so a base time of 90 becomes 90000 before
                // formatting.
                // the post time is in seconds
                this.binding.time.setText(String.format("%s", TimeFormatter.format(base.getTime() * 1000L)));
            }
        }
    }

    public GameDetailActivityAndNoticeHolder(View view) {
        super(view);
        HolderActivityAndNoticeBinding bind = HolderActivityAndNoticeBinding.bind(view);
        this.binding = bind;
        // The listener reads mData on every click instead of keeping a value from construction.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityItem item = mData;
                PostData postData;
                PostBase postBase;
                String url;
                // Each field is read through a null-checked chain, so a missing item, data or base
                // gives null instead of a crash. The page is still opened, with a null url.
                if (item != null && (postData = item.getData()) != null && (postBase = postData.getBase()) != null) {
                    url = postBase.getUrl();
                } else {
                    url = null;
                }
                GameNavigator.openWebPage(view.getContext(), "活动详情", url);
                Tracker.Event event = Tracker.getInstance().newEvent();
                GameInfo gameInfo;
                GameBaseInfo gameBase;
                String appName;
                // The app and package names come from the item's game info, not from the post. An
                // item with a post but no game info reports both names as null.
                if (item != null && (gameInfo = item.getSoftData()) != null && (gameBase = gameInfo.getBase()) != null) {
                    appName = gameBase.getAppName();
                } else {
                    appName = null;
                }
                event.put("appName", appName);
                String pkgName;
                if (item != null && (gameInfo = item.getSoftData()) != null && (gameBase = gameInfo.getBase()) != null) {
                    pkgName = gameBase.getPkgName();
                } else {
                    pkgName = null;
                }
                event.put("pkgName", pkgName);
                Long postId;
                if (item != null && (postData = item.getData()) != null && (postBase = postData.getBase()) != null) {
                    postId = postBase.getPostId();
                } else {
                    postId = null;
                }
                // String.valueOf turns a missing id into the text "null" instead of a null value,
                // unlike the other fields; a post id of 42 is sent as "42".
                event.put("postID", String.valueOf(postId));
                String title = null;
                if (item != null) {
                    postData = item.getData();
                    if (postData != null) {
                        postBase = postData.getBase();
                        if (postBase != null) {
                            title = postBase.getTitle();
                        }
                    }
                }
                event.put("title", title);
                // The event is sent only after all four fields are put, and after the page has
                // been opened.
                event.track(1631);
            }
        });
    }
}
