// Stand-in for the Easemob chat SDK's EMUserInfoManager (com.hyphenate.chat). No chat cloud:
// updating the own profile succeeds at once.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

public class EMUserInfoManager {
    /** Calls back on this thread with the user id. */
    public void updateOwnInfo(EMUserInfo info, EMValueCallBack<String> callback) {
        if (callback != null) callback.onSuccess(info.userId);
    }
}
