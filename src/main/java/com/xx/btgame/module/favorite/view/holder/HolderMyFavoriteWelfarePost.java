/*
 * Shows one favorited welfare post as a list row. bindData fills the content lines, creation time,
 * cover image and app name, and wires a cancel button that calls FavoriteManager for the post and
 * records a tracking event. Tapping the row opens the post URL in a web page. The row click
 * listener is set once in the constructor and reads the holder's current data at click time, so it
 * always follows the last bound post. The app name is set inside a one-shot pre-draw listener
 * because its maximum width depends on sibling widths known only after layout.
 */
package com.xx.btgame.module.favorite.view.holder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xx.btgame.databinding.HolderFavoritePostWelfareBinding;

import shared.stat.event.report.Tracker;
import common.kit.image.option.ImageLoaderOptions;
import app.data.model.PostBase;
import app.data.model.WelfarePostInfo;
import app.common.GameNavigator;
import app.mainpage.TimeFormatter;
import com.xx.btgame.module.favorite.manager.FavoriteManager;
import app.main.core.module.favorite.model.FavoritePostData;
import lib.util.common.DensityUtils;

import java.util.List;

public final class HolderMyFavoriteWelfarePost extends BaseViewHolder<FavoritePostData> {

  public final HolderFavoritePostWelfareBinding binding;

  public HolderMyFavoriteWelfarePost(final View itemView) {
    super(itemView);
    this.binding = HolderFavoritePostWelfareBinding.bind(itemView);
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        // mData is read when the click happens, not when the holder is built, so a recycled row
        // opens the URL of whatever post it now shows.
        final WelfarePostInfo welfarePost = mData.getInfo().getWelfarePost();
        PostBase base = welfarePost
            .getBase();
        final String url = base
            .getUrl();
        GameNavigator.openWebPage(itemView.getContext(), "", url);
      }
    });
  }

  @Override
  public void bindData(final FavoritePostData data) {
    super.bindData(data);
    final List<String> lineContentsList = data.getInfo().getWelfarePost()
        .getLineContentsList();
    // The content list is dereferenced directly, so it must not be null; an empty list hides the
    // content view instead of showing a blank area.
    if (!lineContentsList.isEmpty()) {
      binding.welfareContent.setVisibility(View.VISIBLE);
      binding.welfareContent.setData(
          data.getInfo().getWelfarePost().getLineContentsList());
    } else {
      binding.welfareContent.setVisibility(View.GONE);
    }

    final TextView cancelBtn = binding.cancelBtn;
    cancelBtn.setVisibility(View.VISIBLE);
    // A new listener replaces the old one on every bind, so the button always acts on the post
    // bound last.
    cancelBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        //取消收藏-帖子
        FavoriteManager fm = FavoriteManager.holder.getInstance();
        // The post id is passed together with the value 2 exactly as given.
        fm.updateFavorite(
            data.getInfo().getWelfarePost().getBase()
                .getPostId(),
            2);
        Tracker.Event event = Tracker.getInstance().newEvent();
        event.put("appName", data.getInfo().getWelfarePost().getBase()
            .getAppName());
        event.put("postID", String.valueOf(data.getInfo()
            .getWelfarePost().getBase()
            .getPostId()));
        event.track(2136);
      }
    });

    final TextView gameName = binding.gameName;
    // createTime is scaled by 1000 before formatting, e.g. 60 becomes 60000, so it is treated as
    // seconds while the formatter takes milliseconds.
    binding.time.setText(TimeFormatter.format(data.getInfo().getWelfarePost()
        .getBase()
        .getCreateTime() * 1000L));
    binding.gameIcon.setImage(
        data.getInfo().getWelfarePost().getBase().getCoverUrl(),
        ImageLoaderOptions.defaultOptions());

    // Widths read here would still be zero before layout, so the measuring waits for the first
    // pre-draw pass.
    gameName
        .getViewTreeObserver().addOnPreDrawListener(
            new ViewTreeObserver.OnPreDrawListener() {
              @Override
              public boolean onPreDraw() {
                // The listener removes itself first so the measuring runs only once for this bind.
                gameName.getViewTreeObserver()
                    .removeOnPreDrawListener(this);
                int timeWidth = (int) binding.time
                    .getPaint().measureText(
                        binding.time.getText()
                            .toString())
                    + DensityUtils.dp2px(itemView.getContext(), 20);
                // Worked example: row 1080px, 12dp at density 3 is 36px so four margins take 144,
                // icon 150, time 200 gives 586; minus a 180px cancel button the name is capped at
                // 406px.
                int maxWidth =
                    itemView.getWidth()
                        - DensityUtils.dp2px(itemView.getContext(), 12) * 4
                        - binding.gameIcon
                        .getWidth()
                        - timeWidth;
                gameName
                    .setMaxWidth(
                        maxWidth
                            - binding.cancelBtn
                            .getWidth());
                gameName
                    .setVisibility(View.VISIBLE);
                gameName
                    .setVisibility(View.VISIBLE);
                gameName.setText(String.valueOf(
                    data.getInfo().getWelfarePost().getBase()
                        .getAppName()));

                // Returning true lets the pending draw go ahead with the new text.
                return true;
              }
            });
  }

}
