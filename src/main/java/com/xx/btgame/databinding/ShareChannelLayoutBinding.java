/*
 * Binds the share-channel layout, a LinearLayout root holding four ShareItem views, one per share
 * channel. inflate creates the tree from share_channel_layout and hands it to bind. bind resolves
 * the four items in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.view.widget.share.ShareItem;
import com.xxsy.btgame.R;

public final class ShareChannelLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ShareItem groupChatItem;

    @NonNull
    public final ShareItem qqFriendsItem;

    @NonNull
    public final ShareItem wechatFriendsItem;

    @NonNull
    public final ShareItem wechatTimelineItem;

    /**
     * All four items share the ShareItem type, so this order must match the call in bind. A
     * mismatch would wire channels to the wrong views without any compile error.
     */
    public ShareChannelLayoutBinding(@NonNull LinearLayout rootLayout,
            @NonNull ShareItem groupChatItem, @NonNull ShareItem qqFriendsItem,
            @NonNull ShareItem wechatFriendsItem, @NonNull ShareItem wechatTimelineItem) {
        this.rootLayout = rootLayout;
        this.groupChatItem = groupChatItem;
        this.qqFriendsItem = qqFriendsItem;
        this.wechatFriendsItem = wechatFriendsItem;
        this.wechatTimelineItem = wechatTimelineItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ShareChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept separate from inflation: parent supplies layout params, and addView
        // runs only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.share_channel_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareChannelLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Every check stores its ID first. If the group-chat item is missing, the break leaves id
        // as widget_share_btn_group_chat, and the later items are never looked up.
        missingId: {
            id = R.id.widget_share_btn_group_chat;
            ShareItem groupChatItem = (ShareItem) rootView.findViewById(id);
            if (groupChatItem == null) {
                break missingId;
            }

            id = R.id.widget_share_btn_qq_friends;
            ShareItem qqFriendsItem = (ShareItem) rootView.findViewById(id);
            if (qqFriendsItem == null) {
                break missingId;
            }

            id = R.id.widget_share_btn_wechat_friends;
            ShareItem wechatFriendsItem = (ShareItem) rootView.findViewById(id);
            if (wechatFriendsItem == null) {
                break missingId;
            }

            id = R.id.widget_share_btn_wechat_time_line;
            ShareItem wechatTimelineItem = (ShareItem) rootView.findViewById(id);
            if (wechatTimelineItem == null) {
                break missingId;
            }

            return new ShareChannelLayoutBinding((LinearLayout) rootView, groupChatItem,
                    qqFriendsItem, wechatFriendsItem, wechatTimelineItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
