// Stand-in for the Easemob chat SDK's EMConversation (com.hyphenate.chat): the messages of one
// user or room, in memory, oldest first.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, ChatRoom }

    public enum EMSearchDirection { UP, DOWN }

    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation() {
    }

    synchronized void add(EMMessage message) {
        messages.add(message);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    /** Up to pageSize messages older than startMsgId (null or "": the newest), oldest first. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        return loadMoreMsgFromDB(startMsgId, pageSize, EMSearchDirection.UP);
    }

    /**
     * Up to pageSize messages before (UP) or after (DOWN) startMsgId, oldest first. A null or
     * empty id starts at the newest (UP) or the oldest (DOWN) end; an unknown id finds nothing.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize, EMSearchDirection direction) {
        int at = -1;
        boolean fromEnd = startMsgId == null || startMsgId.isEmpty();
        for (int i = 0; !fromEnd && i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(startMsgId)) at = i;
        }
        if (!fromEnd && at < 0) return new ArrayList<>();
        int from;
        int to;
        if (direction == EMSearchDirection.DOWN) {
            from = fromEnd ? 0 : at + 1;
            to = Math.min(messages.size(), from + Math.max(pageSize, 0));
        } else {
            to = fromEnd ? messages.size() : at;
            from = Math.max(0, to - Math.max(pageSize, 0));
        }
        return new ArrayList<>(messages.subList(from, to));
    }
}
