// Stand-in for the Easemob chat SDK's EMUserInfoManager (com.hyphenate.chat): keeps the user's
// own profile in memory.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

public class EMUserInfoManager {
    private EMUserInfo ownInfo;

    /** Stores the profile and calls back on this thread with the user id. */
    public void updateOwnInfo(EMUserInfo info, EMValueCallBack<String> callback) {
        ownInfo = info;
        if (callback != null) callback.onSuccess(info.userId);
    }
}
