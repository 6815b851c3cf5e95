package app.base.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and requests runtime permissions.
 */
public final class PermissionChecker {

    private static final int REQUEST_CODE = 0x5043;

    private PermissionChecker() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The permissions of names whose grant state is granted: false gives the missing ones. */
    public static String[] check(Context context, String[] names, boolean granted) {
        List<String> result = new ArrayList<>();
        for (String name : names) {
            if (hasPermission(context, name) == granted) {
                result.add(name);
            }
        }
        return result.toArray(new String[0]);
    }

    /**
     * Asks the user for the missing permissions of request through a fragment added to the
     * activity, and tells listener which were denied. Without a FragmentActivity nothing can be
     * asked, so the missing ones are reported denied at once; with none missing the same happens
     * with nothing denied.
     */
    public static void request(Context context, PermissionRequest request, PermissionResultListener listener) {
        String[] requested = request.getPermissions();
        String[] missing = check(context, requested, false);
        if (missing.length == 0 || !(context instanceof FragmentActivity)) {
            listener.onResult(requested, missing);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.requested = requested;
        fragment.listener = listener;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, "PermissionChecker").commitNow();
        fragment.requestPermissions(missing, REQUEST_CODE);
    }

    /** Receives the system's answer and removes itself. */
    public static final class RequestFragment extends Fragment {
        String[] requested;
        PermissionResultListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            listener.onResult(requested, denied.toArray(new String[0]));
        }
    }
}
