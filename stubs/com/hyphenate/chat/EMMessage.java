// Stand-in for the Easemob chat SDK's EMMessage (com.hyphenate.chat): a text message with string
// attributes, kept in memory by EMChatManager.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type { TXT }

    public enum ChatType { Chat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    private static final AtomicLong SEQ = new AtomicLong();

    private final String msgId = System.currentTimeMillis() + "-" + SEQ.incrementAndGet();
    private final Map<String, String> attributes = new HashMap<>();
    private final EMMessageBody body;
    private final String to;
    private String from;
    private long msgTime = System.currentTimeMillis();
    private ChatType chatType = ChatType.Chat;
    Direct direct = Direct.SEND;
    EMCallBack statusCallback;

    private EMMessage(String from, String to, EMMessageBody body) {
        this.from = from;
        this.to = to;
        this.body = body;
    }

    /** A text message from the logged-in user to a user or room id. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, new EMTextMessageBody(content));
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Type getType() {
        return Type.TXT;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public String getTo() {
        return to;
    }

    /** The sender's user id. */
    public String getUserName() {
        return from;
    }

    /** Sets the sender, for messages a host delivers through EMChatManager.notifyMessagesReceived. */
    public void setFrom(String from) {
        this.from = from;
    }

    public synchronized void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized String getStringAttribute(String key, String defaultValue) {
        String v = attributes.get(key);
        return v != null ? v : defaultValue;
    }

    /** Called with the outcome of EMChatManager.sendMessage. */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }
}
