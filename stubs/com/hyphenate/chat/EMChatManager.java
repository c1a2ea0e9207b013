// Stand-in for the Easemob chat SDK's EMChatManager (com.hyphenate.chat). No chat cloud: sent
// messages go into local in-memory conversations, and history is read from them. A host delivers
// incoming messages with notifyMessagesReceived, which calls the registered listeners.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMConversation> conversations = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stores the message in the conversation with its recipient and reports success to its status
     * callback, on the calling thread; error 201 when no user is logged in.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.statusCallback;
        if (!client.isLoggedIn()) {
            if (callback != null) callback.onError(201, "User is not logged in");
            return;
        }
        getConversation(message.getTo(), type(message)).add(message);
        if (callback != null) callback.onSuccess();
    }

    /** The conversation with a user or room, created empty if there is none yet. */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        String key = type + ":" + id;
        EMConversation c = conversations.get(key);
        if (c == null) {
            c = new EMConversation();
            conversations.put(key, c);
        }
        return c;
    }

    /** Conversations live in memory only: nothing to load. */
    public void loadAllConversations() {
    }

    /** Up to pageSize of the stored messages before startMsgId (null or "": the newest), oldest first. */
    public EMCursorResult<EMMessage> fetchHistoryMessages(String id, EMConversation.EMConversationType type,
                                                          int pageSize, String startMsgId) throws HyphenateException {
        if (!client.isLoggedIn()) throw new HyphenateException(201, "User is not logged in");
        return new EMCursorResult<>(getConversation(id, type).loadMoreMsgFromDB(startMsgId, pageSize));
    }

    /**
     * For the host: delivers messages as received (from their sender to their recipient), stores
     * them in their conversations and calls every listener's onMessageReceived on this thread.
     */
    public void notifyMessagesReceived(List<EMMessage> messages) {
        for (EMMessage m : messages) {
            m.direct = EMMessage.Direct.RECEIVE;
            boolean single = m.getChatType() == EMMessage.ChatType.Chat;
            getConversation(single ? m.getUserName() : m.getTo(), type(m)).add(m);
        }
        for (EMMessageListener l : listeners) l.onMessageReceived(new ArrayList<>(messages));
    }

    private static EMConversation.EMConversationType type(EMMessage m) {
        return m.getChatType() == EMMessage.ChatType.ChatRoom
                ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
    }
}
