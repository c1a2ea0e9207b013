// Stand-in for the Easemob chat SDK's EMClient (com.hyphenate.chat), with no chat cloud: login
// succeeds for any non-empty user and token, state is kept in memory, callbacks run on the
// calling thread. notifyDisconnected lets the host report a lost connection, as the real
// client's connection would.
package com.hyphenate.chat;

import android.text.TextUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private volatile String currentUser;
    private volatile boolean connected;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    public boolean isConnected() {
        return connected;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * Logs in and connects: error 101 for an empty user, 202 for an empty token; otherwise the
     * connection listeners' onConnected, then callback.onSuccess.
     */
    public void loginWithToken(String user, String token, EMCallBack callback) {
        if (TextUtils.isEmpty(user)) {
            callback.onError(101, "Invalid user name");
            return;
        }
        if (TextUtils.isEmpty(token)) {
            callback.onError(202, "Invalid token");
            return;
        }
        currentUser = user;
        connected = true;
        for (EMConnectionListener l : connectionListeners) l.onConnected();
        callback.onSuccess();
    }

    /** Ends the session: logged out and disconnected (no push token to unbind here). */
    public void logout(boolean unbindToken) {
        currentUser = null;
        connected = false;
    }

    /**
     * For the host: the connection is lost with this error code. Codes that end the session
     * (206 signed in elsewhere, 207 account removed, 216 password changed, 217 kicked, 305
     * service restricted) also log the user out. Every connection listener is told.
     */
    public void notifyDisconnected(int code) {
        connected = false;
        if (code == 206 || code == 207 || code == 216 || code == 217 || code == 305) currentUser = null;
        for (EMConnectionListener l : connectionListeners) l.onDisconnected(code);
    }
}
