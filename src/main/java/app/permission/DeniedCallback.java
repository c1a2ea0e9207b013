package app.permission;

import java.util.List;

import yb.d_2;

public interface DeniedCallback {
    /**
     * Called with the request and the permissions it denied.
     */
    void onDenied(d_2 deniedRequest, List<String> denied);
}
