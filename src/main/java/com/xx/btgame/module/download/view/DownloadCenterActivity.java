package com.xx.btgame.module.download.view;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.xx.btgame.databinding.ActivityDownloadAndUpdateBinding;
import com.xx.btgame.databinding.DownloadManItemBinding;
import com.xx.btgame.databinding.FragmentDownloadManagerBinding;
import com.xx.btgame.databinding.FragmentUpdateManagerBinding;
import com.xx.btgame.model.DownloadInfo;
import com.xx.btgame.view.activity.BaseActivity;
import com.xxsy.btgame.R;

import java.util.ArrayList;
import java.util.List;

import app.config.StoragePaths;
import app.data.proto.GameInfo;
import lib.app.core.base.download.info.ProgressInfo;
import lib.app.core.base.download.listener.ProgressListener;
import lib.app.core.base.download.manager.DownloadManager;
import lib.app.core.view.widget.helper.DownloadProgressHelper;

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
            tab.setTextColor(getResources().getColorStateList(R.color.main_tab_text));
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

    /**
     * The downloads page: this run's download tasks and the saved records of finished ones
     * (DownloadManager.getTaskGames), under the count of running tasks and start or stop all.
     */
    public static class DownloadPage extends Fragment {
        public FragmentDownloadManagerBinding binding;
        private TaskAdapter adapter;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentDownloadManagerBinding.inflate(inflater, container, false);
            adapter = new TaskAdapter(true, this::showCount);
            binding.downloadRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.downloadRecyclerView.setAdapter(adapter);
            binding.downloadManagerStartOrStopAll.setOnClickListener(v -> {
                boolean stop = count(false) > 0;
                for (GameInfo game : new ArrayList<>(adapter.games)) {
                    if (stop) {
                        DownloadManager.getInstance().stopDownload(game);
                    } else {
                        DownloadManager.getInstance().startDownload(game);
                    }
                }
            });
            return binding.getRoot();
        }

        @Override
        public void onResume() {
            super.onResume();
            adapter.setGames(DownloadManager.getInstance().getTaskGames());
        }

        /** The tasks that are running, or with all, those not finished. */
        private int count(boolean all) {
            int count = 0;
            for (GameInfo game : adapter.games) {
                ProgressInfo info = DownloadManager.getInstance().getProgress(game);
                int state = info == null ? ProgressInfo.STATE_FAILED : info.getState();
                if (all ? state != ProgressInfo.STATE_FINISHED
                        : state == ProgressInfo.STATE_WAITING || state == ProgressInfo.STATE_DOWNLOADING) {
                    count++;
                }
            }
            return count;
        }

        private void showCount() {
            int running = count(false);
            binding.downloadManagerProcessing.setText(adapter.games.isEmpty()
                    ? getString(R.string.gp_game_download_manager_no_download_tips)
                    : getString(R.string.gp_game_download_processing, running));
            binding.downloadManagerStartOrStopAll.setText(running > 0 ? R.string.gp_game_download_stop_all : R.string.gp_game_download_start_all);
            binding.downloadManagerStartOrStopAll.setVisibility(count(true) > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onDestroyView() {
            adapter.setGames(new ArrayList<>());
            super.onDestroyView();
        }
    }

    /**
     * The updates page: the games to update, as DownloadInfo.readNeedUpdateGamesFromFile reads
     * them from NEED_UPDATE_FILE under StoragePaths.downloadConfigPath; update all downloads each.
     */
    public static class UpdatePage extends Fragment {
        public static final String NEED_UPDATE_FILE = "needUpdateGames";
        public FragmentUpdateManagerBinding binding;
        private TaskAdapter adapter;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentUpdateManagerBinding.inflate(inflater, container, false);
            adapter = new TaskAdapter(false, () -> {
            });
            binding.updateManRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.updateManRecyclerView.setAdapter(adapter);
            adapter.setGames(DownloadInfo.readNeedUpdateGamesFromFile(StoragePaths.downloadConfigPath + NEED_UPDATE_FILE));
            binding.updateFragmentUpdateAll.setText(adapter.games.isEmpty()
                    ? R.string.gp_game_update_manager_no_update_tips : R.string.gp_game_download_update_all);
            binding.updateFragmentUpdateAll.setEnabled(!adapter.games.isEmpty());
            binding.updateFragmentUpdateAll.setOnClickListener(v -> {
                for (GameInfo game : adapter.games) {
                    DownloadManager.getInstance().startDownload(game);
                }
            });
            return binding.getRoot();
        }

        @Override
        public void onDestroyView() {
            adapter.setGames(new ArrayList<>());
            super.onDestroyView();
        }
    }

    /**
     * A page's rows (download_man_item): each game's icon, name, description, version, progress and
     * size and its download button, kept up to date with its task; close (on the downloads page)
     * removes the task and its record. onChange runs after each change of the rows or a task.
     */
    static final class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.Row> implements ProgressListener {
        final List<GameInfo> games = new ArrayList<>();
        private final boolean closable;
        private final Runnable onChange;

        TaskAdapter(boolean closable, Runnable onChange) {
            this.closable = closable;
            this.onChange = onChange;
        }

        private static String key(GameInfo game) {
            return new DownloadProgressHelper(game).getMainKey();
        }

        void setGames(List<GameInfo> list) {
            for (GameInfo game : games) {
                DownloadManager.getInstance().unregisterListener(key(game), this);
            }
            games.clear();
            games.addAll(list);
            for (GameInfo game : games) {
                DownloadManager.getInstance().registerListener(key(game), this);
            }
            notifyDataSetChanged();
            onChange.run();
        }

        @Override
        public void onProgress(ProgressInfo progressInfo) {
            for (int i = 0; i < games.size(); i++) {
                if (key(games.get(i)).equals(progressInfo.getKey())) {
                    notifyItemChanged(i);
                }
            }
            onChange.run();
        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.download_man_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
            GameInfo game = games.get(position);
            DownloadManItemBinding row = holder.binding;
            Context context = row.getRoot().getContext();
            row.gpGameDownloadManItemIcon.setImage(game.getBase().getIcon().getUrl());
            row.gpGameDownloadManItemName.setText(game.getBase().getAppName());
            row.gpGameDownloadManItemDesc.setText(game.getBase().getShortDesc());
            row.downloadManItemBottomDesc.setText("版本：" + game.getBase().getVersion());
            ProgressInfo info = DownloadManager.getInstance().getProgress(game);
            long current = info == null ? 0 : info.getCurrentSize();
            long total = info == null ? 0 : info.getTotalSize();
            row.gpGameDownloadManItemProgress.setProgress(total == 0 ? 0 : (int) (current * 100 / total));
            row.gpGameDownloadManItemFinishSize.setText(Formatter.formatFileSize(context, current) + "/" + Formatter.formatFileSize(context, total));
            row.gpGameDownloadItemDownloadPb.setData(game);
            row.gpGameDownloadItemClose.setVisibility(closable ? View.VISIBLE : View.GONE);
            row.gpGameDownloadItemClose.setOnClickListener(v -> {
                DownloadManager.getInstance().removeDownload(game);
                List<GameInfo> rest = new ArrayList<>(games);
                rest.remove(game);
                setGames(rest);
            });
        }

        static final class Row extends RecyclerView.ViewHolder {
            final DownloadManItemBinding binding;

            Row(View itemView) {
                super(itemView);
                binding = DownloadManItemBinding.bind(itemView);
            }
        }
    }
}
