/*
 * Runs a live page as a chain of requests. onCreate loads the live, and showLiveInfo adds the
 * intro tab and loads the chat settings. showLiveConfig sets the live state and play mode, reloads
 * the held coupons and logs in to chat. loginChat then adds the chat tabs and joins the live's
 * room, after which messageListener routes room messages to the chat tab and the service teacher's
 * direct messages to the consult tab. The fragments read the live, its settings, state and coupons
 * through the getters and call back receiveCoupon, showReward and the input panel methods.
 * onDestroy removes the listener and leaves a joined room.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.tianhuaedu.app.common.bean.MessageContentExtra;
import com.zx.zxjy.bean.Coupon;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.LiveVideoConfig;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import app.api.MarketingPaymentApi;
import app.course.LiveChatFragment;
import app.course.LiveChatFragment2;
import app.course.LiveIntroFragment;
import app.course.LivePlayerChatFragment;
import databinding.ActivityLivePlayerBinding;
import mvp.EmptyPresenter;
import network.ApiCall;
import user.UserManager;

/**
 * The live player, opened with the live's id in the extra "key_data". Playback is a plain stand-in
 * view. It loads the live and its chat settings, logs in to chat, joins the live's room and hands
 * the room's messages to the chat tab; the intro and the consult tabs read the live from here.
 */
public class ActivityLivePlayer extends ActivityBase<ActivityLivePlayerBinding, EmptyPresenter> {
    /** liveState / liveStatus: 2 while the live is on, 3 after it. */
    public static final int STATE_LIVING = 2;
    public static final int STATE_ENDED = 3;
    /** playMode: 2 live, 1 playback. */
    public static final int MODE_LIVE = 2;
    public static final int MODE_PLAYBACK = 1;

    /**
     * Taken from the intent in onCreate and sent with both the live request and the chat settings
     * request.
     */
    public String liveId;
    public LiveInfo liveInfo;
    /**
     * Null until the chat settings arrive; while it is null the message listener skips every
     * message.
     */
    public LiveVideoConfig liveConfig;
    /**
     * One list shared by getReceivedCoupons and getCouponList. loadCoupons replaces its contents
     * rather than the list itself.
     */
    public ArrayList<Coupon> receivedCoupons = new ArrayList<>();
    /**
     * These stay at ended and playback until showLiveConfig reads whether the live is on.
     */
    public int liveState = STATE_ENDED;
    public int playMode = MODE_PLAYBACK;
    /**
     * True only after the room was joined, so onDestroy leaves a room only when it is in one.
     */
    public boolean joined;
    public MarketingPaymentApi api = new MarketingPaymentApi();
    public LiveIntroFragment introFragment;
    /**
     * The tab fragments are null until their step of the load chain has run; showTab ignores a tab
     * that is still null.
     */
    public LiveChatFragment chatFragment;
    public LiveChatFragment2 consultFragment;
    /** The player's chat panel, kept hidden: its reward and payment popups serve showReward. */
    public LivePlayerChatFragment rewardFragment;

