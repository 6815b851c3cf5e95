/*
 * Supplies a ViewPager2 with one FindGameCommonSubPage per category, built from the id and name at
 * the same position plus the shared page type.
 */
package com.xx.btgame.module.find_game.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.xx.btgame.module.find_game.view.fragment.FindGameCommonSubPage;

import java.util.ArrayList;

public final class RankGameSubPageAdapter extends FragmentStateAdapter {

  /**
   * idList and nameList are read at the same index, so nameList must be at least as long as
   * idList.
   */
  public final ArrayList<Integer> idList;
  public final ArrayList<String> nameList;
  public final int pageType;

  public RankGameSubPageAdapter(final Fragment fragment, final ArrayList<Integer> idList,
      final ArrayList<String> nameList, int pageType) {
    super(fragment);
    this.idList = idList;
    this.nameList = nameList;
    this.pageType = pageType;

  }

  @Override
  public Fragment createFragment(final int position) {
    return new FindGameCommonSubPage(idList.get(position), nameList.get(position), pageType);
  }

  @Override
  public int getItemCount() {
    // The page count comes from idList alone.
    return idList.size();
  }
}
