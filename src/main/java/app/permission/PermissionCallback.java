/*
 * Single callback for a request: the permission list plus an overall success flag.
 */
package app.permission;

import java.util.List;

import permission.PermissionRequest;

public interface PermissionCallback {
    void onResult(PermissionRequest permissionRequest, List<String> permissionList, boolean success);
}
