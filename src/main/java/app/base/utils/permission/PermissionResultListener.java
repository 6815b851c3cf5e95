package app.base.utils.permission;

/**
 * Told the outcome of a permission request: what was asked for and what of it was denied.
 */
public interface PermissionResultListener {
    void onResult(String[] requestedPermissions, String[] deniedPermissions);
}
