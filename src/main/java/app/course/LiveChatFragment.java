/*
 * Drives the chat side of a live-player screen. It keeps three lists of chat-room messages: a
 * short barrage strip, an assistant-message list, and a paged chat list inside a full-screen
 * popup. It also sends text, image, course and coupon messages to the room. Received and sent
 * messages pass through appendMessage, which derives a signed item type from each message's
 * "extra" JSON attribute and posts the message to three main-looper handlers, one per list, each
 * capping its list's length. joinChatRoom must run before sending or paging, since it sets
 * liveConfig, the interaction flag and the assistant role that later methods read. Course and
 * coupon selections come back through onActivityResult and are turned into messages carrying JSON
 * card payloads.
 */
package app.course;

import app.callback.ChatCallback;
import app.callback.ChatPresenter;
import app.presenter.LiveChatPresenter;
import app.ui.adapter.ChatMessageAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenterex.app.librarycore.PullRefreshLayout.PullRefreshLayout;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.luck.picture.lib.entity.LocalMedia;
import com.tianhuaedu.app.common.bean.ChatFunc;
import com.tianhuaedu.app.common.bean.MessageContentExtra;
import com.tianhuaedu.app.common.bean.MessageExtra;
import com.tianhuaedu.app.common.view.InputPanel;
import com.quaberio.kjjl.R;
import com.zx.zxjy.activity.ActivityComboCourseInfo;
import com.zx.zxjy.activity.ActivityCoupon;
import com.zx.zxjy.activity.ActivityCouponProduct;
import com.zx.zxjy.activity.ActivityCourse;
import com.zx.zxjy.activity.ActivityCoursePlayer;
import com.zx.zxjy.activity.ActivityLiveInfo;
import com.zx.zxjy.activity.ActivityLivePlayer;
import com.zx.zxjy.activity.ActivityLiveSellCourse;
import com.zx.zxjy.bean.AssistantTeacher;
import com.zx.zxjy.bean.AssistantTeacherChatHistory;
import com.zx.zxjy.bean.Coupon;
import com.zx.zxjy.bean.CouponPorduct;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.LiveVideoConfig;
import com.zx.zxjy.bean.TakeProduct;

import base.BaseFragment;

import databinding.FragmentLivePlayerAdBinding;

import decoration.DecorationFactory;

import prompt.PromptDialog;

import io.reactivex.functions.Function;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import listener.ResultListener;

import mime.MimeTypes;

import fa.ChatMessageWrapper;

import permission.PermissionRequest;

import picker.ImagePicker;


import io.reactivex.Observable;

import thread.ThreadUtils;

import user.UserManager;

import util.CommonUtils;
import util.DataCache;
import util.DialogUtils;
import util.LogUtils;
import util.MediaFileUtils;

/**
 * Expects its host activity to be an ActivityLivePlayer, because several handlers cast
 * getActivity() to it for the reward and add menus, playback time, live state and received
 * coupons. The presenter made in createPresenter reports back through the ChatCallback methods
 * onHistoryLoaded, onSendImage and onTextSent.
 */
public class LiveChatFragment extends BaseFragment<FragmentLivePlayerAdBinding, ChatPresenter> implements ChatCallback {

    //@所有人标签
    public static String MENTION_ALL_TAG = "@所有人";
    /**
     * Holds raw EMMessage objects rather than wrappers, so its rows carry no item type and convert
     * re-reads the "extra" attribute on each bind; handleBarrageMessage keeps it at three rows or
     * fewer.
     */
    public com.chad.library.adapter.base.BaseQuickAdapter<EMMessage, BaseViewHolder> barrageAdapter;
    /**
     * Assistant-message list under the player. It is filled from saved history in onHistoryLoaded
     * and from appendMessage, which forwards only assistant (role 1) messages that are non-text or
     * start with MENTION_ALL_TAG.
     */
    public ChatMessageAdapter messageAdapter;
    /**
     * Cap used only by scroll paging in the popup list. When a loaded page would push the row
     * count past it, rows are dropped from the opposite end and that end's hasMore flag is set
     * again. Example: 90 rows plus 30 loaded gives 120, so 20 are removed.
     */
    public int maxMessages = 100;//消息的最大数量
    /**
     * Serves both as the batch size for each load from the local store and as the row cap in
     * handleChatMessage. Live appends therefore keep the popup list at 30 rows, while paging can
     * grow it up to maxMessages.
     */
    public int pageSize = 30;
    /**
     * Set when top paging trims rows off the bottom, so scrolling down can load them back; cleared
     * when a downward load returns fewer than pageSize messages.
     */
    public boolean hasMoreBottom = false;//是否有更多底部消息
    /**
     * Starts true so the first scroll to the top tries the local store. Afterwards it is true only
     * if the last upward page, after the playback-time filter, was full, or if bottom paging
     * trimmed rows off the top.
     */
    public boolean hasMoreTop = true;//是否有更多顶部消息
    /**
     * Null until joinChatRoom runs. Sending, paging, the function buttons and history rebuilding
     * all read it, so joinChatRoom must come first.
     */
    public LiveVideoConfig liveConfig;
    /**
     * Set from joinChatRoom's argument; sendChatMessage, the course button and the image button
     * refuse to act while it is false.
     */
    public boolean interactionEnabled = false;//聊天室是否连接
    /**
     * Non-null only when the logged-in user's id equals an assistant's account id in liveConfig.
     * Every outgoing message derives userRole 1 or 2 and userTitle from it, and joinChatRoom uses
     * it to switch the add and reward buttons.
     */
    public AssistantTeacher assistantTeacher;//助教信息


    /**
     * Each handler runs on the main looper, so list updates happen on the UI thread whichever
     * thread calls appendMessage or onHistoryLoaded. The message payload is the row object, and
     * the callbacks return true to mark it handled.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper(), msg -> handleMessageAdd(msg));
    public Handler barrageHandler = new Handler(Looper.getMainLooper(), msg -> handleBarrageMessage(msg));
    public Handler chatHandler = new Handler(Looper.getMainLooper(), msg -> handleChatMessage(msg));

    /**
     * Built once by initPopup as a full-screen, focusable window holding the paged chat list and a
     * second input panel.
     */
    public PopupWindow chatPopup;//聊天弹窗
    public RecyclerView chatRecycler;//列表控件
    public ChatMessageAdapter chatAdapter;
    public PullRefreshLayout refreshLayout;
    /**
     * Popup copy of the input panel, separate from binding.inputPanel. Both share
     * funcClickListener and panelListener, so joinChatRoom has to set visibility on each.
     */
    public InputPanel inputPanel;//聊天输入框


    public LiveChatFragment() {
    }

