/*
 * Reports one request's outcome, with granted and denied permissions listed separately.
 */
package app.permission;

import java.util.List;

/**
 * 权限申请的结果回调
 *
 */
public interface RequestCallback {
    void onRequestResult(boolean success, List<String> granted, List<String> denied);
}
