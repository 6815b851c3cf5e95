package com.xx.btgame.module.game_detail.adapter.holder;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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

import java.util.Arrays;
import kotlin.text.StringsKt;

/**
 * Row for an activity or notice post, showing a tag badge, the title and the post time. A click
 * opens the post URL in a web page and reports an event.
 */
public class GameDetailActivityAndNoticeHolder extends BaseViewHolder<ActivityItem> {
    public final HolderActivityAndNoticeBinding binding;

    @Override
    public void bindData(ActivityItem activityItem) {
        Long time = null;
        // The item is kept for the click first. Only an item with both data and base is drawn;
        // otherwise the method returns without touching the views.
        super.bindData(activityItem);
        if (!(activityItem == null || activityItem.getData() == null)) {
            PostData data = activityItem.getData();
            if (data.getBase() != null) {
                PostData data2 = activityItem.getData();
                PostBase base2 = data2 != null ? data2.getBase() : null;
                SpannableString spannableString = new SpannableString(base2 != null ? base2.getTitle() : null);
                PostData data3 = activityItem.getData();
                PostBase base3 = data3 != null ? data3.getBase() : null;
                // An empty or null tag hides the badge (8 is GONE). A non-empty tag shows it (0 is
                // VISIBLE).
                if (TextUtils.isEmpty(base3.getTag())) {
                    TextView textView = this.binding.titleTag;
                    textView.setVisibility(8);
                } else {
                    TextView textView2 = this.binding.titleTag;
                    textView2.setVisibility(0);
                    PostData data4 = activityItem.getData();
                    PostBase base4 = data4 != null ? data4.getBase() : null;
                    String tag = base4.getTag();
                    // A tag containing "公告" selects the blue background, any other the orange.
                    if (StringsKt.contains(tag, "公告", false)) {
                        TextView textViewNotice = this.binding.titleTag;
                        textViewNotice.setBackground(ApplicationUtils.getContext().getResources().getDrawable(R.drawable.bg_gradient_blue));
                    } else {
                        TextView textView3 = this.binding.titleTag;
                        textView3.setBackground(ApplicationUtils.getContext().getResources().getDrawable(R.drawable.bg_gradient_orange));
                    }
                }
                // The tag text is set even when the badge is hidden.
                TextView textView4 = this.binding.titleTag;
                PostData data5 = activityItem.getData();
                PostBase base5 = data5 != null ? data5.getBase() : null;
                textView4.setText(base5.getTag());
                TextView textView5 = this.binding.title;
                textView5.setText(spannableString);
                TextView textView6 = this.binding.time;
                // The time is passed in as milliseconds, so a base time of 90 becomes 90000 before
                // formatting.
                Object[] objArr = new Object[1];
                PostData data6 = activityItem.getData();
                if (data6 != null) {
                    PostBase base6 = data6.getBase();
                    if (base6 != null) {
                        time = base6.getTime();
                    }
                }
                // the post time is in seconds
                objArr[0] = TimeFormatter.format(time * 1000L);
                String format = String.format("%s", Arrays.copyOf(objArr, 1));
                textView6.setText(format);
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
                // Every lookup tolerates a null item, data or base. The page still opens, with a
                // null URL, and the event still goes out carrying null values.
                if (item != null && (postData = item.getData()) != null && (postBase = postData.getBase()) != null) {
                    url = postBase.getUrl();
                } else {
                    url = null;
                }
                GameNavigator.openWebPage(view.getContext(), "活动详情", url);
                Tracker.Event event = Tracker.getInstance().newEvent();
                ActivityItem item2 = mData;
                GameInfo gameInfo;
                GameBaseInfo gameBase;
                String appName;
                if (item2 != null && (gameInfo = item2.getSoftData()) != null && (gameBase = gameInfo.getBase()) != null) {
                    appName = gameBase.getAppName();
                } else {
                    appName = null;
                }
                event.put("appName", appName);
                ActivityItem item3 = mData;
                GameInfo gameInfo2;
                GameBaseInfo gameBase2;
                String pkgName;
                if (item3 != null && (gameInfo2 = item3.getSoftData()) != null && (gameBase2 = gameInfo2.getBase()) != null) {
                    pkgName = gameBase2.getPkgName();
                } else {
                    pkgName = null;
                }
                event.put("pkgName", pkgName);
                ActivityItem item4 = mData;
                PostData postData2;
                PostBase postBase2;
                Long postId;
                if (item4 != null && (postData2 = item4.getData()) != null && (postBase2 = postData2.getBase()) != null) {
                    postId = postBase2.getPostId();
                } else {
                    postId = null;
                }
                // String.valueOf turns a missing id into the text "null" instead of a null
                // parameter.
                event.put("postID", String.valueOf(postId));
                ActivityItem item5 = mData;
                String title = null;
                if (item5 != null) {
                    PostData postData3 = item5.getData();
                    if (postData3 != null) {
                        PostBase postBase3 = postData3.getBase();
                        if (postBase3 != null) {
                            title = postBase3.getTitle();
                        }
                    }
                }
                event.put("title", title);
                // All four parameters are sent under event code 1631.
                event.track(1631);
            }
        });
    }
}
