package chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

import util.LogUtils;

/**
 * The app-wide chat message listener: it keeps the messages that arrive while the app runs, so a
 * chat screen opened later can show them.
 */
public class ChatRoomManager implements EMMessageListener {
    private static final ChatRoomManager INSTANCE = new ChatRoomManager();
    private final List<EMMessage> received = new ArrayList<>();

    public static ChatRoomManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<EMMessage> getReceivedMessages() {
        return new ArrayList<>(received);
    }

    @Override
    public synchronized void onMessageReceived(List<EMMessage> messages) {
        received.addAll(messages);
        for (EMMessageListener l : listeners) l.onMessageReceived(messages);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        LogUtils.debug("chat", "commands: " + messages.size());
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public synchronized void onMessageRecalled(List<EMMessage> messages) {
        received.removeAll(messages);
        for (EMMessageListener l : listeners) l.onMessageRecalled(messages);
    }

    private final List<EMMessageListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A chat screen that wants the messages as they arrive (passed on from the client's listener). */
    public void addListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
