package com.xx.btgame.module.download.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.xx.btgame.databinding.ActivityDownloadAndUpdateBinding;
import com.xx.btgame.databinding.FragmentDownloadManagerBinding;
import com.xx.btgame.databinding.FragmentUpdateManagerBinding;
import com.xx.btgame.view.activity.BaseActivity;
import com.xxsy.btgame.R;

/**
 * The download centre (GameNavigator.openDownloadCenter): the downloads page and the updates page
 * under a two-tab indicator; EXTRA_INDEX is the page shown first.
 */
public class DownloadCenterActivity extends BaseActivity {
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_SOURCE = "source";

    public ActivityDownloadAndUpdateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadAndUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.downloadTitleBar.setTitle(getString(R.string.home_download_center));
        binding.downloadTitleBar.setLeftImgOnClickListener(v -> finish());
        final Fragment[] pages = {new DownloadPage(), new UpdatePage()};
        final int[] titles = {R.string.home_download_page, R.string.home_update_page};
        binding.downloadViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        for (int i = 0; i < titles.length; i++) {
            final int page = i;
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> binding.downloadViewpager.setCurrentItem(page));
            binding.downloadIndicator.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        binding.downloadViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < binding.downloadIndicator.getChildCount(); i++) {
                    binding.downloadIndicator.getChildAt(i).setSelected(i == position);
                }
            }
        });
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        binding.downloadIndicator.getChildAt(index).setSelected(true);
        binding.downloadViewpager.setCurrentItem(index);
    }

    /** The downloads page: the games being downloaded (none are kept yet). */
    public static class DownloadPage extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return FragmentDownloadManagerBinding.inflate(inflater, container, false).getRoot();
        }
    }

    /** The updates page: the installed games with an update (none are kept yet). */
    public static class UpdatePage extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return FragmentUpdateManagerBinding.inflate(inflater, container, false).getRoot();
        }
    }
}