    /** Room messages go to the chat tab, the service teacher's to the consult tab; recalled ones leave them. */
    public EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (liveConfig == null) continue;
                // A room message counts only when it is addressed to this live's room id. A direct
                // message counts only when it is sent by the service teacher's account, and only
                // if a service teacher is set.
                if (message.getChatType() == EMMessage.ChatType.ChatRoom && liveConfig.getLiveRoomId().equals(message.getTo())) {
                    chatFragment.appendMessage(message, false);
                } else if (message.getChatType() == EMMessage.ChatType.Chat && liveConfig.getTeacherService() != null
                        && liveConfig.getTeacherService().getAccountId().equals(message.getUserName())) {
                    consultFragment.appendMessage(message);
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
            for (EMMessage message : messages) {
                // Each recalled message is removed from both tabs on the UI thread, whichever tab
                // it was shown in.
                runOnUiThread(() -> {
                    chatFragment.onMessageRecalled(message);
                    consultFragment.removeMessageAsync(message);
                });
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveId = getIntent().getStringExtra("key_data");
        binding.videoView.setText(getString(R.string.player_stand_in) + " " + liveId);
        // These listeners are set before the fragments exist, so a tap before its tab is added
        // does nothing.
        binding.tabIntro.setOnClickListener(v -> showTab(introFragment));
        binding.tabChat.setOnClickListener(v -> showTab(chatFragment));
        binding.tabConsult.setOnClickListener(v -> showTab(consultFragment));
        api.requestLiveInfo(this, new SendBase<>(liveId), new HttpCallback<LiveInfo>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<LiveInfo>> call, LiveInfo data) {
                showLiveInfo(data);
            }

            @Override
            public void onError(ApiCall<ApiResponse<LiveInfo>> call, Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_player;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    /** Then the chat settings and the coupons the user holds. */
    public void showLiveInfo(LiveInfo info) {
        liveInfo = info;
        introFragment = LiveIntroFragment.newInstance(new Bundle());
        // commitNow adds the intro synchronously so it can be handed the live right after.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, introFragment).commitNow();
        introFragment.showLiveInfo(info);
        api.requestLiveConfig(this, new SendBase<>(liveId), new HttpCallback<LiveVideoConfig>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<LiveVideoConfig>> call, LiveVideoConfig data) {
                showLiveConfig(data);
            }

            @Override
            public void onError(ApiCall<ApiResponse<LiveVideoConfig>> call, Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    public void showLiveConfig(LiveVideoConfig config) {
        liveConfig = config;
        // Both values follow one flag: a live that is on now gives state 2 and mode 2, otherwise
        // state 3 and mode 1.
        liveState = config.isLiving() ? STATE_LIVING : STATE_ENDED;
        playMode = config.isLiving() ? MODE_LIVE : MODE_PLAYBACK;
        // Coupons load alongside the chat login; neither step waits for the other.
        loadCoupons();
        loginChat();
    }

    /** The chat tabs, once the chat client has tried to log in (the consult tab reads its state). */
    public void showChatTabs() {
        chatFragment = LiveChatFragment.newInstance(new Bundle());
        consultFragment = LiveChatFragment2.newInstance(new Bundle());
        rewardFragment = new LivePlayerChatFragment();
        Bundle args = new Bundle();
        // The reward panel gets the room id and the live id as its arguments. It is added hidden,
        // so only its popups are ever seen.
        args.putString("key_obj", liveConfig.getLiveRoomId());
        args.putString("key_data", liveId);
        rewardFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, chatFragment)
                .add(R.id.fl_content, consultFragment)
                .add(R.id.fl_content, rewardFragment)
                .hide(rewardFragment)
                .commitNow();
        showTab(chatFragment);
    }

    public void showTab(Fragment fragment) {
        if (fragment == null) return;
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Only the three tabs are toggled; the reward panel is left out so it stays hidden.
        for (Fragment f : new Fragment[]{introFragment, chatFragment, consultFragment}) {
            if (f != null) {
                if (f == fragment) ft.show(f);
                else ft.hide(f);
            }
        }
        ft.commitNow();
    }

    public void loadCoupons() {
        JSONObject param = new JSONObject();
        param.put("accountId", UserManager.getLoginData().getId());
        api.requestCoupons(new SendBase<>(param), this, new HttpCallback<ArrayList<Coupon>>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<Coupon>>> call, ArrayList<Coupon> data) {
                receivedCoupons.clear();
                receivedCoupons.addAll(data);
            }
        });
    }

    /** Logs in with the user's chat token unless logged in already, then joins the room. */
    public void loginChat() {
        // A client that is already logged in goes straight to the tabs and the room.
        if (EMClient.getInstance().isLoggedIn()) {
            showChatTabs();
            joinRoom();
            return;
        }
        EMClient.getInstance().loginWithToken(UserManager.getLoginData().getId(), UserManager.getLoginData().getImToken(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Fragment work from the SDK callback is posted to the UI thread. joinRoom only
                // calls the SDK, so it is called here directly.
                runOnUiThread(() -> showChatTabs());
                joinRoom();
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(() -> {
                    // After a failed login the tabs are still added, but the room is not joined,
                    // so no messages arrive and joined stays false.
                    showChatTabs();
                    showToast(getString(R.string.live_chat_not_connected));
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    public void joinRoom() {
        EMClient.getInstance().chatroomManager().joinChatRoom(liveConfig.getLiveRoomId(), new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom room) {
                // The listener is registered only after the join succeeds, so it never runs for a
                // live whose room could not be joined.
                EMClient.getInstance().chatManager().addMessageListener(messageListener);
                runOnUiThread(() -> {
                    joined = true;
                    // The chat tab is told it is in the room and given the live's settings.
                    chatFragment.joinChatRoom(true, liveConfig);
                });
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(() -> showToast(getString(R.string.live_chat_not_connected)));
            }
        });
    }

    @Override
    public void onDestroy() {
        // The listener comes off before the room is left, so no message reaches the tabs while the
        // screen goes away.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        if (joined) EMClient.getInstance().chatroomManager().leaveChatRoom(liveConfig.getLiveRoomId());
        super.onDestroy();
    }

    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    public LiveVideoConfig getLiveVideoConfig() {
        return liveConfig;
    }

    public int getLiveState() {
        return liveState;
    }

    /**
     * Returns the same value as getLiveState under a second name.
     */
    public int getLiveStatus() {
        return liveState;
    }

    public int getPlayMode() {
        return playMode;
    }

    /** The stand-in player plays nothing back: its position is now. */
    public long getPlaybackTime() {
        // Returns the wall-clock time in milliseconds, since nothing is played back to give a
        // position.
        return System.currentTimeMillis();
    }

    public ArrayList<Coupon> getReceivedCoupons() {
        return receivedCoupons;
    }

    public ArrayList<Coupon> getCouponList() {
        return receivedCoupons;
    }

    /** Receives a coupon offered in the chat; the chat marks it as held. */
    public void receiveCoupon(MessageContentExtra contentExtra) {
        JSONObject param = new JSONObject();
        param.put("couponId", contentExtra.getId());
        param.put("accountId", UserManager.getLoginData().getId());
        api.requestReceiveCoupon(this, new SendBase<>(param), new HttpCallback<String>() {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String data) {
                // The coupon is built locally from the chat message's fields so it is held at
                // once. The reload after it then replaces the list with the server's copy.
                Coupon coupon = new Coupon();
                coupon.setCouponId(contentExtra.getId());
                coupon.setCouponName(contentExtra.getTitle());
                coupon.setCouponType(contentExtra.getType());
                coupon.setCouponPrice(contentExtra.getPrice());
                receivedCoupons.add(coupon);
                chatFragment.markCouponFlag(contentExtra.getId());
                showToast(getString(R.string.live_coupon_received));
                // the held coupons with their products, as the server has them
                loadCoupons();
            }

            @Override
            public void onError(ApiCall<ApiResponse<String>> call, Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    /** The add button opens the input's own panel; the keyboard makes room for it. */
    public void showAddMenu() {
        // Hides the soft keyboard of whichever view has focus; with no focused view nothing is
        // hidden.
        View focus = getCurrentFocus();
        if (focus != null) ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public void showReward() {
        // rewardFragment is null until showChatTabs has run.
        rewardFragment.toggleRewardPopup();
    }

    /** The video gives its room to the consult input while it is open. */
    public void onInputPanelShow() {
        // GONE rather than INVISIBLE, so the layout gives the video's space to the input.
        binding.videoView.setVisibility(View.GONE);
    }

    public void onInputPanelHide() {
        binding.videoView.setVisibility(View.VISIBLE);
    }
}
