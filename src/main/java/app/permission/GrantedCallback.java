package app.permission;

import java.util.List;

import yb.c_2;

public interface GrantedCallback {
     /**
      * Called with the request and the permissions it granted.
      */
     void onGranted(c_2 permissionRequest, List<String> granted);
}
