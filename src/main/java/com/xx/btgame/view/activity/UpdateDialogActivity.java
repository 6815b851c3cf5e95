/*
 * Shows an update prompt built from the static mResponseUpdate, then downloads and installs the
 * new APK when the user accepts. onCreate derives the APK path from the package checksum, builds a
 * dialog whose texts come from intent extras or resource fallbacks, and wires both buttons. The
 * accept button starts a background thread running Downloader.download, whose progress callbacks
 * are posted to a main-thread Handler that updates the bar and, once current reaches total, stamps
 * the file with addChannelToJson and launches ApkInstaller. A failed download closes the prompt,
 * or for a forced update sends the user home and kills the process.
 */
package com.xx.btgame.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xx.btgame.databinding.UpdateDialogLayoutBinding;
import com.xx.btgame.module.main.view.activity.XXMainActivity;
import com.xxsy.btgame.R;

import common.proto.game.GameIcon;
import lib.api.model.ResponseUpdate;
import app.config.AppConfig;
import app.config.StoragePaths;
import app.common.NetworkMonitor;
import lib.utils.common.AppRestarter;
import app.base.util.ApplicationUtils;
import lib.utils.common.JsonStore;
import lib.utils.common.FixedLocaleFormat;
import app.base.util.ToastUtil;
import lib.utils.common.download.DownloadListener;
import lib.utils.common.download.Downloader;
import lib.sdk.install.apk.ApkInstaller;
import shared.stat.event.report.Tracker;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateDialogActivity extends BaseActivity {

    /**
     * Must be assigned before this activity starts; onCreate reads it once and finishes at once
     * while it is null.
     */
    public static ResponseUpdate mResponseUpdate;

    private int updateType;

    /**
     * True only for update type 103: the cancel button goes away, the dialog cannot be cancelled,
     * and a failed download ends the process.
     */
    private boolean isForceUpdate;

    private String checksum = "";

    private String downloadUrl = "";

    private String description = "";

    /**
     * Target APK path under StoragePaths.downloadsPath, fixed in onCreate and shared by the
     * download, addChannelToJson and both install calls.
     */
    private String apkPath = "";

    private Dialog dialog;

    /**
     * Set on the main thread once progress reports current equal to total; after that, accept
     * installs instead of downloading again.
     */
    private boolean isDownloaded;

    private UpdateDialogLayoutBinding binding;

    /**
     * title, content, posText and negText are optional overrides from intent extras; null or empty
     * falls back to string resources, or to the server description for content.
     */
    private String title;

    private String content;

    private String posText;

    private String negText;

    private final void readIntentExtras() {
        if (getIntent() != null) {
            this.title = getIntent().getStringExtra("INTENT_KEY_BANNER_CLICK_UPDATAE_DIALOG_TITLE");
            this.content = getIntent().getStringExtra("INTENT_KEY_BANNER_CLICK_UPDATE_DIALOG_CONTENT");
            this.posText = getIntent().getStringExtra("INTENT_KEY_BANNER_CLICK_UPDATE_DIALOG_POS_STR");
            this.negText = getIntent().getStringExtra("INTENT_KEY_BANNER_CLICK_UPDATE_DIALOG_NEG_STR");
        }
    }

    /**
     * True when name is non-empty and has no directory part, so it can sit directly in the
     * downloads folder: "abc123" passes, while "a/b" yields getName "b" and fails.
     */
    private static boolean isPlainFileName(String name) {
        return !TextUtils.isEmpty(name) && new File(name).getName().equals(name);
    }

    /**
     * Reads the text stored at path through JsonStore, treats empty as "{}", sets "channel" to
     * AppConfig.versionCode and writes it back; if parsing fails the exception is only printed and
     * nothing is written, since json stays null.
     */
    private final void addChannelToJson(String path) {
        String read = JsonStore.read(path);
        if (TextUtils.isEmpty(read)) {
            read = "{}";
        }
        JSONObject json = null;
        try {
            json = new JSONObject(read);
            json.put("channel", AppConfig.versionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (json != null) {
            JsonStore.write(path, json.toString());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ResponseUpdate responseUpdate = mResponseUpdate;
        if (responseUpdate == null) {
            finish();
            return;
        }
        this.updateType = responseUpdate.getUpdateType();
        // Update type 103 is a forced update
        this.isForceUpdate = this.updateType == 103;
        this.description = responseUpdate.getDescription();
        GameIcon packageFile = responseUpdate.getPackageFile();
        this.checksum = packageFile.getChecksum();
        this.downloadUrl = packageFile.getUrl();
        // Without a download URL there is nothing to fetch, so the prompt is never shown.
        if (this.downloadUrl.length() == 0) {
            finish();
            return;
        }
        // The checksum names the file, so checksum "abc" gives downloadsPath + "abc.apk"; an
        // unusable checksum is replaced by the current time in milliseconds.
        String fileName = this.checksum;
        if (!isPlainFileName(this.checksum)) {
            fileName = String.valueOf(System.currentTimeMillis());
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StoragePaths.downloadsPath);
        sb2.append(fileName);
        sb2.append(".apk");
        this.apkPath = sb2.toString();
        // Bound to the main looper so the download thread can post view updates back to it.
        final Handler handler = new Handler(getMainLooper());
        readIntentExtras();
        this.binding = UpdateDialogLayoutBinding.inflate(getLayoutInflater());
        this.dialog = new AlertDialog.Builder(this, R.style.UpdateDialogTheme).create();
        // A failure to show is only printed; setContentView comes after show() because AlertDialog
        // installs its own content when first shown and would replace the custom layout.
        try {
            this.dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A forced update cannot be cancelled or dismissed by an outside touch; any cancel that
        // does happen also finishes the activity.
        this.dialog.setCancelable(!this.isForceUpdate);
        this.dialog.setCanceledOnTouchOutside(!this.isForceUpdate);
        this.dialog.setOnCancelListener(cancelled -> finish());
        this.dialog.setContentView(this.binding.getRoot());
        String text;
        // A forced update hides the cancel button and its divider, leaving accept as the only
        // choice.
        if (this.isForceUpdate) {
            View verticalDivider = this.dialog.findViewById(R.id.update_dialog_vertical_divider);
            verticalDivider.setVisibility(View.GONE);
            TextView negButton = this.binding.btnNeg;
            negButton.setVisibility(View.GONE);
        } else {
            TextView negButton = this.binding.btnNeg;
            if (TextUtils.isEmpty(this.negText)) {
                text = getString(R.string.gp_game_update_no_btn_str);
            } else {
                text = this.negText;
            }
            negButton.setText(text);
        }
        TextView titleView = this.binding.title;
        if (TextUtils.isEmpty(this.title)) {
            text = getString(R.string.gp_game_update_title);
        } else {
            text = this.title;
        }
        titleView.setText(text);
        TextView contentView = this.binding.content;
        // Intent content wins over the server description; the scrolling movement method lets long
        // notes scroll inside the view.
        if (TextUtils.isEmpty(this.content)) {
            text = this.description;
        } else {
            text = this.content;
        }
        contentView.setText(text);
        TextView contentView2 = this.binding.content;
        contentView2.setMovementMethod(new ScrollingMovementMethod());
        TextView posButton = this.binding.btnPos;
        if (TextUtils.isEmpty(this.posText)) {
            text = getString(R.string.gp_game_update_yes_btn_str);
        } else {
            text = this.posText;
        }
        posButton.setText(text);
        this.dialog.setOnKeyListener(BackKeyBlocker.instance);
        this.binding.btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Tracker.Event event = Tracker.getInstance().newEvent();
                // The event is tracked before any check, so a tap counts even when it then stops
                // for lack of network; state is one of two fixed labels chosen by isForceUpdate.
                event.put("state", isForceUpdate ? "\u5f3a\u66f4" : "\u9009\u66f4");
                event.track(1026);
                NetworkMonitor.Companion networkMonitor = NetworkMonitor.Companion;
                Context context = ApplicationUtils.getContext();
                // No connection
                if (networkMonitor.getNetworkType(context) == NetworkMonitor.NETWORK_NONE) {
                    ToastUtil.showToast(UpdateDialogActivity.this.getString(R.string.gp_game_no_net));
                    return;
                }
                if (isDownloaded) {
                    ApkInstaller.install(UpdateDialogActivity.this, new File(apkPath), ApkUriProvider.instance);
                    return;
                }
                // Swaps the button row and divider for the progress area; they return only when
                // the download completes.
                View progressView = dialog.findViewById(R.id.update_dialog_pro);
                progressView.setVisibility(View.VISIBLE);
                View buttonView = dialog.findViewById(R.id.update_dialog_btn_view);
                buttonView.setVisibility(View.GONE);
                View horizontalDivider = dialog.findViewById(R.id.update_dialog_horizontal_divider);
                horizontalDivider.setVisibility(View.GONE);
                final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.update_download_progressBar);
                final TextView progressText = (TextView) dialog.findViewById(R.id.update_dialog_download_pro);
                // The download blocks, so it runs on a new thread, and every view change is posted
                // through handler because views may only be touched on the main thread.
                new Thread() {
                    @Override
                    public void run() {
                        boolean success = Downloader.download(downloadUrl, apkPath, new DownloadListener() {
                            @Override
                            public final void onProgress(final int total, final int current, Object[] extras) {
                                handler.post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Float math avoids integer truncation: current 50 of
                                        // total 200 gives 50 / 200 * 100 = 25; a non-positive
                                        // total shows 0.
                                        int percent = total > 0 ? (int) (current * 1.0F / total * 100) : 0;
                                        progressBar.setProgress(percent);
                                        progressText.setText(FixedLocaleFormat.format("%s",
                                                UpdateDialogActivity.this.getString(R.string.gp_game_update_progress,
                                                        percent) + "%"));
                                        // Completion is detected from progress reaching total; the
                                        // return value of download is used only to detect failure.
                                        if (current == total) {
                                            addChannelToJson(apkPath);
                                            isDownloaded = true;
                                            View progressView2 = dialog.findViewById(R.id.update_dialog_pro);
                                            progressView2.setVisibility(View.GONE);
                                            View buttonView2 = dialog.findViewById(R.id.update_dialog_btn_view);
                                            buttonView2.setVisibility(View.VISIBLE);
                                            View horizontalDivider2 = dialog.findViewById(R.id.update_dialog_horizontal_divider);
                                            horizontalDivider2.setVisibility(View.VISIBLE);
                                            binding.btnPos.setText(R.string.gp_game_update_install_btn_str);
                                            // Restoring the button row would otherwise bring back
                                            // the divider for a forced update, so it and the
                                            // cancel button are hidden again.
                                            if (isForceUpdate) {
                                                View verticalDivider2 = dialog.findViewById(R.id.update_dialog_vertical_divider);
                                                verticalDivider2.setVisibility(View.GONE);
                                                TextView negButton2 = binding.btnNeg;
                                                negButton2.setVisibility(View.GONE);
                                            }
                                            // Installation starts at once with
                                            // RetryApkUriProvider; the button now reads install,
                                            // so a later tap installs again through
                                            // ApkUriProvider.
                                            ApkInstaller.install(UpdateDialogActivity.this, new File(apkPath),
                                                    RetryApkUriProvider.instance);
                                        }
                                    }
                                });
                            }
                        });
                        // A false result is handled on the main thread: a forced update cannot be
                        // skipped, so it leaves the app through goHome, otherwise a toast shows
                        // and the prompt closes.
                        if (!success) handler.post(() -> {
                            if (isForceUpdate) {
                                goHome();
                            } else {
                                ToastUtil.showToast(UpdateDialogActivity.this.getString(R.string.load_no_net));
                                UpdateDialogActivity.this.finish();
                                dialog.dismiss();
                            }
                        });
                    }
                }.start();
            }
        });
        // Tracks event 1027 and closes the dialog and the activity; this button is hidden for
        // forced updates.
        this.binding.btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Tracker.getInstance().newEvent().track(1027);
                UpdateDialogActivity.this.finish();
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the home screen as a new task, finishes the recorded main activity if any, then has
     * AppRestarter kill the process by package name.
     */
    private final void goHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        XXMainActivity mainActivity = XXMainActivity.instance;
        if (mainActivity != null) {
            mainActivity.finish();
        }
        AppRestarter.killProcess(this, getPackageName());
    }
}
