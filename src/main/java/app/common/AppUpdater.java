package app.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xx.btgame.view.activity.UpdateDialogActivity;

import app.base.util.ApplicationUtils;
import app.config.ServerUrls;
import app.init.BaseManager;
import app.proto.net.RequestCallback;
import app.proto.net.RequestResult;
import proto.AppApiProto;
import proto.UpdateInfoReq;
import proto.client.NetClient;

/**
 * The app's update check: asks the server (command {@link #CMD_UPDATE} on ServerUrls.apiUrl)
 * whether a newer version than app.config.AppConfig.versionCode exists, and opens the update
 * dialog for an answer that has one.
 */
public final class AppUpdater {
    public static final int CMD_UPDATE = 11001;

    /** Receives the check's answer (an AppApiProto in result.getData() when isOk). */
    public interface UpdateListener {
        void onResult(boolean isOk, RequestResult updateResult);
    }

    private AppUpdater() {
    }

    /** A check can run once the server addresses are chosen. */
    public static boolean canCheckUpdate() {
        return !TextUtils.isEmpty(ServerUrls.apiUrl);
    }

    /**
     * Sends the check; returns whether it was sent. AppConfig.isUpdating stays true until the
     * answer reaches the listener.
     */
    public static boolean checkUpdate(final UpdateListener listener) {
        AppApiProto request = AppApiProto.newBuilder()
                .setUpdateInfoReq(UpdateInfoReq.newBuilder()
                        .setVersionCode(app.config.AppConfig.versionCode)
                        .setPackageName(ApplicationUtils.getPackageName()))
                .build();
        AppConfig.isUpdating = true;
        boolean sent = NetClient.getInstance().post(ServerUrls.apiUrl,
                BaseManager.buildPacket(CMD_UPDATE, request.toByteArray()).toByteArray(),
                new RequestCallback() {
                    @Override
                    public void onSuccess(RequestResult result) {
                        AppConfig.isUpdating = false;
                        listener.onResult(true, result);
                    }

                    @Override
                    public void onFailure(RequestResult result) {
                        AppConfig.isUpdating = false;
                        listener.onResult(false, result);
                    }

                    @Override
                    public void onProgress(int current, int total) {
                    }
                });
        if (!sent) {
            AppConfig.isUpdating = false;
        }
        return sent;
    }

    /** Opens UpdateDialogActivity on the answer's update information. */
    public static void showUpdateDialog(Context context, AppApiProto answer) {
        UpdateDialogActivity.mResponseUpdate = answer.getUpdateInfo();
        Intent intent = new Intent(context, UpdateDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
