/*
 * Sets up the message list and an input panel with all extra buttons hidden, then registers one
 * message listener on the chat client, which onDestroy removes. History loads at once if the
 * client is already logged in; otherwise it loads after a token login, but only if the app has a
 * logged-in user. With neither, the list stays empty. Incoming messages, fetched history and
 * messages confirmed as sent all go through append, which wraps each one, sets its side and
 * scrolls to the end. Client callbacks may arrive off the main thread, so each one switches back
 * with runOnUiThread before it touches the adapter.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.ChatMessageAdapter;
import databinding.ActivityChatBinding;
import fa.ChatMessageWrapper;
import mvp.EmptyPresenter;
import user.UserManager;
import util.CommonUtils;

/**
 * The customer-service chat (route /app/activitychat): the conversation with the service account,
 * sending text. It logs in to chat with the user's token when the client is not logged in yet.
 */
public class ActivityChat extends ActivityBase<ActivityChatBinding, EmptyPresenter> {
    /**
     * Read from a string resource in onCreate before the listener is registered, so the listener
     * never sees it null.
     */
    public String serviceAccountId;
    public ChatMessageAdapter chatAdapter;

    /** The service account's messages join the list. */
    public EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // Keeps only one-to-one messages from the service account; group messages and
                // messages from other senders are ignored.
                if (message.getChatType() == EMMessage.ChatType.Chat && serviceAccountId.equals(message.getUserName())) {
                    runOnUiThread(() -> append(message));
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because the listener, loadHistory and send all depend on it.
        serviceAccountId = getString(R.string.chat_service_account);
        chatAdapter = new ChatMessageAdapter(new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(chatAdapter);
        // Hiding these four buttons leaves only the text field and the send button in use.
        binding.inputPanel.setBarrageVisiable(View.GONE);
        binding.inputPanel.setChatListVisiable(View.GONE);
        binding.inputPanel.setRewardVisiable(View.GONE);
        binding.inputPanel.setAddViewVisiable(View.GONE);
        // Only onSend is overridden; every other panel event keeps its no-op default.
        binding.inputPanel.setPanelListener(new com.tianhuaedu.app.common.view.InputPanel.PanelListener() {
            @Override
            public void onSend(String text) {
                send(text);
            }
        });
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        if (EMClient.getInstance().isLoggedIn()) {
            loadHistory();
        } else if (CommonUtils.isLogin(this)) {
            // Logs in with the stored account id and IM token. On success the history loads, and
            // on failure the user only sees a toast and no history is fetched.
            EMClient.getInstance().loginWithToken(UserManager.getLoginData().getId(), UserManager.getLoginData().getImToken(), new EMCallBack() {
                @Override
                public void onSuccess() {
                    runOnUiThread(() -> loadHistory());
                }

                @Override
                public void onError(int code, String error) {
                    runOnUiThread(() -> showToast(getString(R.string.live_chat_not_connected)));
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener before teardown so that the client no longer calls into this
        // screen once it is destroyed.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    /** The last page of the conversation with the service account, oldest first. */
    public void loadHistory() {
        try {
            // Asks for at most 20 messages of the one-to-one conversation with the service
            // account, and runs on whatever thread calls loadHistory.
            List<EMMessage> messages = EMClient.getInstance().chatManager()
                    .fetchHistoryMessages(serviceAccountId, EMConversation.EMConversationType.Chat, 20, "").getData();
            // Each message is appended in the order returned, and the scroll in append leaves the
            // list at the last one.
            for (EMMessage message : messages) append(message);
        } catch (HyphenateException e) {
            // On failure the exception's message is shown as a toast and no messages are added.
            showToast(e.getMessage());
        }
    }

    public void send(String text) {
        // If the user is not logged in to the app, a toast is shown and nothing is sent, even if
        // the chat client itself is logged in.
        if (!CommonUtils.isLogin(this)) {
            showToast(getString(R.string.chat_cannot_send));
            return;
        }
        // Empty text is dropped without any message, but text made only of spaces is still sent.
        if (TextUtils.isEmpty(text)) return;
        EMMessage message = EMMessage.createTxtSendMessage(text, serviceAccountId);
        message.setChatType(EMMessage.ChatType.Chat);
        // The message joins the list only after a successful send, so a failed message never
        // appears and the user gets a toast instead.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> append(message));
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(() -> showToast(getString(R.string.chat_send_failed)));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /** Plain text: type 1, negative for the user's own messages. */
    public void append(EMMessage message) {
        ChatMessageWrapper<EMMessage> wrapper = new ChatMessageWrapper<>(message);
        // direct() is SEND for messages sent from this account, so fetched history gets the same
        // sides as live messages.
        wrapper.setItemType(message.direct() == EMMessage.Direct.SEND ? -1 : 1);
        chatAdapter.addData(wrapper);
        // Scrolls to the new last index: with 5 items it scrolls to position 4.
        binding.recyclerView.scrollToPosition(chatAdapter.getData().size() - 1);
    }
}
