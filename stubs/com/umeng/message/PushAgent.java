// Stand-in for the Umeng push SDK's PushAgent (com.umeng.message), which no registry serves: no
// push service is reached; it keeps the alias set for the logged-in account and reports success.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();
    private String alias;

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        this.alias = alias;
        if (callback != null) callback.onMessage(true, "");
    }

    /** The alias last set (for tests). */
    public String getAlias() {
        return alias;
    }
}
