package app.base.utils.permission;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime permissions to ask for together, in the order they were added.
 */
public final class PermissionRequest {

    private final List<String> permissions = new ArrayList<>();

    public void add(String permission) {
        permissions.add(permission);
    }

    public String[] getPermissions() {
        return permissions.toArray(new String[0]);
    }
}
