/*
 * Callback receiving a permission request and the permissions it left denied.
 */
package app.permission;

import java.util.List;

import permission.PermissionRequest;

public interface DeniedCallback {
    void onDenied(PermissionRequest deniedRequest, List<String> denied);
}
