/*
 * Guards an action behind the write-storage permission and records the user's choices as tracking
 * events. requestStoragePermission runs the action at once if nothing is missing; otherwise it
 * shows a confirm dialog whose listener either launches the system request or logs a cancel. The
 * request result runs the action on full grant or reshows the same dialog on any denial, and in
 * both cases it refreshes settings and reports the granted and denied types.
 */
package app.photo;

import android.app.Dialog;
import android.content.Context;

import shared.stat.event.report.Tracker;
import app.base.util.ApplicationUtils;
import app.base.utils.permission.PermissionChecker;
import app.base.utils.permission.PermissionRequest;
import app.base.utils.permission.PermissionResultListener;
import app.main.core.widget.dialog.ConfirmDialogBuilder;
import app.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoragePermissionHelper {

    /**
     * Holds everything needed after the dialog closes: the request to launch, the builder to
     * reshow, the action to run, and the missing types and source for tracking.
     */
    public static final class StoragePermissionDialogListener implements ConfirmDialogBuilder.ConfirmCallback {
        public final ConfirmDialogBuilder builder;
        public final String source;
        public final List<String> types;
        public final PermissionRequest request;
        public final Runnable runnable;

        /**
         * Reuses the outer listener's builder, so each denial shows the same dialog again until
         * the user grants the permission or cancels.
         */
        public static class StoragePermissionCallback implements PermissionResultListener {
            public final StoragePermissionDialogListener outer;
            public final Context context;

            public StoragePermissionCallback(StoragePermissionDialogListener outer, Context context) {
                this.outer = outer;
                this.context = context;
            }

            @Override
            public void onResult(String[] requestedPermissions, String[] deniedPermissions) {
                if (deniedPermissions.length > 0) {
                    DialogHelper.show(this.context, this.outer.builder);
                } else {
                    this.outer.runnable.run();
                }
                // Checks the outer types against the requested array for a settings refresh, then
                // logs which types were denied and which were granted.
                PermissionUtils.handleDeniedPermissions(this.outer.types, requestedPermissions);
                StoragePermissionHelper.reportSelection(this.outer.source, this.outer.types, deniedPermissions, false);
            }
        }

        public StoragePermissionDialogListener(PermissionRequest request, ConfirmDialogBuilder builder, Runnable runnable, List<String> types, String source) {
            this.request = request;
            this.builder = builder;
            this.runnable = runnable;
            this.types = types;
            this.source = source;
        }

        @Override
        public void onConfirm(Dialog dialog, Context context) {
            // The dialog is closed before the request. After a denial the result handler shows a
            // fresh one from the same builder.
            dialog.dismiss();
            PermissionChecker.request(context, this.request, new StoragePermissionCallback(this, context));
        }

        @Override
        public void onCancel(Dialog dialog, Context context) {
            dialog.dismiss();
            // With isEmpty true and an empty array, reportSelection sends the cancel event listing
            // every missing type.
            StoragePermissionHelper.reportSelection(this.source, this.types, new String[0], true);
        }
    }

    /**
     * Example: if storage permission is already held, the missing list is empty and the action
     * runs immediately, with no dialog and no tracking.
     */
    public static void requestStoragePermission(Context context, String source, Runnable runnable) {
        PermissionRequest request = new PermissionRequest();
        request.add("android.permission.WRITE_EXTERNAL_STORAGE");
        List<String> types = findMissingPermissions(request.getPermissions());
        if (types.size() <= 0) {
            runnable.run();
            return;
        }
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
        builder.setTitle("提示");
        builder.setCancelText("取消");
        builder.message = "未获取存储权限，将无法使用上传图片功能。\n如需使用，请在【授权对话框】或【系统授权设置】中允许权限";
        builder.confirmText = "设置权限";
        // Passing the builder into its own callback lets the result handler show this dialog again
        // after a denial.
        builder.callback = new StoragePermissionDialogListener(request, builder, runnable, types, source);
        DialogHelper.show(context, builder);
    }

    /**
     * isEmpty true records a cancel as one event 1040 carrying all types. Otherwise each type goes
     * to the denied event when it appears in names and to the granted event when it does not.
     */
    public static void reportSelection(String source, List<String> types, String[] names, boolean isEmpty) {
        // Null types skips all tracking.
        if (types == null) {
            return;
        }
        List<String> deniedPermissions = new ArrayList<>();
        // Copied into a list so contains can test each type for membership.
        Collections.addAll(deniedPermissions, names);
        if (isEmpty) {
            Tracker.Event event = Tracker.getInstance().newEvent();
            event.put("source", source);
            for (String permission : types) {
                event.put("TypesID", permission);
            }
            event.track(1040);
            return;
        }
        Tracker.Event deniedEvent = Tracker.getInstance().newEvent();
        deniedEvent.put("source", source);
        Tracker.Event grantedEvent = Tracker.getInstance().newEvent();
        grantedEvent.put("source", source);
        for (String permission : types) {
            if (deniedPermissions.contains(permission)) {
                deniedEvent.put("TypesID", permission);
            } else {
                grantedEvent.put("TypesID", permission);
            }
        }
        // Example: with types [WRITE], empty names tracks only 1042 and names [WRITE] equals the
        // types size, so only 1041 is tracked. With two types and one denied, both events are
        // tracked.
        if (names.length == 0) {
            grantedEvent.track(1042);
        } else if (names.length == types.size()) {
            deniedEvent.track(1041);
        } else {
            deniedEvent.track(1041);
            grantedEvent.track(1042);
        }
    }

    /**
     * Checks against the application context rather than the caller's, and copies the returned
     * array into a new mutable list.
     */
    public static List<String> findMissingPermissions(String... names) {
        String[] missingPermissions = PermissionChecker.check(ApplicationUtils.getContext(), names, false);
        ArrayList<String> permissionList = new ArrayList<>();
        Collections.addAll(permissionList, missingPermissions);
        return permissionList;
    }
}