    /**
     * Factory that attaches the caller's arguments; initData ignores them, and the room arrives
     * later through joinChatRoom.
     */
    public static LiveChatFragment newInstance(Bundle arguments) {
        LiveChatFragment fragment = new LiveChatFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return com.education.qihuivideo.R.layout.fragment_live_player_ad;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    /**
     * initPopup runs first so that chatPopup, chatAdapter and the popup input panel exist before
     * any listener or joinChatRoom can reach them. The rest wires the assistant list, the barrage
     * list and the main input panel.
     */
    @Override
    public void initView(Bundle bundle) {
        initPopup();
        //助教消息列表
        messageAdapter = new ChatMessageAdapter(new ArrayList<>());
        messageAdapter.setOnItemChildClickListener(childClickListener);
        binding.rvMessage.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvMessage.setAdapter(messageAdapter);

        //弹幕列表
        barrageAdapter = new com.chad.library.adapter.base.BaseQuickAdapter<EMMessage, BaseViewHolder>(com.education.qihuivideo.R.layout.item_chat_popup) {
            @Override
            public void convert(BaseViewHolder helper, EMMessage item) {
                if (item.getType() == EMMessage.Type.TXT) {
                    String extra = item.getStringAttribute("extra", "");
                    if (!TextUtils.isEmpty(extra)) {
                        MessageExtra messageExtra = JSON.parseObject(extra, MessageExtra.class);
                        if (messageExtra.getMsgType() == 1) {
                            helper.setGone(com.education.qihuivideo.R.id.ivIcon, true);
                            // Loads the avatar URL from the extra, using the default head image as
                            // both placeholder and error image.
                            com.bumptech.glide.Glide.with(mContext)
                                    .load(messageExtra.getUserAvatar())
                                    .apply(new RequestOptions().placeholder(com.education.qihuivideo.R.mipmap.head_img).error(com.education.qihuivideo.R.mipmap.head_img))
                                    .into((ImageView) helper.getView(com.education.qihuivideo.R.id.ivIcon));
                            helper.setTextColor(com.education.qihuivideo.R.id.tvContent, getResources().getColor(com.education.qihuivideo.R.color.white));
                            // The absolute value maps a negative content type to the same label as
                            // its positive one, for example -2 to "[图片]". Only types 1, 101 and
                            // 102 show the real content, type 10 is drawn in black, and unlisted
                            // types leave the text as it is.
                            switch (Math.abs(messageExtra.getContentType())) {
                                case 1://文本类型
                                    helper.setText(com.education.qihuivideo.R.id.tvContent, messageExtra.getContent());
                                    break;
                                case 2://图片类型
                                    helper.setText(com.education.qihuivideo.R.id.tvContent, "[图片]");
                                    break;
                                case 3://语音类型
                                    helper.setText(com.education.qihuivideo.R.id.tvContent, "[语音]");
                                    break;
                                case 4://小视频类型
                                    helper.setText(com.education.qihuivideo.R.id.tvContent, "[小视频]");
                                    break;
                                case 5://文件类型
                                    helper.setText(com.education.qihuivideo.R.id.tvContent, "[文件]");
                                    break;
                                case 6://视频课
                                    helper.setText(com.education.qihuivideo.R.id.tvContent, "[视频课]");
                                    break;
                                case 7://直播课
                                    helper.setText(com.education.qihuivideo.R.id.tvContent, "[直播课]");
                                    break;
                                case 8://系统班
                                    helper.setText(com.education.qihuivideo.R.id.tvContent, "[系统班]");
                                    break;
                                case 9://图书
                                    helper.setText(com.education.qihuivideo.R.id.tvContent, "[图书]");
                                    break;
                                case 10:
                                    helper.setText(com.education.qihuivideo.R.id.tvContent, "未知消息类型").setTextColor(com.education.qihuivideo.R.id.tvContent, getResources().getColor(com.education.qihuivideo.R.color.black));
                                    break;
                                case 11://优惠券
                                    helper.setText(com.education.qihuivideo.R.id.tvContent, "[优惠券]");
                                    break;
                                case 101:
                                    helper.setText(com.education.qihuivideo.R.id.tvContent, messageExtra.getContent()).setTextColor(com.education.qihuivideo.R.id.tvContent, getResources().getColor(R.color.coral));
                                    break;
                                case 102:
                                    helper.setText(com.education.qihuivideo.R.id.tvContent, messageExtra.getContent()).setTextColor(com.education.qihuivideo.R.id.tvContent, getResources().getColor(com.education.qihuivideo.R.color.text_red));
                                    break;
                                default:
                                    break;
                            }
                        } else if (messageExtra.getMsgType() == 3) {
                            helper.setVisible(com.education.qihuivideo.R.id.ivIcon, true);
                            helper.setText(com.education.qihuivideo.R.id.tvContent, ((EMTextMessageBody) item.getBody()).getMessage()).setTextColor(com.education.qihuivideo.R.id.tvContent, getResources().getColor(com.education.qihuivideo.R.color.orangered));
                        } else if (messageExtra.getMsgType() == 2) {
                            helper.setVisible(com.education.qihuivideo.R.id.ivIcon, false);
                            helper.setText(com.education.qihuivideo.R.id.tvContent, ((EMTextMessageBody) item.getBody()).getMessage()).setTextColor(com.education.qihuivideo.R.id.tvContent, getResources().getColor(com.education.qihuivideo.R.color.text_red));
                        }
                    } else {//没有扩展属性
                        helper.setText(com.education.qihuivideo.R.id.tvContent, ((EMTextMessageBody) item.getBody()).getMessage()).setTextColor(com.education.qihuivideo.R.id.tvContent, getResources().getColor(com.education.qihuivideo.R.color.white));
                    }
                }
            }
        };
        // Tapping any barrage row only opens the chat popup; the position is not used.
        barrageAdapter.setOnItemClickListener((adapter, view, position) -> onBarrageItemClick(adapter, view, position));
        binding.rvBarrage.setLayoutManager(new LinearLayoutManager(activity));
        // Transparent spacing between barrage rows, sized by the dp5 dimension.
        binding.rvBarrage.addItemDecoration(new DecorationFactory.Builder(activity)
                .color(com.education.qihuivideo.R.color.transparent)
                .size(R.dimen.dp5)
                .build());
        binding.rvBarrage.setAdapter(barrageAdapter);


        // The main panel shows the barrage and chat-list toggles, which the popup panel in
        // initPopup hides.
        binding.inputPanel.setFuncData(createFuncList());
        binding.inputPanel.setOnItemClickListener(funcClickListener);
        binding.inputPanel.setBarrageVisiable(View.VISIBLE);
        binding.inputPanel.setChatListVisiable(View.VISIBLE);
        binding.inputPanel.setPanelListener(panelListener);
    }

    /**
     * Shared by both input panels, so the function grid behaves the same inside and outside the
     * popup.
     */
    public com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener funcClickListener = (adapter, view, position) -> onFuncClick(adapter, view, position);
    public InputPanel.PanelListener panelListener = new InputPanel.PanelListener() {
        // Toggles the popup, anchoring it at the bottom of the main input panel.
        @Override
        public void onChatListClick() {
            if (chatPopup.isShowing()) {
                chatPopup.dismiss();
            } else {
                chatPopup.showAtLocation(binding.inputPanel, Gravity.BOTTOM, 0, 0);
            }
        }

        // Delegates to the host player activity, which must be an ActivityLivePlayer.
        @Override
        public void onRewardClick() {
            ((ActivityLivePlayer) getActivity()).showReward();
        }

        @Override
        public void onAddClick() {
            ((ActivityLivePlayer) getActivity()).showAddMenu();
        }

        @Override
        public void onSend(String s) {
            if (CommonUtils.isLogin(getHostActivity(LiveChatFragment.this))) {
                if (!TextUtils.isEmpty(s)) {
                    // Addressed to the live room id; sendChatMessage later marks it as a chat-room
                    // message.
                    EMMessage message = EMMessage.createTxtSendMessage(s, liveConfig.getLiveRoomId());
                    MessageExtra extra = new MessageExtra();
                    extra.setMsgType(1);
                    extra.setContent(s);
                    extra.setContentType(1);
                    extra.setUserId(UserManager.getLoginData().getId());
                    extra.setUserName(TextUtils.isEmpty(UserManager.getLoginData().getNickName()) ? UserManager.getLoginData().getTrueName() : UserManager.getLoginData().getNickName());
                    extra.setUserAvatar(UserManager.getLoginData().getAvatar());
                    //助教为1，其他为2
                    extra.setUserRole(assistantTeacher != null ? 1 : 2);
                    if (assistantTeacher != null) {
                        extra.setUserTitle(assistantTeacher.getLabel());
                    } else {
                        extra.setUserTitle("");
                    }
                    // "extra" is the attribute key every reader in this class parses;
                    // WriteSlashAsSpecial controls how slashes in fields such as the avatar URL
                    // are written.
                    message.setAttribute("extra", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
                    sendChatMessage(message);
                } else {
                    showToast("内容不能为空");
                }
            } else {
                showToast("无法发送信息，请重新登录");
            }
        }

        @Override
        public void onBarrageClick(View v) {
            // Flips the barrage list, then reads the new visibility to pick the open or closed
            // icon, so the icon matches the state after the toggle.
            binding.rvBarrage.setVisibility(binding.rvBarrage.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            ((ImageView) v).setImageResource(binding.rvBarrage.getVisibility() == View.VISIBLE ? R.mipmap.ic_chat_barrage : R.mipmap.ic_chat_barrage_close);
        }
    };

    @Override
    public ChatPresenter createPresenter() {
        return new LiveChatPresenter(this);
    }

    /**
     * 创建聊天功能列表
     */
    public final List<ChatFunc> createFuncList() {
        // Icon resource ids double as keys: onFuncClick switches on getIcon(), so each entry's
        // icon must be distinct and match a case there. The order is course, image library,
        // coupon.
        List<ChatFunc> funcList = new ArrayList<>();
        ChatFunc course = new ChatFunc();
        course.setIcon(R.mipmap.ic_chat_func_course);
        course.setName("课程");
        funcList.add(course);


        ChatFunc img = new ChatFunc();
        img.setIcon(com.education.qihuivideo.R.mipmap.ic_chat_func_img);
        img.setName("图片库");
        funcList.add(img);

        ChatFunc coupon = new ChatFunc();
        coupon.setIcon(com.education.qihuivideo.R.mipmap.ic_chat_func_coupon);
        coupon.setName("优惠券");
        funcList.add(coupon);
        return funcList;
    }

    //初始化弹框
    public final void initPopup() {
        // Inflated without a parent because the view becomes the PopupWindow's content; the close
        // button simply dismisses the popup.
        View inflate = LayoutInflater.from(activity).inflate(com.education.qihuivideo.R.layout.pw_live_player_chat, null);
        inflate.findViewById(R.id.ivClose).setOnClickListener(this::dismissPopup);
        refreshLayout = inflate.findViewById(com.education.qihuivideo.R.id.refreshLayout);
        // Pull-to-refresh is switched off; paging in both directions is driven by the scroll
        // listener below.
        refreshLayout.setEnabled(false);
        chatRecycler = inflate.findViewById(com.education.qihuivideo.R.id.rvList);
        chatRecycler.setLayoutManager(new LinearLayoutManager(activity));
        chatAdapter = new ChatMessageAdapter(new ArrayList());
        chatAdapter.setOnItemClickListener(this::onChatItemClick);
        chatAdapter.setOnItemChildClickListener(childClickListener);
        chatRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Acts only once scrolling settles, so one fling triggers at most one load.
                if (!(newState == RecyclerView.SCROLL_STATE_IDLE)) {
                    return;
                }
                // Top paging anchors on the first row's message id. It loads up to pageSize older
                // messages from the local chat-room conversation and keeps those no later than the
                // host's playback time.
                if (!recyclerView.canScrollVertically(-1) && hasMoreTop) { //是否滑动到头
                    Observable.just(chatAdapter.getItem(0).getData().getMsgId())
                    .map(msgId -> EMClient.getInstance().chatManager().getConversation(liveConfig.getLiveRoomId(), EMConversation.EMConversationType.ChatRoom).loadMoreMsgFromDB(msgId, pageSize))
                    .map(list -> {
                        //只加载回看时间点之前的消息
                        List<EMMessage> messages = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            EMMessage emMessage = list.get(i);
                            // Example: with playback time 1000, messages at 900 and 1000 are kept
                            // and one at 1100 is dropped.
                            if (!(emMessage.getMsgTime() > ((ActivityLivePlayer) getActivity()).getPlaybackTime())) {
                                messages.add(emMessage);
                            }
                        }
                        return messages;
                    })
                    .map(LiveChatFragment.this.messageConverter())
                    .subscribe(list -> {
                        // Computed after the time filter, so a full page of 30 with 5 filtered out
                        // gives 25, which stops further top paging.
                        hasMoreTop = list.size() >= pageSize;
                        if (chatAdapter.getItemCount() + list.size() > maxMessages) {
                            hasMoreBottom = true;
                            // Example: 90 rows plus 30 new gives 120, so p is 20 and the last 20
                            // rows are removed one by one from the end before inserting.
                            int p = chatAdapter.getItemCount() + list.size() - maxMessages;
                            for (int i = 0; i < p; i++) {
                                chatAdapter.remove(chatAdapter.getItemCount() - 1);
                            }
                        }
                        chatAdapter.addData(0, list);
                        // Positions the view at the last inserted row, just above the rows that
                        // were already showing.
                        chatRecycler.scrollToPosition(list.size() - 1);
                    }, throwable -> {
                        showError("获取消息失败.请重试!");
                    }, () -> {
                        LogUtils.debug("头部插入后" + chatAdapter.getItemCount());
                    });
                    return;
                }

                // Bottom paging anchors on the last row's id and loads newer messages in the DOWN
                // direction, without the playback-time filter.
                if (!recyclerView.canScrollVertically(1) && hasMoreBottom) {//是否滑动到底部
                    EMConversation conversation = EMClient.getInstance().chatManager()
                            .getConversation(liveConfig.getLiveRoomId(), EMConversation.EMConversationType.ChatRoom);
                    List<EMMessage> emMessages = conversation.loadMoreMsgFromDB(chatAdapter.getItem(chatAdapter.getItemCount() - 1).getData().getMsgId()
                            , pageSize, EMConversation.EMSearchDirection.DOWN);
                    // A short page means no more stored messages follow the anchor; the load
                    // inside the map repeats this check with the same anchor.
                    if (emMessages.size() < pageSize) {
                        hasMoreBottom = false;
                    }
                    Observable.just(chatAdapter.getItem(chatAdapter.getItemCount() - 1).getData().getMsgId())
                    .map(msgId -> {
                        List<EMMessage> messages = conversation.loadMoreMsgFromDB(chatAdapter.getItem(chatAdapter.getItemCount() - 1).getData().getMsgId(), pageSize, EMConversation.EMSearchDirection.DOWN);
                        int size = messages.size();
                        if (size < pageSize) {
                            hasMoreBottom = false;
                        }
                        return messages;
                    })
                    .map(LiveChatFragment.this.messageConverter())
                    .subscribe(list -> {
                        int lastIndex = chatAdapter.getItemCount() - 1;
                        // Example: 95 rows plus 30 new gives 125, so the first 25 rows are
                        // removed, hasMoreTop is set again and lastIndex becomes 69.
                        if (chatAdapter.getItemCount() + list.size() > maxMessages) {
                            hasMoreTop = true;
                            int removeCount = (chatAdapter.getItemCount() + list.size()) - maxMessages;
                            for (int i = 0; i < removeCount; i++) {
                                chatAdapter.remove(0);
                            }
                            lastIndex = chatAdapter.getItemCount() - 1;
                        }
                        chatAdapter.addData(list);
                        // Scrolls to the first appended row, one past the previous last row.
                        chatRecycler.scrollToPosition(lastIndex + 1);
                    }, throwable -> {
                        showError("获取消息失败.请重试!");
                    }, () -> {
                        LogUtils.debug("底部追加后" + chatAdapter.getItemCount());
                    });
                }
            }
        });
        chatRecycler.setAdapter(chatAdapter);
        inputPanel = inflate.findViewById(com.education.qihuivideo.R.id.inputPanel);
        inputPanel.setOnItemClickListener(funcClickListener);
        inputPanel.setFuncData(createFuncList());
        inputPanel.setBarrageVisiable(View.GONE);
        inputPanel.setChatListVisiable(View.GONE);
        inputPanel.setPanelListener(panelListener);
        // Full-screen and focusable, so the popup's input panel can take keyboard focus.
        chatPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        chatPopup.setAnimationStyle(com.education.qihuivideo.R.style.bottom_to_top);
        // Gives the window a non-null background drawable that draws nothing.
        chatPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
    }

    /**
     * 关闭弹窗
     */
    private void dismissPopup(View view) {
        chatPopup.dismiss();
    }

    /**
     * 聊天列表条目点击
     */
    private void onChatItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Only text messages with an "extra" attribute respond. Content type 6 opens the course
        // player and type 8 the combo course page, both with the course id from contentExtra. Type
        // 7 opens the live info page with the live id. Other types do nothing.
        ChatMessageWrapper item = (ChatMessageWrapper) adapter.getItem(position);
        if (((EMMessage) item.getData()).getType() == EMMessage.Type.TXT) {
            String extra = ((EMMessage) item.getData()).getStringAttribute("extra", "");
            if (!TextUtils.isEmpty(extra)) {
                MessageExtra messageExtra = JSON.parseObject(extra, MessageExtra.class);
                Bundle bundle = new Bundle();
                if (!(messageExtra.getContentType() == 6)) {
                    if (!(messageExtra.getContentType() == 7)) {
                        if (messageExtra.getContentType() == 8) {
                            bundle.putString("key_data", JSON.parseObject(messageExtra.getContentExtra(), Course.class).getCourseId());
                            launch(ActivityComboCourseInfo.class, bundle);
                        }
                    } else {
                        bundle.putString("key_data", JSON.parseObject(messageExtra.getContentExtra(), LiveInfo.class).getId());
                        launch(ActivityLiveInfo.class, bundle);
                    }
                } else {
                    bundle.putString("key_data", JSON.parseObject(messageExtra.getContentExtra(), Course.class).getCourseId());
                    launch(ActivityCoursePlayer.class, bundle);
                }
            }
        }
    }

    /**
     * 弹幕列表条目点击
     */
    private void onBarrageItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (!chatPopup.isShowing()) {
            chatPopup.showAtLocation(binding.inputPanel, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 添加助教消息，最多保留100条
     */
    private boolean handleMessageAdd(Message msg) {
        // Drops the oldest row only when the count is above 100 before the append, so the list
        // settles at 101 rows: 101 rows become 100, then 101 again.
        if (messageAdapter.getData().size() > 100) {
            messageAdapter.remove(0);
        }
        messageAdapter.addData((ChatMessageWrapper) msg.obj);
        // Scrolls after each append so the newest assistant message stays in view.
        binding.rvMessage.scrollToPosition(messageAdapter.getData().size() - 1);
        return true;
    }

    /**
     * 添加消息到弹幕列表，最多保留3条
     */
    private boolean handleBarrageMessage(Message msg) {
        // Example: with three rows the oldest is removed and the new one added, so the strip never
        // shows more than three.
        if (barrageAdapter.getData().size() == 3) {
            barrageAdapter.remove(0);
        }
        barrageAdapter.addData((EMMessage) msg.obj);
        binding.rvBarrage.scrollToPosition(barrageAdapter.getData().size() - 1);
        return true;
    }

    /**
     * 添加聊天信息到聊天列表
     */
    private boolean handleChatMessage(Message msg) {
        // Keeps live appends to pageSize rows: at 30 rows the oldest goes before the new one is
        // added. After paging has grown the list toward maxMessages, each live message removes
        // only one row.
        if (chatAdapter.getItemCount() >= pageSize) {
            chatAdapter.remove(0);
        }
        chatAdapter.addData((ChatMessageWrapper) msg.obj);
        chatRecycler.scrollToPosition(chatAdapter.getData().size() - 1);
        return true;
    }

    /**
     * Casts the fragment's activity field to ActivityBase for the login check in onSend.
     */
    public static ActivityBase getHostActivity(LiveChatFragment livePlayerAdFragment) {
        return (ActivityBase) livePlayerAdFragment.activity;
    }

    //申请权限前的说明
    public static void showStorageRationale(PermissionRequest rationale, List data, boolean shouldRetry) {
        // Shown before the storage request; the dialog offers confirm and cancel for the
        // permissions in data.
        String text = "上传图片需要使用存储权限.";
        rationale.showDialog(data, text, "确定", "取消");
    }

    //权限被拒绝之后的提示
    public static void showStorageDenied(PermissionRequest denied, List data) {
        // Shown when the permission can only be enabled from the system settings.
        String text = "您需要去应用程序设置当中手动开启权限";
        denied.showDialog(data, text, "开启", "取消");
    }

    public static void dismissDialog(PromptDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Denied shows an error dialog whose confirm button just dismisses it; granted continues
     * straight to the gallery.
     */
    private void onPermissionResult(boolean isGranted, List data, List data2) {
        if (!isGranted) {
            DialogUtils.create(activity, PromptDialog.ERROR, false)
            .setTitleText("您拒绝了使用的权限")
            .setConfirmClickListener(LiveChatFragment::dismissDialog)
            .show();
        } else {
            pickImage();
        }
    }

    /**
     * 功能列表条目点击
     * 课程/图片库/优惠券
     */
    private void onFuncClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Dispatches on the icon resource id that createFuncList set on each entry.
        ChatFunc func = (ChatFunc) adapter.getItem(position);
        switch (func.getIcon()) {
            case R.mipmap.ic_chat_func_course:
                if (interactionEnabled) {
                    // Course sharing needs interaction on and at least one linked product. The
                    // list is passed through DataCache under key_data rather than in the intent,
                    // and request code 2457 is matched in onActivityResult.
                    if (liveConfig.getTakeProduct().size() > 0) {
                        Intent intent = new Intent(activity, ActivityLiveSellCourse.class);
                        DataCache.getInstance().put("key_data", liveConfig.getTakeProduct());
                        startActivityForResult(intent, 2457);
                    } else {
                        showTip(3, "请在后台添加关联课程");
                    }
                } else {
                    showToast("互动未开启");
                }
                break;
            case com.education.qihuivideo.R.mipmap.ic_chat_func_img:
                //发送图片 选择图片
                if (interactionEnabled) {
                    // Storage permission is requested before opening the gallery;
                    // onPermissionResult continues to pickImage when it is granted.
                    PermissionRequest.with((androidx.fragment.app.FragmentActivity) activity)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onRationale((request, denied) -> showStorageRationale(request, denied, true))
                    .onSettingsRationale(LiveChatFragment::showStorageDenied)
                    .request(this::onPermissionResult);
                } else {
                    showToast("互动未开启");
                }
                break;
            case com.education.qihuivideo.R.mipmap.ic_chat_func_coupon:
                // Coupons do not check interactionEnabled here, but sendChatMessage still refuses
                // to send while it is false. Request code 999 is matched in onActivityResult.
                if (liveConfig.getTakeProduct().size() > 0) {
                    Intent intent = new Intent(activity, ActivityCoupon.class);
                    // The coupon screen receives the CouponListFragment class name and two flags
                    // as they stand, plus the linked products through DataCache.
                    intent.putExtra("key_data", CouponListFragment.class.getCanonicalName());
                    intent.putExtra("key_type", false);
                    intent.putExtra("key_bool", true);
                    DataCache.getInstance().put("key_data", liveConfig.getTakeProduct());
                    startActivityForResult(intent, 999);

                } else {
                    showTip(3, "请在后台添加关联课程");
                }
                break;
        }
    }

    /**
     * 消息条目子控件点击
     */
    private void onMessageChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Both extras are parsed defensively, each becoming null when its JSON string is empty.
        // The image and course branches below read messageExtra directly, so rows of those types
        // must carry an extra.
        ChatMessageWrapper item = (ChatMessageWrapper) adapter.getItem(position);
        if (((EMMessage) item.getData()).getType() == EMMessage.Type.TXT) {
            String extra = ((EMMessage) item.getData()).getStringAttribute("extra", "");
            MessageExtra messageExtra = TextUtils.isEmpty(extra) ? null
                    : JSON.parseObject(extra, MessageExtra.class);
            MessageContentExtra contentExtra = messageExtra == null || TextUtils.isEmpty(messageExtra.getContentExtra())
                    ? null : JSON.parseObject(messageExtra.getContentExtra(), MessageContentExtra.class);
            // Avatar taps are consumed with no action.
            if (view.getId() == com.education.qihuivideo.R.id.ivIcon) {//头像
            } else if (view.getId() == R.id.tvDesc) {//使用说明
                // The description dialog appears only when the content extra has a non-empty
                // subtitle, such as the coupon text built in onActivityResult.
                if (contentExtra != null && !TextUtils.isEmpty(contentExtra.getSubTitle())) {
                    DialogUtils.createDialog(activity, PromptDialog.NORMAL)
                    .setTitleText("使用说明\n" + contentExtra.getSubTitle())
                    .show();
                }
            } else {
                // Positive and negative item types are handled alike; the sign only marks whether
                // the message was sent or received.
                switch (item.getItemType()) {
                    case 2:
                    case -2:
                        //图片预览
                        ArrayList<LocalMedia> localMedias = new ArrayList<>();
                        LocalMedia media = new LocalMedia();
                        // Previews the single image whose path is in the content field, where
                        // onSendImage stores it, with download disabled.
                        media.setPath(messageExtra.getContent());
                        localMedias.add(media);
                        ImagePicker.fromActivity(activity)
                        .themeStyle(R.style.picture_default_style)
                        .disableDownload(true)
                        .imageEngine(MediaFileUtils.getImageEngine())
                        .openPreview(0, localMedias);
                        break;
                    case 8:
                    case -8:
                    case 7:
                    case -7:
                    case 6:
                    case -6:
                        // The course, live and combo cases share one payload shape: contentExtra's
                        // id becomes key_data for the target screen.
                        MessageContentExtra message = JSON.parseObject(messageExtra.getContentExtra(), MessageContentExtra.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("key_data", message.getId());
                        if (item.getItemType() == 6 || item.getItemType() == -6) {
                            launch(ActivityCoursePlayer.class, bundle);
                        } else if (item.getItemType() == 7 || item.getItemType() == -7) {
                            launch(ActivityLiveInfo.class, bundle);
                        } else if (item.getItemType() == 8 || item.getItemType() == -8) {
                            launch(ActivityComboCourseInfo.class, bundle);
                        }
                        break;
                    case -11:
                    case 11:
                        // Coupon rows act only when the host reports live state 2. For a flagged
                        // coupon, the received coupon is found by indexOf using a probe Coupon
                        // that holds only the id. An unflagged coupon asks the host to receive it.
                        if (((ActivityLivePlayer) getActivity()).getLiveState() == 2) {
                            if (contentExtra.isFlag()) {//优惠券已领取
                                ArrayList<Coupon> takeCoupons = ((ActivityLivePlayer) getActivity()).getReceivedCoupons();
                                Coupon coupon = new Coupon();
                                coupon.setCouponId(contentExtra.getId());
                                Coupon coupon1 = takeCoupons.get(takeCoupons.indexOf(coupon));
                                // Use product type 0 opens the general course list. Any other type
                                // passes the coupon's product list through DataCache to the
                                // product screen.
                                if (coupon1.getUseProductType() == 0) {
                                    startActivity(new Intent(activity, ActivityCourse.class));
                                } else {
                                    Intent couponIntent = new Intent(activity, ActivityCouponProduct.class);
                                    DataCache.getInstance().put("key_data", coupon1.getProductList());
                                    startActivity(couponIntent);
                                }
                            } else {
                                ((ActivityLivePlayer) getActivity()).receiveCoupon(contentExtra);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * 删除撤回的消息
     */
    private void removeRecalledMessage(EMMessage message) throws Exception {
        // Each of the three lists is scanned from the newest row backwards, and only the first row
        // with the same message id is removed. The code edits the adapter's data list directly,
        // then notifies that single removal.
        List<ChatMessageWrapper<EMMessage>> chatData = chatAdapter.getData();
        for (int i = chatData.size() - 1; i > -1; i--) {
            if (chatData.get(i).getData().getMsgId().equals(message.getMsgId())) {
                chatData.remove(i);
                chatAdapter.notifyItemRemoved(i);
                break;
            }
        }
        List<ChatMessageWrapper<EMMessage>> messageData = messageAdapter.getData();
        for (int i = messageData.size() - 1; i > -1; i--) {
            if (messageData.get(i).getData().getMsgId().equals(message.getMsgId())) {
                messageData.remove(i);
                messageAdapter.notifyItemRemoved(i);
                break;
            }
        }
        List<EMMessage> messages = barrageAdapter.getData();
        for (int i = messages.size() - 1; i > -1; i--) {
            if (messages.get(i).getMsgId().equals(message.getMsgId())) {
                messages.remove(i);
                barrageAdapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    public com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener childClickListener = (adapter, view, position) -> onMessageChildClick(adapter, view, position);

    /**
     * 开始加入聊天室
     */
    public void joinChatRoom(boolean interactionEnabled, LiveVideoConfig config) {
        LogUtils.info("加入聊天室:" + config.getLiveRoomId());
        this.interactionEnabled = interactionEnabled;
        // Clears all three lists so rows from a previous room never mix with the new one. History
        // is requested by the live info id, not the room id, and arrives through onHistoryLoaded.
        messageAdapter.setNewData(new ArrayList<>());
        chatAdapter.setNewData(new ArrayList<>());
        barrageAdapter.setNewData(new ArrayList<>());
        presenter.loadChatHistory(config.getId());
        liveConfig = config;
        // Finds the current user among the assistants by account id. A later match overwrites an
        // earlier one; no match leaves no assistant from an earlier room.
        assistantTeacher = null;
        for (int i = 0; i < liveConfig.getTeacherAssistant().size(); i++) {
            AssistantTeacher teacher = liveConfig.getTeacherAssistant().get(i);
            if (teacher.getAccountId().equals(UserManager.getLoginData().getId())) {
                assistantTeacher = teacher;
            }
        }
        // Both panels are shown and configured identically. Assistants get the add button and no
        // reward button; other users see reward only if gratuity is on and the room has at least
        // one assistant.
        binding.inputPanel.setVisibility(View.VISIBLE);
        inputPanel.setVisibility(View.VISIBLE);
        if (assistantTeacher != null) {//助教：显示添加按钮，隐藏打赏
            binding.inputPanel.setAddViewVisiable(View.VISIBLE);
            inputPanel.setAddViewVisiable(View.VISIBLE);
            binding.inputPanel.setRewardVisiable(View.GONE);
            inputPanel.setRewardVisiable(View.GONE);
        } else {//不是助教：隐藏添加按钮，按配置显示打赏
            binding.inputPanel.setAddViewVisiable(View.GONE);
            inputPanel.setAddViewVisiable(View.GONE);
            binding.inputPanel.setRewardVisiable(liveConfig.isGratuity() && liveConfig.getTeacherAssistant().size() > 0 ? View.VISIBLE : View.GONE);
            inputPanel.setRewardVisiable(liveConfig.isGratuity() && liveConfig.getTeacherAssistant().size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2457 && resultCode == Activity.RESULT_OK) {
            TakeProduct takeProduct = JSON.parseObject(data.getStringExtra("key_data"), TakeProduct.class);
            MessageExtra extra = new MessageExtra();
            extra.setUserId(UserManager.getLoginData().getId());
            extra.setUserName(UserManager.getLoginData().getNickName());
            extra.setUserAvatar(UserManager.getLoginData().getAvatar());
            extra.setUserRole(assistantTeacher != null ? 1 : 2);
            extra.setUserTitle(assistantTeacher != null ? assistantTeacher.getLabel() : "");
            extra.setMsgType(1);
            EMMessage message = null;
            // Product type 1 becomes content type 6, product type 6 becomes 7, and product type 5
            // becomes 8. Any other product type leaves message null, so nothing is sent.
            if (takeProduct.getProductType() == 1) {
                extra.setContentType(6);
                message = EMMessage.createTxtSendMessage("[视频课],请升级后查看", liveConfig.getLiveRoomId());
                extra.setContent("[视频课]");
            } else if (takeProduct.getProductType() == 6) {
                extra.setContentType(7);
                message = EMMessage.createTxtSendMessage("[直播课],请升级后查看", liveConfig.getLiveRoomId());
                extra.setContent("[直播课]");
            } else if (takeProduct.getProductType() == 5) {
                extra.setContentType(8);
                message = EMMessage.createTxtSendMessage("[系统班],请升级后查看", liveConfig.getLiveRoomId());
                extra.setContent("[系统班]");
            }
            // Card payload with cover image, product id, price, market price and name, stored as
            // JSON inside the extra.
            MessageContentExtra contentExtra = new MessageContentExtra();
            contentExtra.setCoverImg(takeProduct.getProductImage());
            contentExtra.setId(takeProduct.getProductId());
            contentExtra.setPrice(takeProduct.getProductPrice());
            contentExtra.setOriginPrice(takeProduct.getProductMarketPrice());
            contentExtra.setTitle(takeProduct.getProductName());

            extra.setContentExtra(JSON.toJSONString(contentExtra, SerializerFeature.WriteSlashAsSpecial));
            if (message != null) {
                message.setAttribute("extra", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
                //发送消息
                sendChatMessage(message);

            }
        } else if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            Coupon coupon = (Coupon) DataCache.getInstance().get("key_data");
            MessageExtra extra = new MessageExtra();
            extra.setUserId(UserManager.getLoginData().getId());
            extra.setUserName(UserManager.getLoginData().getNickName());
            extra.setUserAvatar(UserManager.getLoginData().getAvatar());
            extra.setUserRole(assistantTeacher != null ? 1 : 2);
            extra.setUserTitle(assistantTeacher != null ? assistantTeacher.getLabel() : "");
            extra.setMsgType(1);
            extra.setContentType(11);
            extra.setContent("[优惠券]");
            EMMessage message = EMMessage.createTxtSendMessage("[优惠券],请升级后查看", liveConfig.getLiveRoomId());
            MessageContentExtra contentExtra = new MessageContentExtra();
            contentExtra.setId(coupon.getCouponId());
            contentExtra.setTitle(coupon.getCouponName());
            StringBuilder stringBuilder = new StringBuilder();
            // The first subtitle line depends on coupon type: type 2 with a positive most-discount
            // price gives "最多抵扣X元,", type 1 gives "满X元可使用,", and anything else gives nothing. The
            // float parse runs only for type 2, so that price string must be numeric then.
            stringBuilder.append(
                    coupon.getCouponType() == 2 && Float.parseFloat(coupon.getMostDiscountPrice()) > 0
                            ? String.format("最多抵扣%s元,", coupon.getMostDiscountPrice())
                            : (coupon.getCouponType() == 1
                            ? String.format("满%s元可使用,", coupon.getFullAmount())
                            : ""));
            stringBuilder.append("\n适用商品:");
            if (coupon.getUseProductType() == 0) {
                stringBuilder.append(" 通用券。");
            } else {
                List<CouponPorduct> productList = coupon.getProductList();
                // Each product is written as its course number, the teacher in brackets and a
                // comma; the last comma is then replaced by "。". Example: products A with teacher
                // T1 and B with T2 give "A(T1),B(T2)。".
                for (int i = 0; i < productList.size(); i++) {
                    stringBuilder.append(((CouponPorduct) productList.get(i)).getCourseNum())
                    .append("(").append(((CouponPorduct) coupon.getProductList().get(i)).getTeacherName()).append(")").append(",");
                }
                // With an empty product list this deletes the colon after "适用商品" instead, giving
                // "\n适用商品。".
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                stringBuilder.append("。");

            }
            contentExtra.setSubTitle(stringBuilder.toString());
            contentExtra.setType(coupon.getCouponType());
            // Type 1 stores the coupon price and the full amount; type 2 stores the discount and
            // the most-discount cap; other types leave both unset.
            if (coupon.getCouponType() == 1) {
                contentExtra.setPrice(coupon.getCouponPrice());
                contentExtra.setOriginPrice(coupon.getFullAmount());
            } else if (coupon.getCouponType() == 2) {
                contentExtra.setPrice(coupon.getCouponDiscount());
                contentExtra.setOriginPrice(coupon.getMostDiscountPrice());
            }

            extra.setContentExtra(JSON.toJSONString(contentExtra, SerializerFeature.WriteSlashAsSpecial));
            if (message != null) {
                message.setAttribute("extra", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
                //发送消息
                sendChatMessage(message);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 分发消息到本地各列表
     */
    public void appendMessage(EMMessage message, boolean filterAll) {
        // Only text messages are dispatched. The item type comes from the extra: msgType 1 uses
        // its content type, 2 maps to 102, 3 maps to 101, and no extra means plain text 1. Every
        // message goes to the barrage and chat lists; the assistant list gets only role 1
        // messages, and only when filterAll is false.
        if (message.getType() == EMMessage.Type.TXT) {
            ChatMessageWrapper wrapper = new ChatMessageWrapper(message);
            String extra1 = message.getStringAttribute("extra", "");
            if (!TextUtils.isEmpty(extra1)) {
                MessageExtra extra = JSON.parseObject(extra1, MessageExtra.class);
                if (extra.getMsgType() == 1) {
                    wrapper.setItemType(extra.getContentType());
                } else if (extra.getMsgType() == 2) {
                    wrapper.setItemType(102);
                } else if (extra.getMsgType() == 3) {
                    wrapper.setItemType(101);
                }
            } else {
                wrapper.setItemType(1);
            }
            // The sign records direction: a sent image message with content type 2 becomes -2, and
            // a received one stays 2.
            wrapper.setItemType(message.direct() == EMMessage.Direct.SEND ? -wrapper.getItemType() : wrapper.getItemType());
            // The barrage gets the raw message and the chat list gets the signed wrapper.
            barrageHandler.sendMessage(barrageHandler.obtainMessage(1, message));
            chatHandler.sendMessage(chatHandler.obtainMessage(1, wrapper));
            if (!TextUtils.isEmpty(extra1)) {
                MessageExtra extra = JSON.parseObject(extra1, MessageExtra.class);
                //助教列表只显示助教的非文本消息和@所有人的文本
                if (extra.getUserRole() == 1) {
                    if (!filterAll) {
                        if (extra.getContentType() != 1) {
                            // A fresh wrapper with the absolute type is needed because the first
                            // wrapper, possibly negative, is already queued for the chat list; the
                            // assistant list shows every row as received.
                            ChatMessageWrapper wrapper1 = new ChatMessageWrapper((EMMessage) wrapper.getData());
                            wrapper1.setItemType(Math.abs(wrapper.getItemType()));
                            messageHandler.sendMessage(messageHandler.obtainMessage(1, wrapper1));
                        } else {
                            if (extra.getContentType() == 1) {
                                // Only text starting with MENTION_ALL_TAG reaches the assistant
                                // list; other plain text from assistants stays in the chat and
                                // barrage lists.
                                if (extra.getContent().startsWith(MENTION_ALL_TAG)) {
                                    ChatMessageWrapper wrapper1 = new ChatMessageWrapper((EMMessage) wrapper.getData());
                                    wrapper1.setItemType(Math.abs(wrapper.getItemType()));
                                    messageHandler.sendMessage(messageHandler.obtainMessage(1, wrapper1));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 发送消息
     */
    public void sendChatMessage(EMMessage message) {
        // Sends only while the room is live and interaction is on. The status callback is set
        // before sendMessage so that success and error for this message are handled.
        if (liveConfig.isLiving() && interactionEnabled) {
            message.setChatType(EMMessage.ChatType.ChatRoom);//设置消息类型为聊天室
            //发送消息
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    // On success the work is posted through ThreadUtils: the message is added to
                    // the local lists with filterAll false, and then qualifying assistant messages
                    // are saved as history.
                    ThreadUtils.getInstance().post(() -> {
                        appendMessage(message, false);

                        if (message.getType() == EMMessage.Type.TXT) {
                            String extra1 = message.getStringAttribute("extra", "");
                            if (!TextUtils.isEmpty(extra1)) {
                                MessageExtra extra = JSON.parseObject(extra1, MessageExtra.class);
                                extra.setMsgId(message.getMsgId());
                                extra.setTargetId(liveConfig.getLiveRoomId());
                                if (extra.getUserRole() == 1) {
                                    // Uses the same filter appendMessage applies for the assistant
                                    // list, so saved history holds what assistants showed there:
                                    // non-text content, or text starting with MENTION_ALL_TAG.
                                    if (extra.getContentType() != 1 || (extra.getContentType() == 1 && extra.getContent().startsWith(MENTION_ALL_TAG))) {
                                        // The extra is enriched with message id, room id and send
                                        // time before saving; onHistoryLoaded later restores the
                                        // message time from sendTime.
                                        extra.setSendTime(message.getMsgTime());
                                        // History is stored per live info id, with the extra JSON
                                        // as the detail string that onHistoryLoaded parses back.
                                        JSONObject param = new JSONObject();
                                        param.put("liveInfoId", liveConfig.getId());
                                        param.put("detail", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
                                        presenter.saveChatHistory(param);
                                    }
                                }

                            }
                        }
                    });
                }

                @Override
                public void onError(int code, String msg) {
                    ThreadUtils.getInstance().post(() -> {
                        // Every failure is reported with the user id and the SDK's message before
                        // the user sees any tip.
                        CommonUtils.reportException(new Exception("用户消息发送失败[" + UserManager.getLoginData().getId() + "]" + msg));
                        // Codes 215 and 219 show the muted tip, 217 the removed tip, 507 shows
                        // nothing, and any other code shows a generic failure tip.
                        switch (code) {
                            case 219:
                            case 215:
                                showTip(3, "抱歉，您已被禁言！");
                                break;
                            case 507:
                                break;
                            case 217:
                                showTip(3, "抱歉，您已被踢出！");
                                break;

                            default:
                                showTip(1, "消息发送失败");
                                break;
                        }
                    });

                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
            // The send result comes back through the status callback above, not through this call.
            EMClient.getInstance().chatManager().sendMessage(message);
        } else {
            // Live but not interactive shows "聊天室未连接"; a room that is not live shows "互动未开启".
            if (liveConfig.isLiving() && !interactionEnabled) {
                showToast("聊天室未连接");
            } else {
                showToast("互动未开启");
            }
        }
    }

    /**
     * Rebuilds each saved entry as a local text message, with the body from the extra's content,
     * the time from sendTime and the extra re-attached. Coupon entries (content type 11) get their
     * flag set when the host's received coupons contain that id. Types are made positive and
     * posted to the assistant list in order; an empty result changes nothing.
     */
    @Override
    public void onHistoryLoaded(ArrayList<AssistantTeacherChatHistory> chatHistories) {
        if (chatHistories.size() > 0) {
            List<ChatMessageWrapper<EMMessage>> messageList = new ArrayList<>();
            for (int i = 0; i < chatHistories.size(); i++) {
                MessageExtra extra = JSON.parseObject(chatHistories.get(i).getDetail(), MessageExtra.class);
                // Created as a send-direction message, but the absolute type below keeps it shown
                // as received.
                EMMessage emMessage = EMMessage.createTxtSendMessage(extra.getContent(), liveConfig.getLiveRoomId());
                emMessage.setMsgTime(extra.getSendTime());
                if (extra.getContentType() == 11) {
                    MessageContentExtra contentExtra = JSON.parseObject(extra.getContentExtra(), MessageContentExtra.class);
                    Coupon coupon = new Coupon();
                    coupon.setCouponId(contentExtra.getId());
                    // contains is checked with a probe Coupon holding only the id, the same lookup
                    // onMessageChildClick does with indexOf.
                    if (((ActivityLivePlayer) getActivity()).getReceivedCoupons().contains(coupon)) {
                        contentExtra.setFlag(true);
                    }
                    extra.setContentExtra(JSON.toJSONString(contentExtra));
                }
                emMessage.setAttribute("extra", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
                ChatMessageWrapper wrapper = new ChatMessageWrapper(emMessage);
                String extra1 = ((EMMessage) wrapper.getData()).getStringAttribute("extra", "");
                if (!TextUtils.isEmpty(extra1)) {//内容类型：1文本 2图片 3语音 4小视频 5文件 6视频课 7直播课 8系统班 9图书 11优惠券
                    if (extra.getMsgType() == 1) {
                        wrapper.setItemType(extra.getContentType());
                    } else if (extra.getMsgType() == 2) {
                        wrapper.setItemType(102);
                    } else if (extra.getMsgType() == 3) {
                        wrapper.setItemType(101);
                    }
                } else {
                    wrapper.setItemType(1);
                }
                // History feeds only the assistant list here, so appendMessage's sign step is
                // replaced by an absolute value.
                wrapper.setItemType(Math.abs(wrapper.getItemType()));
                messageHandler.sendMessage(messageHandler.obtainMessage(1, wrapper));
                messageList.add(wrapper);
            }
        }

    }

    /**
     * Builds an image message with body "[图片]", content type 2 and the given path in content,
     * which onMessageChildClick later previews; sender fields follow onSend.
     */
    @Override
    public void onSendImage(String localPath) {
        EMMessage message = EMMessage.createTxtSendMessage("[图片]", liveConfig.getLiveRoomId());
        MessageExtra extra = new MessageExtra();
        extra.setMsgType(1);
        extra.setContent(localPath);
        extra.setContentType(2);
        extra.setUserId(UserManager.getLoginData().getId());
        extra.setUserName(TextUtils.isEmpty(UserManager.getLoginData().getNickName()) ? UserManager.getLoginData().getTrueName() : UserManager.getLoginData().getNickName());
        extra.setUserAvatar(UserManager.getLoginData().getAvatar());
        extra.setUserRole(assistantTeacher != null ? 1 : 2);
        extra.setUserTitle(assistantTeacher != null ? assistantTeacher.getLabel() : "");
        message.setAttribute("extra", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
        sendChatMessage(message);
    }

    @Override
    public void onTextSent(String message) {
    }

    public void onMessageRecalled(EMMessage messages) {
        // removeRecalledMessage declares Exception, which an RxJava Consumer may throw, so the
        // call goes through a one-item observable bound to the fragment lifecycle.
        LogUtils.debug("消息撤回回调");
        Observable.just(messages)
        .compose(bindToLifecycle())
        .forEach(this::removeRecalledMessage);
    }

    /**
     * 隐藏输入面板
     */
    public void hideBarrage() {
        // Hides only the main input panel; the barrage list and the popup are left as they are.
        binding.inputPanel.setVisibility(View.GONE);
    }

    /**
     * 打开图库 获取一张图片的本地路径 并上传
     */
    public final void pickImage() {
        // The crop output folder is the app's external files directory, with its path lower-cased.
        String cache = getActivity().getExternalFilesDir("").getPath().toLowerCase();
        // Picks a single image, with camera, preview, free crop and compression settings. The crop
        // format string depends on whether the SDK level is Q or later.
        ImagePicker.fromFragment(this)
        .openGallery(MimeTypes.ofImage())
        .previewImage(true)
        .maxSelectNum(1)
        .showCamera(true)
        .loadSize(90)
        .maxPhotoSize(1000)
        .cropOutputDir(cache)
        .cropQuality(90)
        .syncThumbnail(true)
        .clickSound(true)
        .freeCrop(true)
        .cropToolbar(false)
        .cropFormat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "image/png" : ".png")
        .syncMode(-1)
        .imageEngine(MediaFileUtils.getImageEngine())
        .forResult(new ResultListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Prefers the cropped file, then the compressed one, then the original, and hands
                // the chosen path to the presenter's upload under the key "path".
                LocalMedia media = result.get(0);
                String localPath = media.getPath();
                localPath = media.isCut() ? media.getCutPath() : media.isCompressed() ? media.getCompressPath() : media.getPath();
                JSONObject param = new JSONObject();
                param.put("path", localPath);
                presenter.uploadImage(param);
            }

            @Override
            public void onCancel() {
                showToast("已取消");
            }
        });
    }

    public void markCouponFlag(String couponId) {
        // The adapter's position map is keyed by coupon id here and yields row positions. Each
        // such row's extra is parsed, the coupon flag set to true, the extra re-serialized and the
        // row refreshed; the chat list below gets the same update. The JSON is written back
        // without WriteSlashAsSpecial.
        Set<Integer> messages = (Set<Integer>) messageAdapter.getMessagePositions().get(couponId);
        if (messages != null) {
            for (int pos : messages) {
                ChatMessageWrapper item = (ChatMessageWrapper) messageAdapter.getItem(pos);
                MessageExtra extra = JSON.parseObject(((EMMessage) item.getData()).getStringAttribute("extra", ""), MessageExtra.class);
                MessageContentExtra contentExtra = JSON.parseObject(extra.getContentExtra(), MessageContentExtra.class);
                contentExtra.setFlag(true);
                extra.setContentExtra(JSON.toJSONString(contentExtra));
                ((EMMessage) item.getData()).setAttribute("extra", JSON.toJSONString(extra));
                messageAdapter.notifyItemChanged(pos);
            }
        }
        Set<Integer> chat = (Set<Integer>) chatAdapter.getMessagePositions().get(couponId);
        if (chat != null) {
            for (int pos : chat) {
                ChatMessageWrapper item = (ChatMessageWrapper) chatAdapter.getItem(pos);
                MessageExtra extra = JSON.parseObject(((EMMessage) item.getData()).getStringAttribute("extra", ""), MessageExtra.class);
                MessageContentExtra contentExtra = JSON.parseObject(extra.getContentExtra(), MessageContentExtra.class);
                contentExtra.setFlag(true);
                extra.setContentExtra(JSON.toJSONString(contentExtra));
                ((EMMessage) item.getData()).setAttribute("extra", JSON.toJSONString(extra));
                chatAdapter.notifyItemChanged(pos);
            }
        }
    }

    /**
     * 拿到消息扩展属性 封装成自定义的消息实体
     */
    public Function<List<EMMessage>, List<ChatMessageWrapper<EMMessage>>> messageConverter() {
        // Used by both paging directions. The type rules match appendMessage, but non-text
        // messages are also kept, with their wrapper's type negated when sent. Example: a received
        // message whose extra has msgType 2 becomes 102; the same message sent becomes -102.
        return list -> {
            List<ChatMessageWrapper<EMMessage>> result = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                EMMessage message = list.get(i);
                ChatMessageWrapper wrapper = new ChatMessageWrapper(message);
                if (message.getType() == EMMessage.Type.TXT) {//文本消息
                    String extra = message.getStringAttribute("extra", "");
                    if (!TextUtils.isEmpty(extra)) {
                        MessageExtra messageExtra = JSON.parseObject(extra, MessageExtra.class);
                        if (messageExtra.getMsgType() == 1) {
                            wrapper.setItemType(messageExtra.getContentType());
                        } else if (messageExtra.getMsgType() == 2) {
                            wrapper.setItemType(102);
                        } else if (messageExtra.getMsgType() == 3) {
                            wrapper.setItemType(101);
                        }
                    } else {//没扩展属性的按文本消息处理
                        wrapper.setItemType(1);
                    }
                }
                wrapper.setItemType(message.direct() == EMMessage.Direct.SEND ? -wrapper.getItemType() : wrapper.getItemType());
                result.add(wrapper);
            }
            return result;
        };
    }
}
