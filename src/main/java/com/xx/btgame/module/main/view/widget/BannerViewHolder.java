/*
 * Shows a looping banner carousel in a ViewPager whose adapter reports Integer.MAX_VALUE pages and
 * maps each page to a banner view by position modulo the banner count. bindData builds one view
 * per banner, or keeps the existing views when the image URLs have not changed, then starts the
 * pager near the middle so it can be swiped both ways. With exactly two banners, the data's banner
 * list is doubled to four entries and four views are built, but only two dots are shown. A
 * main-thread Handler advances one page after autoScrollDelay; each page selection posts the next
 * advance and recolours the dots.
 */
package com.xx.btgame.module.main.view.widget;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.flamingo.basic_lib.widget.CommonImageView;
import com.xxsy.btgame.R;

import app.mainpage.MainPageHelper;
import lib.app.core.module.common.navi.AppDetailNavi;
import lib.app.core.module.main.data.BannerData;
import common.kit.image.option.ImageLoaderOptions;
import proto.Banner;
import lib.util.common.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BannerViewHolder extends BaseViewHolder<BannerData> implements View.OnTouchListener {
    public ConstraintLayout bannerRoot;
    public ViewPager viewPager;
    public BannerAdapter bannerAdapter;
    /**
     * One inflated view per entry of mData.bannerList, in list order; a page shows
     * itemViews.get(position % count).
     */
    public ArrayList<View> itemViews;
    public LinearLayout dotContainer;
    /**
     * One dot per distinct banner, so two after a two-banner list has been doubled.
     */
    public ArrayList<View> dotViews;
    /**
     * Milliseconds between automatic page advances.
     */
    public long autoScrollDelay;
    public Handler autoScrollHandler;
    public Runnable autoScrollRunnable;

    public class BannerAdapter extends PagerAdapter {
        @Override
        public void startUpdate(ViewGroup container) {
            super.startUpdate(container);
        }

        @Override
        public int getCount() {
            // Effectively endless pages; instantiateItem maps each one back to a banner view with
            // position % count.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (mData != null && mData.getBannerCount() != 0) {
                // With 3 banners, pages 1073741823, 1073741824 and 1073741825 show views 0, 1 and
                // 2, and page 1073741826 shows view 0 again.
                View view = itemViews.get(position % mData.getBannerCount());
                // The view is detached first, since a View cannot be added while it already has a
                // parent.
                if (view.getParent() != null) {
                    container.removeView(view);
                }
                container.addView(view);
                CommonImageView imageView = view.findViewById(R.id.banner_image);
                // A view's tag holds the image URL to load when the view is placed (or the view
                // that destroyItem moved there); the tag is cleared after use.
                if (view.getTag() instanceof String && !TextUtils.isEmpty((String)view.getTag())) {
                    imageView.setImageUrl((String)view.getTag());
                }
                view.setTag(null);
                container.setTag(view);
                return view;
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Without a recorded view in the container's tag, the call returns and the view stays
            // attached; each recorded view is handed on by at most one destroyItem, which then
            // clears the tag.
            if (container.getTag() == null) {
                return;
            }
            View view = (View)object;
            int indexOfView = itemViews.indexOf(view);
            // When the destroyed view belongs to this page's slot, it is removed and takes the
            // recorded view as its tag; instantiateItem discards that tag because it is not a
            // String.
            if (indexOfView == position % mData.getBannerCount()) {
                container.removeView((View)object);
                view.setTag(container.getTag());
                container.setTag(null);
                return;
            }
            container.removeView((View)object);
        }
    }

    public BannerViewHolder(final View itemView) {
        super(itemView);
        bannerRoot = itemView.findViewById(R.id.banner_root);
        viewPager = itemView.findViewById(R.id.banner_view_pager);
        dotContainer = itemView.findViewById(R.id.banner_dot_container);
        itemViews = new ArrayList<>();
        dotViews = new ArrayList<>();
        bannerAdapter = new BannerAdapter();
        autoScrollDelay = 4000;
        autoScrollHandler = new Handler(android.os.Looper.getMainLooper());
        // Advances one page; the page change listener then posts this again, which keeps the
        // carousel moving.
        autoScrollRunnable = () -> viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        // The touch listener only observes; see onTouch.
        viewPager.setOnTouchListener(this);
        // The dot of the shown banner is opaque; each page change posts the next auto scroll.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dotViews.size(); i++) {
                    // position % dotViews.size() picks the dot: with two banners doubled to four
                    // views, the pages showing views 2 and 3 light dots 0 and 1.
                    dotViews.get(i).setAlpha(i == position % dotViews.size() ? 1f : 0.4f);
                }
                startAutoScroll();
            }
        });
    }

    @Override
    public void bindData(final BannerData bannerData) {
        // The previous data is kept before super.bindData so that its image URLs can be compared
        // with the new ones.
        final BannerData oldData = mData;
        super.bindData(bannerData);
        // Null or empty data returns early and leaves the previous views, dots and adapter as they
        // were.
        if (bannerData == null) {
            return;
        }
        if (bannerData.getBannerCount() == 0) {
            return;
        }
        if (bannerData.getBackground() != null) {
            bannerRoot.setBackground(bannerData.getBackground());
        }
        bannerRoot.setPadding(bannerData.getPaddingLeft(), bannerData.getPaddingTop(), bannerData.getPaddingRight(), bannerData.getPaddingBottom());
        final int bannerWidth = DensityUtils.getScreenWidth();
        // The pager spans the screen width minus the left and right padding.
        viewPager.getLayoutParams().width = bannerWidth - bannerData.getPaddingLeft() - bannerData.getPaddingRight();
        // A ratio of 0 selects the default 690:306 aspect, e.g. a width of 690 px gives a height
        // of 306 px.
        if (bannerData.getRatio() == 0) {
            viewPager.getLayoutParams().height = (int)(viewPager.getLayoutParams().width * 306.0 / 690);
        } else {
            // Otherwise height is width / ratio, truncated: width 690 with ratio 2 gives 345.
            viewPager.getLayoutParams().height = (int)(viewPager.getLayoutParams().width / bannerData.getRatio());
        }
        boolean itemNotChange = false; //判断items是否有变动，比如有多个items更新为新的情况 如果有则重新创建视图
        // Views are kept only when the counts are equal and nonzero and every image URL matches by
        // position, with null and empty URLs treated alike.
        if (oldData != null && oldData.getBannerCount() == bannerData.getBannerCount() && oldData.getBannerCount() != 0) {
            itemNotChange = true;
            for (int i = 0; i < mData.getBannerCount(); i++) {
                final String oldItemUrl = oldData.bannerList.get(i).getImage();
                final String newItemUrl = bannerData.bannerList.get(i).getImage();
                if (!(TextUtils.isEmpty(oldItemUrl) ? "" : oldItemUrl).equals(TextUtils.isEmpty(newItemUrl) ? "" : newItemUrl)) {
                    itemNotChange = false;
                    break;
                }
            }
        }
        if (itemNotChange) {
            // Setting the adapter again makes the pager lay out its pages afresh from the kept
            // views.
            viewPager.setAdapter(bannerAdapter);
            if (mData.getBannerCount() <= 1) {
                viewPager.setCurrentItem(0);
                dotContainer.setVisibility(View.GONE);
            } else {
                // Starts on the page nearest Integer.MAX_VALUE / 2 that maps to view 0: with 4
                // banners, 1073741823 % 4 is 3, so the pager starts at 1073741820.
                viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2 % mData.getBannerCount()));
                startAutoScroll();
                dotContainer.setVisibility(View.VISIBLE);
            }
            return;
        }
        boolean shouldDouble = false;
        // The list inside mData itself is extended, so the bound data object carries the
        // duplicated banners from here on.
        if (mData.getBannerCount() == 2) {//2个元素时 复制一份列表
            shouldDouble = true;
            ArrayList<Banner> bannerItems = new ArrayList<>(mData.bannerList);
            mData.bannerList.addAll(bannerItems);
        }
        itemViews.clear();
        dotViews.clear();
        dotContainer.removeAllViews();
        for (int i = 0; i < mData.getBannerCount(); i++) {
            final Banner bannerItem = mData.bannerList.get(i % mData.getBannerCount());
            // Inflated without a parent; the pager adds it in instantiateItem.
            final View view = LayoutInflater.from(mContext).inflate(R.layout.widget_banner_item, null);
            CommonImageView imageView = view.findViewById(R.id.banner_image);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The banner is read at tap time, so views kept for a rebind open the new banner.
            imageView.setOnClickListener(v -> onBannerItemClick(mData.bannerList.get(itemViews.indexOf(view)), v));
            // The first view loads its image at once; each view, the first included, also keeps
            // its URL as a tag for instantiateItem to load when the view is placed.
            if (i == 0) {
                imageView.setImage(bannerItem.getImage(), ImageLoaderOptions.defaultOptions());

            } else {
                view.setTag(bannerItem.getImage());
            }
            view.setTag(bannerItem.getImage());
            imageView.setOverrideScaleType(false);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            itemViews.add(view);
            // Every banner gets a dot, except that with a doubled list only the first two entries
            // get one.
            if (!shouldDouble) {
                addDot();
            } else if (i < 2) {
                addDot();
            }
        }
        viewPager.setAdapter(bannerAdapter);
        // A single banner stays on page 0 with no dots and no auto scroll.
        if (mData.getBannerCount() <= 1) {
            viewPager.setCurrentItem(0);
            dotContainer.setVisibility(View.GONE);
        } else {
            viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2 % mData.getBannerCount()));
            startAutoScroll();
            dotContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void addDot() {
        // Each dot is a 4dp square with 5dp on each side, so neighbouring dots sit 14dp apart,
        // centre to centre.
        int dotWidth = DensityUtils.dp2px(mContext, 4);
        int padding = DensityUtils.dp2px(mContext, 5);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotWidth, dotWidth);
        layoutParams.leftMargin = padding;
        layoutParams.rightMargin = padding;
        final View dotView = new View(mContext);
        dotView.setLayoutParams(layoutParams);
        dotView.setBackgroundResource(R.drawable.view_pager_normal_dot);
        dotViews.add(dotView);
        dotContainer.addView(dotView, layoutParams);
    }

    private void onBannerItemClick(final Banner item, final View view) {
        // The banner's action runs first; the optional listener then receives the image view,
        // whose tag now holds the title, the index and the action type name.
        MainPageHelper.handleBannerClick(mContext, item);
        if (mData.getItemClickListener() != null) {
            final Map<String, Object> map = new HashMap<>();
            map.put("title", item.getTitle());
            // indexOf returns the first match, so with a doubled two-banner list both copies of a
            // banner report index 0 or 1.
            map.put("index", String.valueOf(mData.bannerList.indexOf(item)));
            map.put("type", AppDetailNavi.getTypeName(item.getAction().getType()));
            // The map goes on the tapped image view, not on the page view, so the URL tags of the
            // page views are untouched.
            view.setTag(map);
            mData.getItemClickListener().onClick(view);
        }
    }

    public void startAutoScroll() {
        if (mData != null && mData.getBannerCount() != 1) {
            // Clearing every pending post first keeps at most one advance queued, so repeated page
            // changes do not speed up scrolling.
            autoScrollHandler.removeCallbacksAndMessages(null);
            autoScrollHandler.postDelayed(autoScrollRunnable, autoScrollDelay);
        }
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Returning false never consumes a touch, so the pager still handles swipes itself.
        event.getActionMasked();
        return false;
    }
}
