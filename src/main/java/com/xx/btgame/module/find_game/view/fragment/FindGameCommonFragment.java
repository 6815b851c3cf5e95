/*
 * Shows a paged row of game categories for one page type. On its first lazy start it creates a
 * DetailPresenter, covers the root with a loading state view and asks the presenter for
 * categories. The presenter answers through DetailActions: setItems removes the state view, builds
 * the tab bar and a RankGameSubPageAdapter, and removeItem moves the state view to state 2, 3 or
 * 4, where 3 and 4 reload on change. pageType lives in the arguments so a restored fragment keeps
 * it.
 */
package com.xx.btgame.module.find_game.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.xx.btgame.databinding.FragmentCommonFindGameBinding;
import com.xx.btgame.module.common.view.fragment.BasePageFragment;
import com.xx.btgame.module.common.view.widget.SimpleSlideBar;
import com.xx.btgame.module.find_game.view.adapter.RankGameSubPageAdapter;
import com.xxsy.btgame.R;

import shared.stat.event.report.Tracker;
import app.data.proto.CategoryItem;
import app.data.proto.GameInfo;
import proto.client.ActiveScreen;
import app.common.AppConfig;
import app.game.detail.view.DetailActions;
import app.game.detail.view.DetailCallback;
import app.main.core.module.findgame.presenter.DetailPresenter;
import app.event.SlideTab;
import lib.util.common.DensityUtils;
import shared.recycler.adapter.paging.base.empty.EmptyViewConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FindGameCommonFragment extends BasePageFragment implements
    DetailActions {

  public FragmentCommonFindGameBinding binding;
  public DetailCallback presenter;
  public EmptyViewConfig stateLayout;
  public int pageType;

  public static final String ARG_PAGE_TYPE = "pageType";

  /** For the fragment manager when it restores the page: the page type is in the arguments. */
  public FindGameCommonFragment() {
    // The 0 written here is overwritten in onCreate by whatever the restored arguments hold.
    this(0);
  }

  public FindGameCommonFragment(int pageType) {
    Bundle arguments = new Bundle();
    arguments.putInt(ARG_PAGE_TYPE, pageType);
    setArguments(arguments);
    stateLayout = new EmptyViewConfig();
    this.pageType = pageType;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reading back from the arguments is what makes the page type survive recreation.
    pageType = requireArguments().getInt(ARG_PAGE_TYPE);
  }

  @Override
  public void pageLazyStart() {
    // The presenter must exist before setupStateLayout, which calls loadItems; both steps also
    // need binding from onCreateView.
    createPresenter();
    setupStateLayout();
    reduceTouchSlop();
  }

  public final void setupStateLayout() {
    //loading state view.
    stateLayout.attach(getContext(), binding.getRoot());
    stateLayout.setStateListener(new EmptyViewConfig.StateListener() {
      @Override
      public void onStateChanged(final int state) {
        // A change to state 3 or 4 reloads the categories for this page type.
        if (state == 4 || state == 3) {
          presenter.loadItems(pageType, null);
        }
      }
    });
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT);
    // Index 0 places the state view before the other children of the root.
    binding.getRoot()
        .addView(stateLayout.getView(), 0, layoutParams);
    // State 1 is set before the request starts, so the state view is already showing while
    // loading.
    stateLayout.setState(1);

    presenter.loadItems(pageType, null);
  }

  public final void createPresenter() {
    presenter = new DetailPresenter();
    presenter.bind(this);
  }

  /**
   * Raises the touch slop of the pager's inner RecyclerView by 100 via reflection.
   */
  public final void reduceTouchSlop() {
    try {
      // The pager's inner RecyclerView is private, so it is fetched by field name.
      Field mRecyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
      mRecyclerViewField.setAccessible(true);
      Object mRecyclerView = mRecyclerViewField.get(binding.rvGameList);

      Field mTouchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
      mTouchSlopField.setAccessible(true);
      Object mTouchSlop = mTouchSlopField.get(mRecyclerView);
      // Only an Integer value is changed, e.g. 24 becomes 124, so a horizontal drag must travel
      // further before the pager claims it.
      if (mTouchSlop instanceof Integer) {
        mTouchSlopField.set(mRecyclerView, ((Number) mTouchSlop).intValue() + 100);
      }
    } catch (Exception e) {
      // Any reflection failure is printed and leaves the slop unchanged.
      e.printStackTrace();
    }
  }

  @Override
  public void removeItem(final int state) {
    // Only states 2, 3 and 4 reach the state view; other values are ignored.
    switch (state) {
      case 2:
        stateLayout.setState(2);
        break;
      case 3:
        stateLayout.setState(3);
        break;
      case 4:
        stateLayout.setState(4);
        break;
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    // The root is not attached to container here; the fragment manager attaches the returned view.
    binding = FragmentCommonFindGameBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // A page kept off screen may not have started, so it has no presenter yet.
    if (presenter != null)
    presenter.reset();
  }

  @Override
  public void addItems(final int tabIndex, final List<GameInfo> items) {
    //not supported
  }

  @Override
  public void setItems(final List<CategoryItem> categoryList) {
    // The state view is dropped before the tabs and pages are built.
    binding.getRoot().removeView(stateLayout.getView());
    final ArrayList<SlideTab> tabs = new ArrayList<>();
    ArrayList<Integer> ids = new ArrayList<>();
    ArrayList<String> names = new ArrayList<>();
    int singleWidth = getResources().getDimensionPixelSize(R.dimen.slide_bar_item_width);
    int sumWidth = 0;
    for (final CategoryItem item : categoryList) {
      // A skipped category is left out of tabs, ids and names alike, so the three lists stay
      // aligned by index.
      if (AppConfig.hideDownloadCategory) {
        if (item.getName().contains("下载")) {
          continue;
        }
      }
      final SlideTab slideTab = new SlideTab();
      slideTab.setTitle(item.getName());
      tabs.add(slideTab);
      ids.add(item.getId());
      names.add(item.getName());
      sumWidth = sumWidth + singleWidth;
    }
    // The background width is tab count times one tab width plus 26dp, e.g. 5 tabs at 80px plus
    // 78px at density 3 gives 478px.
    sumWidth = sumWidth + DensityUtils.dp2px(getContext(), 26.0F);
    binding.barIndicator.setupWithPager(tabs, binding.rvGameList);
    binding.barIndicatorBackground.getLayoutParams().width = sumWidth;

    //设置适配
    binding.rvGameList.setAdapter(new RankGameSubPageAdapter(this, ids, names, pageType));
    binding.rvGameList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(final int position) {
        super.onPageSelected(position);
        // The position is checked against names before it is used as an index.
        if (position >= 0 && position < names.size()) {
          // Page type 2 reports event 1507; every other type reports 1510.
          int eventId = pageType == 2 ? 1507 : 1510;
          final Tracker.Event event = Tracker.getInstance().newEvent();
          event.put("title", names.get(position));
          event.track(eventId);
        }
      }
    });
    //提前加载后续页
    binding.rvGameList.setOffscreenPageLimit(3);
    // The pager does not save or restore its own position, so the start page is always chosen
    // below.
    binding.rvGameList.setSaveEnabled(false);
    //滑动到固定位置
    if (pageType == 3) {
      // Starts at half of the shown category count, e.g. 7 categories gives index 3.
      binding.rvGameList.setCurrentItem(ids.size() / 2);
    } else {
      // Every page type other than 3 starts on the first category.
      binding.rvGameList.setCurrentItem(0);
    }

  }

  /**
   * Tab selection is left to the pager and slide bar; this callback does nothing.
   */
  @Override
  public void selectTab(final int position) {

  }

  @Override
  public ActiveScreen getRepository() {
    // The fragment itself is returned as the ActiveScreen.
    return this;
  }
}
