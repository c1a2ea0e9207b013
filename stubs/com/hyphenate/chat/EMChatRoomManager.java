// Stand-in for the Easemob chat SDK's EMChatRoomManager (com.hyphenate.chat). No chat cloud:
// joining succeeds at once for a logged-in user.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

public class EMChatRoomManager {
    private final EMClient client;

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    /** Calls back on this thread: the room, or error 201 when no user is logged in. */
    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        if (client.isLoggedIn()) callback.onSuccess(new EMChatRoom(roomId));
        else callback.onError(201, "User is not logged in");
    }

    public void leaveChatRoom(String roomId) {
    }
}
