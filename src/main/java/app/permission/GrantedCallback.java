/*
 * Callback receiving a permission request and the permissions it granted.
 */
package app.permission;

import java.util.List;

import permission.PermissionRequest;

public interface GrantedCallback {
     void onGranted(PermissionRequest permissionRequest, List<String> granted);
}
