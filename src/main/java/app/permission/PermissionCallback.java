package app.permission;

import java.util.List;

import yb.c_2;

public interface PermissionCallback {
    /**
     * Called with the request, its permissions and whether it succeeded.
     */
    void onResult(c_2 permissionRequest, List<String> permissionList, boolean success);
}
