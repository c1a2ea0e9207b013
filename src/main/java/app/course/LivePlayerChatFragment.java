/*
 * Runs the chat panel of a live-player screen. It loads the live config through the presenter,
 * logs in to the Hyphenate IM client, joins a chat room, and then shows server history and live
 * room messages in a RecyclerView. Every outgoing item (text, image, course card, coupon, reward
 * notice) is a TXT EMMessage whose JSON "extra" attribute, a MessageExtra with an optional nested
 * MessageContentExtra, carries the real type and payload. addMessageToList and loadChatHistory
 * turn that attribute into an adapter item type and post it to messageHandler, whose handler is
 * the only code that appends to the list. showLiveConfig must run before joining, since it sets
 * liveConfig, coupons, role and chatAdapter, and interactive blocks sending until the room is
 * joined.
 */
package app.course;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ChatMessageAdapter;

import alipay.PayResult;

import base.BaseFragment;

import bus.EventBus;

import app.callback.LivePlayerView;

import fa.ChatMessageWrapper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.exceptions.HyphenateException;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tianhuaedu.app.common.bean.ChatFunc;
import com.tianhuaedu.app.common.bean.MessageContentExtra;
import com.tianhuaedu.app.common.bean.MessageExtra;
import com.tianhuaedu.app.common.view.InputPanel;
import com.zx.zxjy.MyAppliaction;
import com.zx.zxjy.activity.ActivityCoupon;
import com.zx.zxjy.activity.ActivityCouponProduct;
import com.zx.zxjy.activity.ActivityCourse;
import com.zx.zxjy.activity.ActivityLiveInfo;
import com.zx.zxjy.activity.ActivityLivePlayer;
import com.zx.zxjy.activity.ActivityLiveSellCourse;
import com.zx.zxjy.activity.ActivityOrder;
import com.zx.zxjy.bean.AssistantTeacher;
import com.zx.zxjy.bean.AssistantTeacherChatHistory;
import com.zx.zxjy.bean.Coupon;
import com.zx.zxjy.bean.CouponPorduct;
import com.zx.zxjy.bean.LiveRewardOrder;
import com.zx.zxjy.bean.LiveVideoConfig;
import com.zx.zxjy.bean.RewardEntity;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.TakeProduct;
import com.zx.zxjy.pay.wxpay.WXPayData;

import com.bumptech.glide.request.RequestOptions;

import decoration.DecorationFactory;

import databinding.LiveChatBinding;

import chat.ChatRoomManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.presenter.LivePlayerChatPresenter;

import listener.ResultListener;

import mime.MimeTypes;

import permission.PermissionRequest;

import picker.ImagePicker;

import prompt.PromptDialog;

import io.reactivex.Observable;

import router.Router;

import thread.ThreadUtils;

import user.UserManager;

import util.CommonUtils;
import util.DataCache;
import util.DialogUtils;
import util.LogUtils;
import util.MediaFileUtils;
import util.SpUtils;

public class LivePlayerChatFragment extends BaseFragment<LiveChatBinding, LivePlayerChatPresenter> implements LivePlayerView {
    //@所有人的标识
    public static String ALL_MEMBERS_TAG = "@\u6240\u6709\u4eba";
    /**
     * Set by showCouponDialog from the offered MessageContentExtra, with only its id and price
     * filled in; the dialog's receive button reads it, so it must be set before couponDialog is
     * shown.
     */
    public Coupon selectedCoupon;
    /**
     * Order kept by showPaymentPopup so that the WeChat and Alipay buttons in the payment popup
     * can send its gratuity id to the presenter.
     */
    public LiveRewardOrder rewardOrder;
    public AlertDialog couponDialog;
    //首条历史消息的时间
    public long lastMsgTime;
    public BaseQuickAdapter<ChatFunc, BaseViewHolder> funcAdapter;
    /**
     * Read from the key_obj argument in onAttach; it is the recipient of every message built here,
     * the room that is joined and left, and the filter for incoming room messages.
     */
    public String chatRoomId;
    /**
     * The key_data argument, passed to presenter.getChatHistory once the live config has been
     * shown.
     */
    public String dataKey;
    public LiveVideoConfig liveConfig;
    public AssistantTeacher assistantTeacher;
    /**
     * Created in showLiveConfig rather than initView because its mode depends on role, so it stays
     * null until the config arrives; handleChatMessage and removeRecalledMessage depend on that
     * order.
     */
    public ChatMessageAdapter chatAdapter;
    /**
     * funcPopup and rewardPopup are built in initView; paymentPopup is built on the first
     * showPaymentPopup call and reused after that.
     */
    public PopupWindow funcPopup;
    public PopupWindow rewardPopup;
    public PopupWindow paymentPopup;
    public BaseQuickAdapter<AssistantTeacher, BaseViewHolder> teacherAdapter;
    public BaseQuickAdapter<RewardEntity, BaseViewHolder> moneyAdapter;
    /**
     * Reward amount field in the reward popup. It is prefilled with the first preset price,
     * overwritten by each preset tap, read on submit, and read again by sendRewardMessage after
     * payment.
     */
    public EditText amountInput;
    /**
     * Coupons the user holds, taken from the host activity. Lookups use contains or indexOf with a
     * fresh Coupon that carries only an id, so matching depends on Coupon's equals.
     */
    public ArrayList<Coupon> coupons;
    public TextView couponValue;
    public TextView couponUnit;
    //用户角色：如果是助教为1，不是助教为2
    public int role = 2;
    //是否已加入聊天室
    public boolean interactive = false;
    /**
     * Adapter position of the chosen teacher in the reward popup. It starts at 0, so the first
     * teacher is preselected, and sendReward and sendRewardMessage read the item at this index.
     */
    public int selectedTeacherIndex = 0;
    /**
     * Adapter position of the highlighted preset amount; it starts at 0 to match the first preset
     * that showLiveConfig writes into amountInput.
     */
    public int selectedMoneyIndex = 0;

    /**
     * All three handlers run on the main looper so that IM and payment callbacks can hand over UI
     * work. messageHandler appends the ChatMessageWrapper in msg.obj, couponHandler opens the
     * coupon dialog for a MessageContentExtra, and payHandler reads the Alipay result map when
     * what is 1.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper(), msg -> handleChatMessage(msg));
    public Handler couponHandler = new Handler(Looper.getMainLooper(), msg -> handleCouponMessage(msg));
    public Handler payHandler = new Handler(Looper.getMainLooper(), msg -> handleAliPayMessage(msg));

    /**
     * Click listener for the input panel's function row built by getFuncList.
     */
    public BaseQuickAdapter.OnItemClickListener funcClickListener = (adapter, view, position) -> onChatFuncClick(adapter, view, position);

    /**
     * Wires the input panel: the reward and add buttons toggle their popups, and send builds a
     * plain text message.
     */
    public InputPanel.PanelListener panelListener = new InputPanel.PanelListener() {
        @Override
        public void onPanelOpen() {
        }

        @Override
        public void onRewardClick() {
            toggleRewardPopup();
        }

        @Override
        public void onAddClick() {
            toggleFuncPopup();
        }

        @Override
        public void onSend(String text) {
            // Sending needs a logged-in user and non-empty text; each failure shows its own toast
            // and nothing is sent.
            if (CommonUtils.isLogin(activity)) {
                if (!TextUtils.isEmpty(text)) {
                    // Plain text goes out as msgType 1 and contentType 1, with the text both as
                    // the body and in extra.content. The display name falls back to the true name
                    // when the nickname is empty, and role and title follow assistantTeacher.
                    EMMessage message = EMMessage.createTxtSendMessage(text, chatRoomId);
                    MessageExtra extra = new MessageExtra();
                    extra.setMsgType(1);
                    extra.setContent(text);
                    extra.setContentType(1);
                    extra.setUserId(UserManager.getLoginData().getId());
                    extra.setUserName(TextUtils.isEmpty(UserManager.getLoginData().getNickName()) ? UserManager.getLoginData().getTrueName() : UserManager.getLoginData().getNickName());
                    extra.setUserAvatar(UserManager.getLoginData().getAvatar());
                    extra.setUserRole(assistantTeacher != null ? 1 : 2);
                    extra.setUserTitle(assistantTeacher != null ? assistantTeacher.getLabel() : "");
                    // The extra attribute carries all structured data the receivers read;
                    // WriteSlashAsSpecial makes fastjson write each '/' as '\/'.
                    message.setAttribute("extra", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
                    sendChatMessage(message);
                } else {
                    showToast("\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                }
            } else {
                showToast("\u65e0\u6cd5\u53d1\u9001\u4fe1\u606f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
            }
        }

        @Override
        public void onViewClick(View view) {
        }
    };

    /**
     * Child-view clicks inside chat items, such as course cards, coupons and images, go to
     * onMessageItemClick.
     */
    public BaseQuickAdapter.OnItemChildClickListener messageChildClickListener = (adapter, view, position) -> onMessageItemClick(adapter, view, position);

    //聊天室消息监听
    public EMMessageListener messageListener = new EMMessageListener() {

        //有新的收信息回调
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (int i = 0; i < messages.size(); i++) {
                EMMessage message = messages.get(i);
                // One-to-one (ChatType.Chat) messages are only inspected for coupons and never
                // reach the list; room messages go on only when they are addressed to chatRoomId.
                if (message.getChatType() == EMMessage.ChatType.Chat) {
                    final String ext = message.getStringAttribute("extra", "");
                    if (!TextUtils.isEmpty(ext)) {
                        MessageExtra extra = JSON.parseObject(ext, MessageExtra.class);
                        String body = extra.getContentExtra();
                        // For role 2, a coupon (content type 11) the user already holds has its
                        // flag set and the attribute rewritten, so the item renders as owned. An
                        // unheld coupon opens the dialog through couponHandler. coupons must be
                        // non-null here.
                        if (role == 2) {
                            if (extra.getContentType() == 11) {
                                MessageContentExtra contentExtra = JSON.parseObject(body, MessageContentExtra.class);
                                Coupon coupon = new Coupon();
                                coupon.setCouponId(contentExtra.getId());
                                if (coupons.contains(coupon)) {
                                    contentExtra.setFlag(true);
                                    extra.setContentExtra(JSON.toJSONString(contentExtra));
                                    message.setAttribute("extra", JSON.toJSONString(extra));
                                } else {
                                    couponHandler.sendMessage(couponHandler.obtainMessage(1, contentExtra));
                                }
                            }
                        }
                    }
                } else {
                    // Only TXT messages sent to this room are handled; other rooms and other
                    // message types are dropped.
                    if (message.getChatType() == EMMessage.ChatType.ChatRoom && message.getTo().equals(chatRoomId)) {
                        if (message.getType() == EMMessage.Type.TXT) {
                            final String ext = message.getStringAttribute("extra", "");
                            // The coupon step runs only when extra looks like a JSON object,
                            // starting with '{' and ending with '}'.
                            if (!TextUtils.isEmpty(ext) && ext.startsWith("{") && ext.endsWith("}")) {
                                MessageExtra extra = JSON.parseObject(ext, MessageExtra.class);
                                String body = extra.getContentExtra();
                                if (role == 2) {
                                    if (extra.getContentType() == 11) {
                                        MessageContentExtra contentExtra = JSON.parseObject(body, MessageContentExtra.class);
                                        Coupon coupon = new Coupon();
                                        coupon.setCouponId(contentExtra.getId());
                                        if (coupons.contains(coupon)) {
                                            contentExtra.setFlag(true);
                                            extra.setContentExtra(JSON.toJSONString(contentExtra));
                                            message.setAttribute("extra", JSON.toJSONString(extra));
                                        } else {
                                            couponHandler.sendMessage(couponHandler.obtainMessage(1, contentExtra));
                                        }
                                    }
                                }
                            }
                            // Display rule: a message with no extra, or with an extra that starts
                            // with '{', is added. For example, an extra of "abc" is dropped. The
                            // '}' check applies only to the coupon step above.
                            if (TextUtils.isEmpty(ext) || !TextUtils.isEmpty(ext) && ext.startsWith("{")) {
                                addMessageToList(message, false);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {

        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        //当消息被撤回
        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            // Null entries are skipped, and each recalled message is removed from the list by
            // message id.
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i) != null) {
                    handleRecalledMessage(messages.get(i));
                }
            }
        }
    };

    @Override
    public LivePlayerChatPresenter createPresenter() {
        return new LivePlayerChatPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camp_chat;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initData(Bundle arguments) {
        // Subscribes, for the fragment's lifecycle, to WeChat pay results posted on
        // EventBus.WX_PAY, then asks the presenter for the live config for the key_data argument.
        EventBus.getInstance().toObservable(EventBus.WX_PAY, BaseResp.class).compose(bindToLifecycle()).subscribe(baseResp -> onWxPayResult(baseResp));
        presenter.getLiveVideoConfig(new SendBase<>(getArguments().getString("key_data")));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only the layout manager is set here; showLiveConfig attaches the adapter.
        binding.rvMessage.setLayoutManager(new LinearLayoutManager(activity));

        // The popups and the coupon dialog are built once, so the toggles only show or dismiss
        // them; the panel's barrage and chat-list controls start hidden.
        initFuncPopup();
        initRewardPopup();
        initCouponDialog();
        binding.inputPanel.setFuncData(getFuncList());
        binding.inputPanel.setOnItemClickListener(funcClickListener);
        binding.inputPanel.setBarrageVisiable(View.GONE);
        binding.inputPanel.setChatListVisiable(View.GONE);
        binding.inputPanel.setPanelListener(panelListener);
    }

    /**
     * A null popup makes the toggle do nothing; otherwise it switches between dismissed and shown
     * at the bottom of the fragment's root view.
     */
    public void toggleFuncPopup() {
        if (funcPopup == null) return;
        if (funcPopup.isShowing()) {
            funcPopup.dismiss();
        } else {
            funcPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        }
    }

    public void toggleRewardPopup() {
        if (rewardPopup == null) return;
        if (rewardPopup.isShowing()) {
            rewardPopup.dismiss();
        } else {
            rewardPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        }
    }

    public final void initFuncPopup() {
        // Builds the "more" popup, a 5-column grid of getMoreFuncList entries whose clicks
        // onFuncItemClick dispatches by icon resource id.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pw_live_player_chat_more_func, null);
        contentView.findViewById(com.quaberio.kjjl.R.id.ivClose).setOnClickListener(view -> onCloseFuncClick(view));
        RecyclerView rvList = contentView.findViewById(R.id.rvList);
        rvList.addItemDecoration(new DecorationFactory.Builder(activity).color(R.color.transparent).size(com.quaberio.kjjl.R.dimen.dp8).build());
        rvList.addItemDecoration(new DecorationFactory.Builder(activity).color(R.color.transparent).size(com.quaberio.kjjl.R.dimen.dp8).build());
        rvList.setLayoutManager(new GridLayoutManager(activity, 5));
        funcAdapter = new BaseQuickAdapter<ChatFunc, BaseViewHolder>(com.quaberio.kjjl.R.layout.item_chat_func, getMoreFuncList()) {
            @Override
            public void convert(BaseViewHolder helper, ChatFunc item) {
                helper.setText(R.id.tvText, item.getName()).setImageResource(R.id.ivIcon, item.getIcon());
            }
        };
        // The popup is focusable and full width with wrapped height, slides with the bottom_to_top
        // style, and gets an empty bitmap drawable as its background.
        funcAdapter.setOnItemClickListener((adapter, clickedView, position) -> onFuncItemClick(adapter, clickedView, position));
        rvList.setAdapter(funcAdapter);
        funcPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        funcPopup.setAnimationStyle(R.style.bottom_to_top);
        funcPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
    }

    public final void initRewardPopup() {
        // Builds the reward popup with two 4-column grids: teachers, where the selected one shows
        // ivFlag, and preset amounts, where the selected one gets bg_reward_select. Both compare
        // the holder's adapter position against the selected index at bind time.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pw_live_player_reward, null);
        contentView.findViewById(com.quaberio.kjjl.R.id.ivClose).setOnClickListener(view -> onCloseRewardClick(view));
        RecyclerView rvTeacherList = contentView.findViewById(R.id.rvTeacherList);
        rvTeacherList.addItemDecoration(new DecorationFactory.Builder(activity).color(R.color.transparent).size(com.quaberio.kjjl.R.dimen.dp8).build());
        rvTeacherList.addItemDecoration(new DecorationFactory.Builder(activity).color(R.color.transparent).size(com.quaberio.kjjl.R.dimen.dp8).build());
        rvTeacherList.setLayoutManager(new GridLayoutManager(activity, 4));
        // Created empty; showLiveConfig supplies the assistant list.
        teacherAdapter = new BaseQuickAdapter<AssistantTeacher, BaseViewHolder>(R.layout.item_reward_teacher) {
            @Override
            public void convert(BaseViewHolder helper, AssistantTeacher teacher) {
                helper.setVisible(R.id.ivFlag, helper.getAdapterPosition() == selectedTeacherIndex).setText(R.id.tvName, teacher.getNickName())
                        .setText(R.id.tvTitle, teacher.getLabel());
                // The avatar is circle-cropped, with head_img as both the placeholder and the
                // error image.
                Glide.with(activity).load(teacher.getAvatar())
                        .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.head_img).error(R.mipmap.head_img))
                        .into((ImageView) helper.getView(R.id.ivIcon));
            }
        };
        teacherAdapter.setOnItemClickListener((adapter, clickedView, position) -> onTeacherItemClick(adapter, clickedView, position));
        rvTeacherList.setAdapter(teacherAdapter);
        RecyclerView rvMoneyList = contentView.findViewById(R.id.rvMoneyList);
        rvMoneyList.setLayoutManager(new GridLayoutManager(activity, 4));
        // Created empty; showLiveConfig fills it only when the config has gratuity presets.
        moneyAdapter = new BaseQuickAdapter<RewardEntity, BaseViewHolder>(R.layout.item_reward_money) {
            @Override
            public void convert(BaseViewHolder helper, RewardEntity entity) {
                Glide.with(activity).load(entity.getImg())
                        .apply(RequestOptions.centerCropTransform().placeholder(R.mipmap.icon_money).error(R.mipmap.icon_money))
                        .into((ImageView) helper.getView(R.id.ivIcon));
                helper.setText(R.id.tvText, entity.getPrice());
                helper.itemView.setBackgroundResource(selectedMoneyIndex == helper.getAdapterPosition() ? R.drawable.bg_reward_select
                        : R.color.transparent);
            }
        };
        moneyAdapter.setOnItemClickListener((adapter, clickedView, position) -> onMoneyItemClick(adapter, clickedView, position));
        rvMoneyList.setAdapter(moneyAdapter);
        // The amount field and the submit button are looked up from the same content view, so both
        // belong to this popup.
        amountInput = contentView.findViewById(R.id.etRewardMonye);
        contentView.findViewById(com.quaberio.kjjl.R.id.btnCommit).setOnClickListener(view -> onRewardSubmitClick(view));
        rewardPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rewardPopup.setAnimationStyle(R.style.bottom_to_top);
        rewardPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
    }

    /**
     * The coupon offer showCouponDialog fills: the value, its unit and a button that receives the
     * selected coupon through the host.
     */
    public final void initCouponDialog() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_live_coupon, null);
        couponValue = contentView.findViewById(R.id.tvCouponValue);
        couponUnit = contentView.findViewById(R.id.tvCouponUnit);
        couponDialog = new AlertDialog.Builder(activity).setView(contentView).create();
        // The receive button dismisses the dialog and hands the host a MessageContentExtra built
        // from selectedCoupon's id and price only; getActivity() must be an ActivityLivePlayer or
        // the cast throws.
        contentView.findViewById(R.id.btnReceive).setOnClickListener(view -> {
            couponDialog.dismiss();
            MessageContentExtra contentExtra = new MessageContentExtra();
            contentExtra.setId(selectedCoupon.getCouponId());
            contentExtra.setPrice(selectedCoupon.getCouponPrice());
            ((ActivityLivePlayer) getActivity()).receiveCoupon(contentExtra);
        });
    }

    private void onCloseRewardClick(View view) {
        rewardPopup.dismiss();
    }

    /**
     * Tapping the current teacher does nothing. Otherwise the old and new positions are both
     * rebound so only the new one shows the flag; for example, with 0 selected, tapping 2 rebinds
     * 0 without the flag and 2 with it.
     */
    private void onTeacherItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectedTeacherIndex != position) {
            int oldIndex = selectedTeacherIndex;
            selectedTeacherIndex = position;
            teacherAdapter.notifyItemChanged(oldIndex);
            teacherAdapter.notifyItemChanged(selectedTeacherIndex);
        }
    }

    /**
     * Highlighting follows the same rebind rule as the teacher grid, but the preset's price is
     * copied into amountInput on every tap, even when the tapped item is already selected.
     */
    private void onMoneyItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectedMoneyIndex != position) {
            int oldIndex = selectedMoneyIndex;
            selectedMoneyIndex = position;
            moneyAdapter.notifyItemChanged(oldIndex);
            moneyAdapter.notifyItemChanged(selectedMoneyIndex);
        }
        RewardEntity reward = moneyAdapter.getItem(position);
        amountInput.setText(reward.getPrice());
    }

    /**
     * Removal is wrapped in an Observable bound to the lifecycle so that it is skipped once the
     * fragment's lifecycle has ended; with no scheduler set, it runs synchronously on the thread
     * that delivered the recall.
     */
    public void handleRecalledMessage(EMMessage message) {
        LogUtils.debug("\u6d88\u606f\u64a4\u56de\u56de\u8c03");
        Observable.just(message).compose(bindToLifecycle()).subscribe(msg -> removeRecalledMessage(msg));
    }

    private void removeRecalledMessage(EMMessage message) throws Exception {
        List<ChatMessageWrapper<EMMessage>> data = chatAdapter.getData();
        // Scans from the newest item backwards and removes only the first item whose message id
        // matches; a message that is not in the list is ignored.
        for (int i = data.size() - 1; i > -1; i--) {
            if (data.get(i).getData().getMsgId().equals(message.getMsgId())) {
                data.remove(i);
                chatAdapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Only emptiness is checked here; the raw text goes to sendReward as the amount.
     */
    private void onRewardSubmitClick(View view) {
        String amount = amountInput.getText().toString();
        if (!TextUtils.isEmpty(amount)) {
            sendReward(amount);
        } else {
            showMessage("\u8bf7\u8f93\u5165\u6253\u8d4f\u91d1\u989d");
        }
    }

    /**
     * Appends the wrapper, announces one insert at the new last position, and scrolls to it.
     * Returning true marks the Message as handled.
     */
    private boolean handleChatMessage(Message msg) {
        System.out.println("----------\u663e\u793a\u53d1\u9001\u6d88\u606f");
        chatAdapter.getData().add((ChatMessageWrapper<EMMessage>) msg.obj);
        chatAdapter.notifyItemInserted(chatAdapter.getData().size() - 1);
        binding.rvMessage.scrollToPosition(chatAdapter.getData().size() - 1);
        return true;
    }

    /**
     * Opens the coupon dialog for the MessageContentExtra that onMessageReceived queued.
     */
    private boolean handleCouponMessage(Message msg) {
        showCouponDialog((MessageContentExtra) msg.obj);
        return true;
    }

    /**
     * The panel's three entries, in the order course, image library and coupon. onChatFuncClick
     * tells them apart by icon resource id, not by name, so each icon must differ.
     */
    public final List<ChatFunc> getFuncList() {
        List<ChatFunc> funcs = new ArrayList<>();
        ChatFunc course = new ChatFunc();
        course.setIcon(com.quaberio.kjjl.R.mipmap.ic_chat_func_course);
        course.setName("\u8bfe\u7a0b");
        funcs.add(course);

        ChatFunc img = new ChatFunc();
        img.setIcon(R.mipmap.ic_chat_func_img);
        img.setName("\u56fe\u7247\u5e93");
        funcs.add(img);

        ChatFunc coupon = new ChatFunc();
        coupon.setIcon(R.mipmap.ic_chat_func_coupon);
        coupon.setName("\u4f18\u60e0\u5238");
        funcs.add(coupon);
        return funcs;
    }

    /**
     * Returns a one-item list whose entry uses the select_share icon, which onFuncItemClick maps
     * to sharing.
     */
    public final List<ChatFunc> getMoreFuncList() {
        List<ChatFunc> funcs = new ArrayList<>();

        new ChatFunc().setName("\u9080\u8bf7\u8fbe\u4eba\u699c");
        new ChatFunc().setName("\u9080\u8bf7\u5361");

        ChatFunc comment = new ChatFunc();
        comment.setIcon(R.mipmap.ic_chat_func_img);
        comment.setName("\u8bc4\u8bba");

        ChatFunc collect = new ChatFunc();
        collect.setIcon(R.mipmap.icon_chat_sc);
        collect.setName("\u6536\u85cf");

        ChatFunc download = new ChatFunc();
        download.setIcon(R.mipmap.icon_chat_xz);
        download.setName("\u4e0b\u8f7d");

        ChatFunc func = new ChatFunc();
        func.setIcon(R.drawable.select_share);
        func.setName("\u5206\u4eab");
        funcs.add(func);

        return funcs;
    }

    private void onCloseFuncClick(View view) {
        funcPopup.dismiss();
    }

    /**
     * Dismisses the popup first, then dispatches by icon id. Share calls CommonUtils.share with
     * the app name, url, intro and launcher bitmap, and the icon_chat_xz icon asks for
     * write-storage permission; other icons only close the popup.
     */
    private void onFuncItemClick(BaseQuickAdapter adapter, View view, int position) {
        funcPopup.dismiss();
        ChatFunc func = (ChatFunc) adapter.getItem(position);
        switch (func.getIcon()) {
            case R.drawable.select_share:
                CommonUtils.share(null, getString(org.litepal.R.string.app_name), getString(com.quaberio.kjjl.R.string.app_url), getString(com.quaberio.kjjl.R.string.app_intro), BitmapFactory.decodeResource(getResources(), com.quaberio.kjjl.R.mipmap.ic_launcher), getString(com.quaberio.kjjl.R.string.app_url));
                break;
            case R.mipmap.icon_chat_xz:
                PermissionRequest.with((androidx.fragment.app.FragmentActivity) activity).permission("android.permission.WRITE_EXTERNAL_STORAGE").onRationale((scope, permissions) -> showStorageRationale(scope, permissions, true))
                        .onSettingsRationale((scope, permissions) -> showSettingsRationale(scope, permissions))
                        .request((allGranted, grantedPermissions, deniedPermissions) -> onStoragePermissionResult(allGranted, grantedPermissions, deniedPermissions));
                break;
        }
    }

    /**
     * Only a denial shows the error dialog; a grant causes no further action here.
     */
    private void onStoragePermissionResult(boolean allGranted, List<String> grantedPermissions, List<String> deniedPermissions) {
        if (!allGranted) {
            DialogUtils.create(activity, PromptDialog.ERROR, false)
                    .setTitleText("\u60a8\u62d2\u7edd\u4e86\u4f7f\u7528\u7684\u6743\u9650")
                    .setConfirmClickListener(d -> dismissStorageDialog(d))
                    .show();
        }
    }

    /**
     * Shown by the permission request when it needs a rationale, with confirm and cancel buttons.
     */
    public static void showStorageRationale(PermissionRequest scope, List<String> permissions, boolean cancel) {
        scope.showDialog(permissions, "\u9700\u8981\u4f7f\u7528\u5b58\u50a8\u6743\u9650.", "\u786e\u5b9a", "\u53d6\u6d88");
    }

    /**
     * Shown when the permission can only be turned on from the app settings screen.
     */
    public static void showSettingsRationale(PermissionRequest scope, List<String> permissions) {
        scope.showDialog(permissions, "\u60a8\u9700\u8981\u53bb\u5e94\u7528\u7a0b\u5e8f\u8bbe\u7f6e\u5f53\u4e2d\u624b\u52a8\u5f00\u542f\u6743\u9650", "\u5f00\u542f", "\u53d6\u6d88");
    }

    public static void dismissStorageDialog(PromptDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Every function needs the room to be joined, and that is checked before dispatch. Coupon and
     * course both need a non-empty take-product list, pass it through DataCache under key_data,
     * and start screens with request codes 999 and 2457 that onActivityResult handles.
     */
    private void onChatFuncClick(BaseQuickAdapter adapter, View view, int position) {
        ChatFunc func = (ChatFunc) adapter.getItem(position);
        if (!interactive) {
            showToast("\u4e92\u52a8\u672a\u5f00\u542f");
            return;
        }
        switch (func.getIcon()) {
            case R.mipmap.ic_chat_func_coupon:
                if (liveConfig.getTakeProduct().size() > 0) {
                    Intent intent = new Intent(activity, ActivityCoupon.class);
                    // The coupon screen gets the CouponListFragment class name plus two boolean
                    // flags, key_type false and key_bool true.
                    intent.putExtra("key_data", CouponListFragment.class.getCanonicalName());
                    intent.putExtra("key_type", false);
                    intent.putExtra("key_bool", true);
                    DataCache.getInstance().put("key_data", liveConfig.getTakeProduct());
                    startActivityForResult(intent, 999);
                } else {
                    showTip(3, "\u8bf7\u5728\u540e\u53f0\u6dfb\u52a0\u5173\u8054\u8bfe\u7a0b");
                }
                break;
            case com.quaberio.kjjl.R.mipmap.ic_chat_func_course:
                if (liveConfig.getTakeProduct().size() > 0) {
                    Intent intent = new Intent(activity, ActivityLiveSellCourse.class);
                    DataCache.getInstance().put("key_data", liveConfig.getTakeProduct());
                    startActivityForResult(intent, 2457);
                } else {
                    showTip(3, "\u8bf7\u5728\u540e\u53f0\u6dfb\u52a0\u5173\u8054\u8bfe\u7a0b");
                }
                break;
            case R.mipmap.ic_chat_func_img:
                // The image entry needs write-storage permission; pickImage runs only when every
                // requested permission is granted.
                PermissionRequest.with((androidx.fragment.app.FragmentActivity) activity).permission("android.permission.WRITE_EXTERNAL_STORAGE").onRationale((scope, permissions) -> showImageRationale(scope, permissions, true))
                        .onSettingsRationale((scope, permissions) -> showImageSettingsRationale(scope, permissions))
                        .request((allGranted, grantedPermissions, deniedPermissions) -> onImagePermissionResult(allGranted, grantedPermissions, deniedPermissions));
                break;
            default:
                break;
        }
    }

    /**
     * A grant leads straight to pickImage; a denial shows an error dialog whose confirm button
     * only dismisses it.
     */
    private void onImagePermissionResult(boolean allGranted, List<String> grantedPermissions, List<String> deniedPermissions) {
        if (!allGranted) {
            DialogUtils.create(activity, PromptDialog.ERROR, false)
                    .setTitleText("\u60a8\u62d2\u7edd\u4e86\u4f7f\u7528\u7684\u6743\u9650")
                    .setConfirmClickListener(d -> dismissImageDialog(d))
                    .show();
        } else {
            pickImage();
        }
    }

    /**
     * Single selection with compression. The path is the cut path if the image was cut, else the
     * compressed path if it was compressed, else the original path. The result list is assumed
     * non-empty.
     */
    public final void pickImage() {
        // Crop output goes under the app's external files directory, with the path lowercased.
        String cacheDir = this.getActivity().getExternalFilesDir("").getPath().toLowerCase();
        ImagePicker.fromFragment(this).openGallery(MimeTypes.ofImage())
                .previewImage(true)
                .maxSelectNum(1)//单选
                .showCamera(true)//压缩
                .loadSize(90)
                .maxPhotoSize(1000)
                .cropOutputDir(cacheDir)//图片缓存路径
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
                        LocalMedia lm = result.get(0);
                        lm.getPath();
                        String path;
                        if (lm.isCut()) {
                            path = lm.getCutPath();
                        } else {
                            if (lm.isCompressed()) {
                                path = lm.getCompressPath();
                            } else {
                                path = lm.getPath();
                            }
                        }
                        // The chosen local path goes to the presenter as a JSON object with a
                        // single "path" key.
                        JSONObject uploadObj = new JSONObject();
                        uploadObj.put("path", path);
                        presenter.uploadImage(uploadObj);
                    }

                    @Override
                    public void onCancel() {
                        showToast("\u5df2\u53d6\u6d88");
                    }
                });
    }

    public static void showImageRationale(PermissionRequest scope, List<String> permissions, boolean cancel) {
        scope.showDialog(permissions, "\u4e0a\u4f20\u56fe\u7247\u9700\u8981\u4f7f\u7528\u5b58\u50a8\u6743\u9650.", "\u786e\u5b9a", "\u53d6\u6d88");
    }

    public static void showImageSettingsRationale(PermissionRequest scope, List<String> permissions) {
        scope.showDialog(permissions, "\u60a8\u9700\u8981\u53bb\u5e94\u7528\u7a0b\u5e8f\u8bbe\u7f6e\u5f53\u4e2d\u624b\u52a8\u5f00\u542f\u6743\u9650", "\u5f00\u542f", "\u53d6\u6d88");
    }

    public static void dismissImageDialog(PromptDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Both payment buttons dismiss the popup and send the order's gratuity id to the presenter;
     * this one asks for WeChat pay, which payByWechat launches.
     */
    private void onWxPayClick(View view) {
        paymentPopup.dismiss();
        JSONObject obj = new JSONObject();
        obj.put("orderId", rewardOrder.getLiveGratuityId());
        presenter.payRewardByWechat(obj);
    }

    @Override
    public void showPaymentPopup(LiveRewardOrder rewardOrder) {
        this.rewardOrder = rewardOrder;
        if (paymentPopup == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.pw_select_payment, null);
            contentView.findViewById(com.quaberio.kjjl.R.id.ivClose).setOnClickListener(view -> onClosePaymentClick(view));
            contentView.findViewById(R.id.llWXPay).setOnClickListener(view -> onWxPayClick(view));
            contentView.findViewById(R.id.llAliPay).setOnClickListener(view -> onAliPayClick(view));
            paymentPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            paymentPopup.setAnimationStyle(R.style.bottom_to_top);
            paymentPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        paymentPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Requests Alipay order info for the stored order; onAlipayRequest starts the payment with it.
     */
    private void onAliPayClick(View view) {
        paymentPopup.dismiss();
        JSONObject obj = new JSONObject();
        obj.put("orderId", rewardOrder.getLiveGratuityId());
        presenter.payRewardByAlipay(obj);
    }

    private void onClosePaymentClick(View view) {
        paymentPopup.dismiss();
    }

    /**
     * Every outgoing message passes through here. Without a joined room nothing is sent and a
     * toast shows. The chat type is forced to ChatRoom and the status callback is attached before
     * sendMessage, so the send result reaches this callback.
     */
    public void sendChatMessage(EMMessage message) {
        if (interactive) {
            System.out.println("----------\u53d1\u9001\u6d88\u606f");
            message.setChatType(EMMessage.ChatType.ChatRoom);
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() {
                    // The success work runs on ThreadUtils; the list insert inside
                    // addMessageToList still goes through messageHandler, so it lands on the main
                    // thread.
                    ThreadUtils.getInstance().execute(() -> {
                        System.out.println("----------\u53d1\u9001\u56de\u8c03");
                        addMessageToList(message, false);
                        System.out.println("----------\u5df2\u8ffd\u52a0");
                        if (message.getType() == EMMessage.Type.TXT) {
                            String body = message.getStringAttribute("extra", "");
                            if (!TextUtils.isEmpty(body)) {
                                MessageExtra extra = JSON.parseObject(body, MessageExtra.class);
                                // The sent message's id and room, and below its send time as
                                // sendTime, go into the saved record; loadChatHistory later
                                // restores that time with setMsgTime.
                                extra.setMsgId(message.getMsgId());
                                extra.setTargetId(message.getTo());
                                //助教的消息需要保存到在互动消息记录
                                if (extra.getUserRole() == 1 &&
                                        // 文本消息中,如果开头为@所有人,需要保存消息记录
                                        (extra.getContentType() != 1 ||
                                                (extra.getContentType() == 1 &&
                                                        extra.getContent().startsWith(ALL_MEMBERS_TAG)))) {
                                    // Example: assistant text "hello" (contentType 1) is not
                                    // saved, while assistant text that starts with
                                    // ALL_MEMBERS_TAG, or any assistant image (2), course card or
                                    // coupon (11), is saved under the live id. Role 2 messages are
                                    // never saved here.
                                    extra.setSendTime(message.getMsgTime());
                                    JSONObject obj = new JSONObject();
                                    obj.put("liveInfoId", liveConfig.getId());
                                    obj.put("detail", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
                                    presenter.saveChatHistory(obj);
                                }
                            }
                        }
                    });

                }

                @Override
                public void onError(final int code, final String error) {
                    LogUtils.debug(error);
                    // Each failure is logged and reported with the user id, and the IM error code
                    // then picks the tip, which is posted to the main looper.
                    CommonUtils.reportException(new Exception("\u7528\u6237\u6d88\u606f\u53d1\u9001\u5931\u8d25[" + UserManager.getLoginData().getId() + "]" + error));
                    switch (code) {
                        case 215:
                            //群组禁言
                            new Handler(Looper.getMainLooper()).post(() -> showMutedTip());
                            break;
                        case 219:
                            //禁言
                            new Handler(Looper.getMainLooper()).post(() -> showMutedTip());
                            break;
                        // Code 507 shows no tip.
                        case 507:
                            break;
                        case 217:
                            //踢出
                            new Handler(Looper.getMainLooper()).post(() -> showKickedTip());
                            break;
                        default:
                            new Handler(Looper.getMainLooper()).post(() -> showSendFailedTip());
                            break;
                    }
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                private void showMutedTip() {
                    showTip(3, "\u62b1\u6b49\uff0c\u60a8\u5df2\u88ab\u7981\u8a00\uff01");
                }

                private void showKickedTip() {
                    showTip(3, "\u62b1\u6b49\uff0c\u60a8\u5df2\u88ab\u8e22\u51fa\uff01");
                }

                private void showSendFailedTip() {
                    showTip(1, "\u6d88\u606f\u53d1\u9001\u5931\u8d25");
                }
            });
            // Sent only after the callback above is attached, so no result is missed.
            EMClient.getInstance().chatManager().sendMessage(message);
        } else {
            showToast("\u804a\u5929\u5ba4\u672a\u8fde\u63a5");
        }
    }

    /**
     * Closes the reward popup and asks the presenter for a reward order with the live id, the
     * selected teacher's account id, the user's id and the amount string. It needs teacherAdapter
     * to have an item at selectedTeacherIndex.
     */
    public final void sendReward(String money) {
        rewardPopup.dismiss();
        JSONObject obj = new JSONObject();
        obj.put("liveInfoId", liveConfig.getId());
        obj.put("teacherAccountId", teacherAdapter.getItem(selectedTeacherIndex).getAccountId());
        obj.put("accountId", UserManager.getLoginData().getId());
        obj.put("amount", money);
        presenter.createRewardOrder(obj);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2457) {
            /*
            1录播
            5系统班
            6直播课
             */
            if (resultCode == Activity.RESULT_OK) {
                // The picked product comes back as JSON in the key_data extra. Product type
                // selects the card: 1 gives contentType 6, 6 gives 7 and 5 gives 8; any other type
                // leaves msg null, so nothing is sent.
                String strTakeProduct = data.getStringExtra("key_data");
                TakeProduct takeProduct = JSON.parseObject(strTakeProduct, TakeProduct.class);
                MessageExtra extra = new MessageExtra();
                extra.setUserId(UserManager.getLoginData().getId());
                extra.setUserName(UserManager.getLoginData().getNickName());
                extra.setUserAvatar(UserManager.getLoginData().getAvatar());
                extra.setUserRole(assistantTeacher != null ? 1 : 2);
                extra.setUserTitle(assistantTeacher == null ? "" : assistantTeacher.getLabel());
                EMMessage msg = null;
                extra.setMsgType(1);
                if (takeProduct.getProductType() == 1) {
                    extra.setContentType(6);
                    msg = EMMessage.createTxtSendMessage("[\u89c6\u9891\u8bfe],\u8bf7\u5347\u7ea7\u540e\u67e5\u770b", chatRoomId);
                    extra.setContent("[\u89c6\u9891\u8bfe]");
                } else if (takeProduct.getProductType() == 6) {
                    extra.setContentType(7);
                    msg = EMMessage.createTxtSendMessage("[\u76f4\u64ad\u8bfe],\u8bf7\u5347\u7ea7\u540e\u67e5\u770b", chatRoomId);
                    extra.setContent("[\u76f4\u64ad\u8bfe]");
                } else if (takeProduct.getProductType() == 5) {
                    extra.setContentType(8);
                    msg = EMMessage.createTxtSendMessage("[\u7cfb\u7edf\u73ed],\u8bf7\u5347\u7ea7\u540e\u67e5\u770b", chatRoomId);
                    extra.setContent("[\u7cfb\u7edf\u73ed]");
                }
                // The card's cover, id, price, market price and name go into the nested content
                // extra that onMessageItemClick later reads.
                MessageContentExtra contentExtra = new MessageContentExtra();
                contentExtra.setCoverImg(takeProduct.getProductImage());
                contentExtra.setId(takeProduct.getProductId());
                contentExtra.setPrice(takeProduct.getProductPrice());
                contentExtra.setOriginPrice(takeProduct.getProductMarketPrice());
                contentExtra.setTitle(takeProduct.getProductName());
                extra.setContentExtra(JSON.toJSONString(contentExtra, SerializerFeature.WriteSlashAsSpecial));

                if (msg != null) {
                    msg.setAttribute("extra", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
                    sendChatMessage(msg);
                }
            }
        } else if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                // The coupon itself comes back through DataCache under key_data, not through the
                // intent.
                Coupon coupon = (Coupon) DataCache.getInstance().get("key_data");
                MessageExtra extra = new MessageExtra();
                extra.setUserId(UserManager.getLoginData().getId());
                extra.setUserName(UserManager.getLoginData().getNickName());
                extra.setUserAvatar(UserManager.getLoginData().getAvatar());
                extra.setUserRole(assistantTeacher != null ? 1 : 2);
                extra.setUserTitle(assistantTeacher == null ? "" : assistantTeacher.getLabel());
                extra.setMsgType(1);
                extra.setContentType(11);
                extra.setContent("[\u4f18\u60e0\u5238]");
                EMMessage msg = EMMessage.createTxtSendMessage("[\u4f18\u60e0\u5238],\u8bf7\u5347\u7ea7\u540e\u67e5\u770b", chatRoomId);
                MessageContentExtra contentExtra = new MessageContentExtra();
                contentExtra.setId(coupon.getCouponId());
                contentExtra.setTitle(coupon.getCouponName());
                StringBuilder builder = new StringBuilder();
                // Type 2 adds a maximum-deduction line only when mostDiscountPrice parses above 0,
                // and a text that does not parse throws NumberFormatException; type 1 adds a
                // minimum-spend line.
                if (coupon.getCouponType() == 2) {
                    if (Float.parseFloat(coupon.getMostDiscountPrice()) > 0) {
                        builder.append(String.format("\u6700\u591a\u62b5\u6263%s\u5143,", coupon.getMostDiscountPrice()));
                    }
                } else if (coupon.getCouponType() == 1) {
                    builder.append(String.format("\u6ee1%s\u5143\u53ef\u4f7f\u7528,", coupon.getFullAmount()));
                }
                builder.append("\n\u9002\u7528\u5546\u54c1:");
                // useProductType 0 adds a single general clause. Otherwise each product appends
                // courseNum(teacherName) and a comma, and the last character is then replaced by
                // the closing character; for example, products A and B give "A(t1),B(t2)" and the
                // closing character. With an empty product list the trailing ':' of the prefix is
                // replaced instead.
                if (coupon.getUseProductType() == 0) {
                    builder.append(" \u901a\u7528\u5238\u3002");
                } else {
                    List<CouponPorduct> products = coupon.getProductList();
                    for (int i = 0; i < products.size(); i++) {
                        builder.append(products.get(i).getCourseNum())
                                .append("(")
                                .append(coupon.getProductList().get(i).getTeacherName())
                                .append(")")
                                .append(",");
                    }
                    builder.replace(builder.length() - 1, builder.length(), "\u3002");
                }
                contentExtra.setSubTitle(builder.toString());
                contentExtra.setType(coupon.getCouponType());
                // Type 1 sends couponPrice as price and fullAmount as originPrice, while type 2
                // sends the discount as price and mostDiscountPrice as originPrice;
                // showCouponDialog later formats the price by type.
                if (coupon.getCouponType() == 1) {
                    contentExtra.setPrice(coupon.getCouponPrice());
                    contentExtra.setOriginPrice(coupon.getFullAmount());
                } else if (coupon.getCouponType() == 2) {
                    contentExtra.setPrice(coupon.getCouponDiscount());
                    contentExtra.setOriginPrice(coupon.getMostDiscountPrice());
                }
                extra.setContentExtra(JSON.toJSONString(contentExtra, SerializerFeature.WriteSlashAsSpecial));
                if (msg != null) {
                    msg.setAttribute("extra", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
                    sendChatMessage(msg);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        Bundle bundle = getArguments();
        chatRoomId = bundle.getString("key_obj");
        dataKey = bundle.getString("key_data");
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        leaveChatRoom();
        super.onDestroyView();
    }

    /**
     * Removes the listener first so no more messages are delivered, then leaves the room.
     */
    public final void leaveChatRoom() {
        ChatRoomManager.getInstance().removeListener(messageListener);
        EMClient.getInstance().chatroomManager().leaveChatRoom(chatRoomId);
    }

    @Override
    public void onEmpty(String message) {

    }

    @Override
    public void showLiveConfig(LiveVideoConfig config) {
        this.liveConfig = config;
        // the coupons the user holds, as loadChatHistory reads them
        coupons = ((ActivityLivePlayer) getActivity()).getCouponList();
        // The first assistant whose accountId equals the login id makes this user role 1 and sets
        // assistantTeacher, which later sets userRole and userTitle on every outgoing extra.
        List teachers = config.getTeacherAssistant();
        for (int i = 0; i < teachers.size(); i++) {
            if (UserManager.getLoginData().getId().equals(((AssistantTeacher) teachers.get(i)).getAccountId())) {
                role = 1;
                assistantTeacher = (AssistantTeacher) teachers.get(i);
                break;
            }
        }
        // Assistants feed the reward popup's teacher grid.
        teacherAdapter.setNewData(teachers);
        // When presets exist, the first price prefills the amount field, matching
        // selectedMoneyIndex 0.
        if (liveConfig.getGratuityConfig().size() > 0) {
            moneyAdapter.setNewData(liveConfig.getGratuityConfig());
            amountInput.setText(liveConfig.getGratuityConfig().get(0).getPrice());
        }
        // The adapter is built here because its mode is the role just found; then IM login starts,
        // and the server-stored history is requested with dataKey.
        chatAdapter = new ChatMessageAdapter(new ArrayList<>());
        chatAdapter.setMode(role);
        chatAdapter.setOnItemChildClickListener(messageChildClickListener);
        binding.rvMessage.setAdapter(chatAdapter);
        loginIm();
        presenter.getChatHistory(dataKey);
    }

    @Override
    public void loadChatHistory(ArrayList<AssistantTeacherChatHistory> chatHistories) {
        // An empty history adds nothing. Each record's detail JSON becomes a local text message
        // addressed to the room, with sendTime restored as its time. Coupon records are flagged
        // when the host activity's coupon list contains them.
        if (chatHistories.size() > 0) {
            List<ChatMessageWrapper<EMMessage>> chatHistoryMessages = new ArrayList<>();
            for (int i = 0; i < chatHistories.size(); i++) {
                //本地创建的消息需要手动设置发送时间
                MessageExtra extra = JSON.parseObject(chatHistories.get(i).getDetail(), MessageExtra.class);
                EMMessage message = EMMessage.createTxtSendMessage(extra.getContent(), chatRoomId);
                message.setMsgTime(extra.getSendTime());
                if (extra.getContentType() == 11) {
                    MessageContentExtra contentExtra = JSON.parseObject(extra.getContentExtra(), MessageContentExtra.class);
                    Coupon coupon = new Coupon();
                    coupon.setCouponId(contentExtra.getId());
                    if (((ActivityLivePlayer) getActivity()).getCouponList().contains(coupon)) {
                        contentExtra.setFlag(true);
                    }
                    extra.setContentExtra(JSON.toJSONString(contentExtra));
                }
                message.setAttribute("extra", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
                ChatMessageWrapper<EMMessage> wrapper = new ChatMessageWrapper<>(message);
                final String body = message.getStringAttribute("extra", "");
                if (!TextUtils.isEmpty(body)) {
                    // Same mapping as addMessageToList: msgType 1 uses contentType, 2 gives 102, 3
                    // gives 101, and a message without extra gives 1; for example, a stored reward
                    // (msgType 3) becomes 101.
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
                // Math.abs makes every history item positive, the sign addMessageToList gives
                // received messages.
                wrapper.setItemType(Math.abs(wrapper.getItemType()));
                messageHandler.sendMessage(messageHandler.obtainMessage(1, wrapper));
                chatHistoryMessages.add(wrapper);
            }
        }
    }

    @Override
    public void payByWechat(WXPayData wxPayData) {
        SpUtils.put(activity, "sp_wx_pay_type", 2);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, ((MyAppliaction) activity.getApplication()).getMateData("WX_APP_KEY"));
        PayReq request = new PayReq();
        request.appId = ((MyAppliaction) activity.getApplication()).getMateData("WX_APP_KEY");
        request.partnerId = wxPayData.getPartnerId();
        request.prepayId = wxPayData.getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayData.getNonceStr();
        request.timeStamp = wxPayData.getTimestamp();
        request.sign = wxPayData.getSign();
        request.extData = "app data";
        api.sendReq(request);
    }

    /**
     * An already logged-in client joins at once. Otherwise it logs in with the user id and IM
     * token, loads conversations and groups, pushes the user's nickname and avatar without
     * checking the result, then joins. Error 301 calls loginIm again; other errors show a tip on
     * the UI thread.
     */
    public final void loginIm() {
        if (EMClient.getInstance().isLoggedIn()) {
            //直接加入聊天室
            joinChatRoom();
        } else {
            EMClient.getInstance().loginWithToken(UserManager.getLoginData().getId(), UserManager.getLoginData().getImToken(), new EMCallBack() {
                @Override
                public void onSuccess() {
                    EMClient.getInstance().chatManager().loadAllConversations();
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMUserInfo info = new EMUserInfo();
                    info.setUserId(EMClient.getInstance().getCurrentUser());
                    info.setNickname(UserManager.getLoginData().getNickName());
                    info.setAvatarUrl(UserManager.getLoginData().getAvatar());
                    EMClient.getInstance().userInfoManager().updateOwnInfo(info, new EMValueCallBack<String>() {
                        @Override
                        public void onSuccess(String value) {

                        }

                        @Override
                        public void onError(int error, String errorMsg) {

                        }
                    });
                    joinChatRoom();
                }

                @Override
                public void onError(int code, String error) {
                    if (code == 301) {
                        loginIm();
                    } else {
                        activity.runOnUiThread(() -> showTip(1, "\u4e92\u52a8\u670d\u52a1\u672a\u8fde\u63a5."));
                    }
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
    }

    //进入聊天室
    public final void joinChatRoom() {
        EMClient.getInstance().chatroomManager().joinChatRoom(chatRoomId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
                // Fetches up to 50 recent messages from the server. If fewer than 50 arrived and
                // the local conversation holds more, older ones are loaded from the database
                // before the first fetched id (null when none was fetched) and put in front.
                // Example: 30 fetched and 80 stored gives 20 more, 50 in total.
                try {
                    //从消息服务器取离线消息
                    List<EMMessage> messages = EMClient.getInstance().chatManager().fetchHistoryMessages(chatRoomId,
                            EMConversation.EMConversationType.ChatRoom, 50, "").getData();
                    //数据库消息合并
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(chatRoomId, EMConversation.EMConversationType.ChatRoom);
                    int loadCount = messages != null ? messages.size() : 0;
                    if (loadCount < conversation.getAllMsgCount() && loadCount < 50) {
                        String msgIdF = "";
                        if (messages != null && messages.size() > 0) {
                            msgIdF = messages.get(0).getMsgId();
                        } else {
                            msgIdF = null;
                        }
                        messages.addAll(0, conversation.loadMoreMsgFromDB(msgIdF, 50 - loadCount));
                    }
                    for (int i = 0; i < messages.size(); i++) {
                        EMMessage message = messages.get(i);
                        if (lastMsgTime < 1l) {
                            lastMsgTime = message.getMsgTime();
                        }
                        // Only messages younger than ten minutes are replayed. The age in
                        // milliseconds divided by 1000 and then by 60 must be below 10, so a
                        // message 9 min 59 s old passes and one exactly 10 min old does not.
                        long time = System.currentTimeMillis() - message.getMsgTime();
                        long second = time / 1000;
                        long min = second / 60;
                        if (min < 10) {
                            if (message.getType() == EMMessage.Type.TXT) {
                                final String ext = message.getStringAttribute("extra", "");
                                if (TextUtils.isEmpty(ext) || !TextUtils.isEmpty(ext) && ext.startsWith("{")) {
                                    // fastjson returns null for empty text, so a message without
                                    // extra reaches the extra == null case below.
                                    MessageExtra extra = JSON.parseObject(ext, MessageExtra.class);
                                    // Only role 2 messages, and bare text without "extra", are
                                    // replayed here. Assistant messages are stored through
                                    // saveChatHistory in sendChatMessage and come back through
                                    // loadChatHistory.
                                    if (extra == null || extra.getUserRole() == 2) {
                                        addMessageToList(message, false);
                                    }
                                }
                            }
                        }
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                //注册消息监听
                ChatRoomManager.getInstance().addListener(messageListener);
                interactive = true;
                new Handler(Looper.getMainLooper()).post(() -> showInteractionViews());
            }

            @Override
            public void onError(int error, String errorMsg) {
                LogUtils.debug(errorMsg);
                // Error 301 retries the join by calling joinChatRoom again; any other error clears
                // interactive and shows a toast on the main thread.
                if (error == 301) {
                    joinChatRoom();
                } else {
                    interactive = false;
                    new Handler(Looper.getMainLooper()).post(() -> showJoinFailed());
                }
            }

            private void showJoinFailed() {
                showToast("\u52a0\u5165\u4e92\u52a8\u5931\u8d25");
            }

            // The reward button appears only for role 2 when gratuity is on and both assistants
            // and presets exist; the add button appears only for role 1; then the whole panel
            // becomes visible.
            private void showInteractionViews() {
                binding.inputPanel.setRewardVisiable(role == 2 && liveConfig.isGratuity() && liveConfig.getTeacherAssistant().size() > 0 && liveConfig.getGratuityConfig().size() > 0 ? View.VISIBLE : View.GONE);
                binding.inputPanel.setAddViewVisiable(role == 2 ? View.GONE : View.VISIBLE);
                binding.inputPanel.setChatListVisiable(View.GONE);
                binding.inputPanel.setBarrageVisiable(View.GONE);
                binding.inputPanel.setVisibility(View.VISIBLE);
            }
        });
    }

    //添加消息至列表
    public void addMessageToList(final EMMessage message, boolean isDB) {
        System.out.println("----------\u8ffd\u52a0\u6d88\u606f");
        // Non-TXT messages are dropped. The item type follows the extra (msgType 1 uses
        // contentType, 2 gives 102, 3 gives 101; no extra gives 1) and is negated for messages
        // this device sent. Example: an own image (contentType 2) gives -2, a received one 2.
        if (message.getType() == EMMessage.Type.TXT) {
            ChatMessageWrapper<EMMessage> wrapper = new ChatMessageWrapper<>(message);
            //消息附带信息
            final String body = message.getStringAttribute("extra", "");
            if (!TextUtils.isEmpty(body)) {
                MessageExtra extra = JSON.parseObject(body, MessageExtra.class);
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
            wrapper.setItemType(message.direct() == EMMessage.Direct.SEND ? -wrapper.getItemType() : wrapper.getItemType());
            // Only messages with an extra are posted, so bare text gets a type but is never shown
            // from here. For role 1 senders with isDB false, the copy's type is made positive for
            // any content type; for example, an assistant's own image goes from -2 to 2.
            if (!TextUtils.isEmpty(body)) {
                MessageExtra extra = JSON.parseObject(body, MessageExtra.class);
                ChatMessageWrapper<EMMessage> copy = new ChatMessageWrapper<>(wrapper.getData());
                copy.setItemType(wrapper.getItemType());
                if (extra.getUserRole() == 1) {
                    if (!isDB && (extra.getContentType() != 1 || extra.getContentType() == 1)) {
                        copy.setItemType(Math.abs(wrapper.getItemType()));
                    }
                }
                System.out.println("----------\u8ffd\u52a0\u53d1\u9001\u6d88\u606f");
                messageHandler.sendMessage(messageHandler.obtainMessage(1, copy));
            }
        }
    }

    /**
     * Records id and price as selectedCoupon for the receive button, then formats the price for
     * type 1 with the unit view shown, or for type 2 with it hidden; any other type keeps the
     * previous text and unit state.
     */
    public void showCouponDialog(MessageContentExtra contentExtra) {
        selectedCoupon = new Coupon();
        selectedCoupon.setCouponId(contentExtra.getId());
        selectedCoupon.setCouponPrice(contentExtra.getPrice());
        if (contentExtra.getType() == 1) {
            couponValue.setText(String.format("%s \u5143", contentExtra.getPrice()));
            couponUnit.setVisibility(View.VISIBLE);
        } else if (contentExtra.getType() == 2) {
            couponValue.setText(String.format("%s \u6298", contentExtra.getPrice()));
            couponUnit.setVisibility(View.GONE);
        }
        couponDialog.show();
    }

    private boolean handleAliPayMessage(Message msg) {
        // Only what == 1 is read. Status 9000 shows a success dialog whose confirm sends the
        // reward message. 6001, 6002, 5000 and 4000 each show their own dialog, 8000 and 6004
        // share one, and any other status offers the order list or the support chat.
        if (msg.what == 1) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                DialogUtils.create(activity, PromptDialog.SUCCESS, false).setTitleText("\u652f\u4ed8\u6210\u529f").setConfirmClickListener(d -> onAliPaySuccessConfirm(d)).show();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                DialogUtils.createDialog(activity, PromptDialog.WARNING).setTitleText("\u652f\u4ed8\u5df2\u53d6\u6d88").show();
            } else if (TextUtils.equals(resultStatus, "6002")) {
                DialogUtils.createDialog(activity, PromptDialog.ERROR).setTitleText("\u7f51\u7edc\u8fde\u63a5\u51fa\u9519").show();
            } else if (TextUtils.equals(resultStatus, "5000")) {
                DialogUtils.createDialog(activity, PromptDialog.WARNING).setTitleText("\u8bf7\u52ff\u91cd\u590d\u652f\u4ed8").show();
            } else if (TextUtils.equals(resultStatus, "4000")) {
                DialogUtils.createDialog(activity, PromptDialog.ERROR).setTitleText("\u8ba2\u5355\u652f\u4ed8\u5931\u8d25").show();
            } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                DialogUtils.createDialog(activity, PromptDialog.WARNING).setTitleText("\u8ba2\u5355\u6b63\u5728\u5904\u7406,\u652f\u4ed8\u7ed3\u679c\u53ef\u5728\u8ba2\u5355\u4e2d\u67e5\u770b").show();
            } else {
                DialogUtils.create(activity, PromptDialog.ERROR, false)
                        .setTitleText("\u652f\u4ed8\u5931\u8d25,\u8bf7\u8054\u7cfb\u5ba2\u670d\u4eba\u5458")
                        .setCancelText("\u67e5\u770b\u8ba2\u5355")
                        .setCancelClickListener(d -> onPayFailOrderClick(d))
                        .setConfirmText("\u8054\u7cfb\u5ba2\u670d")
                        .setConfirmClickListener(d -> onContactServiceClick(d))
                        .show();
            }
        }
        // Returning false leaves the Message marked as not handled by this callback.
        return false;
    }

    private void onAliPaySuccessConfirm(PromptDialog d) {
        d.dismiss();
        sendRewardMessage();
    }

    private void onPayFailOrderClick(PromptDialog d) {
        d.dismiss();
        openActivity(ActivityOrder.class);
    }

    public static void onContactServiceClick(PromptDialog d) {
        d.dismiss();
        // Opens the support chat through the router path /app/activitychat.
        Router.getInstance().build("/app/activitychat").navigation();
    }

    public static void dismissPayFailDialog(PromptDialog d) {
        d.dismiss();
    }

    public static void dismissPayCancelDialog(PromptDialog d) {
        d.dismiss();
    }

    @Override
    public void onAlipayRequest(String orderInfo) {
        // PayTask.payV2 blocks until payment ends, so it runs on its own named thread; the result
        // map goes to payHandler with what set to 1.
        Thread payThread = new Thread(() -> payByAlipay(orderInfo));
        payThread.setName("\u652f\u4ed8\u5b9d\u652f\u4ed8");
        payThread.start();
    }

    private void payByAlipay(String orderInfo) {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        result.toString();
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * errCode 0 shows a success dialog whose confirm sends the reward message; -1 and -2 show
     * dialogs that only dismiss; any other code shows nothing.
     */
    private void onWxPayResult(BaseResp baseResp) throws Exception {
        if (baseResp.errCode == 0) {
            DialogUtils.create(activity, PromptDialog.SUCCESS, false).setTitleText("\u652f\u4ed8\u6210\u529f").setConfirmClickListener(d -> onPaySuccessConfirm(d)).show();
        } else if (baseResp.errCode == -1) {
            // 错误
            DialogUtils.create(activity, PromptDialog.ERROR, false).setTitleText("\u652f\u4ed8\u5931\u8d25").setConfirmClickListener(d -> dismissPayFailDialog(d)).show();
        } else if (baseResp.errCode == -2) {
            // 取消
            DialogUtils.create(activity, PromptDialog.NORMAL, false).setTitleText("\u652f\u4ed8\u5df2\u53d6\u6d88").setConfirmClickListener(d -> dismissPayCancelDialog(d)).show();
        }
    }

    private void onPaySuccessConfirm(PromptDialog dialog) {
        dialog.dismiss();
        sendRewardMessage();
    }

    public final void sendRewardMessage() {
        // Builds the announcement from the user's nickname, the selected teacher's label and
        // nickname, and the trimmed amount text, so amountInput and selectedTeacherIndex must
        // still hold the values used for the order. It goes out as msgType 3, shown as item type
        // 101, with role 2.
        String money = amountInput.getText().toString().trim();
        money = String.format("%s\u6253\u8d4f%s%s%s\u5143", UserManager.getLoginData().getNickName(), teacherAdapter.getItem(selectedTeacherIndex).getLabel(), teacherAdapter.getItem(selectedTeacherIndex).getNickName(), money);
        EMMessage message = EMMessage.createTxtSendMessage(money, chatRoomId);
        MessageExtra extra = new MessageExtra();
        extra.setMsgType(3);
        extra.setContent(money);
        extra.setUserId(UserManager.getLoginData().getId());
        extra.setUserName(TextUtils.isEmpty(UserManager.getLoginData().getNickName()) ? UserManager.getLoginData().getTrueName() : UserManager.getLoginData().getNickName());
        extra.setUserAvatar(UserManager.getLoginData().getAvatar());
        extra.setUserRole(2);
        message.setAttribute("extra", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
        sendChatMessage(message);
    }

    @Override
    public void sendImageMessage(String message) {
        EMMessage chatMessage = EMMessage.createTxtSendMessage("[\u56fe\u7247]", chatRoomId);
        MessageExtra extra = new MessageExtra();
        extra.setMsgType(1);
        extra.setContent(message);
        extra.setContentType(2);
        extra.setUserId(UserManager.getLoginData().getId());
        extra.setUserName(TextUtils.isEmpty(UserManager.getLoginData().getNickName()) ? UserManager.getLoginData().getTrueName() : UserManager.getLoginData().getNickName());
        extra.setUserAvatar(UserManager.getLoginData().getAvatar());
        extra.setUserRole(assistantTeacher != null ? 1 : 2);
        extra.setUserTitle(assistantTeacher == null ? "" : assistantTeacher.getLabel());
        chatMessage.setAttribute("extra", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
        sendChatMessage(chatMessage);
    }

    private void onMessageItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only TXT items react. Taps on ivIcon do nothing, and tvDesc shows the subtitle when
        // there is one. Other child views dispatch on item type with either sign; course types 6,
        // 7 and 8 read the content id, and only 7 launches a screen, ActivityLiveInfo.
        ChatMessageWrapper wrapper = (ChatMessageWrapper<EMMessage>) adapter.getItem(position);
        if (((EMMessage) wrapper.getData()).getType() == EMMessage.Type.TXT) {
            String body = ((EMMessage) wrapper.getData()).getStringAttribute("extra", "");
            MessageExtra extra = null;
            if (!TextUtils.isEmpty(body)) {
                extra = JSON.parseObject(body, MessageExtra.class);
            }
            MessageContentExtra contentExtra = null;
            if (extra != null && !TextUtils.isEmpty(extra.getContentExtra())) {
                contentExtra = JSON.parseObject(extra.getContentExtra(), MessageContentExtra.class);
            }
            if (view.getId() != R.id.ivIcon) {
                if (view.getId() == com.quaberio.kjjl.R.id.tvDesc) {
                    if (contentExtra != null && !TextUtils.isEmpty(contentExtra.getSubTitle())) {
                        DialogUtils.createDialog(activity, PromptDialog.NORMAL).setTitleText("\u4f7f\u7528\u8bf4\u660e\n" + contentExtra.getSubTitle()).show();
                    }
                } else {
                    switch (wrapper.getItemType()) {
                        case 8:
                        case -8:
                            contentExtra = JSON.parseObject(extra.getContentExtra(), MessageContentExtra.class);
                            Bundle data = new Bundle();
                            data.putString("key_data", contentExtra.getId());
                            break;
                        case 6:
                        case -6:
                            contentExtra = JSON.parseObject(extra.getContentExtra(), MessageContentExtra.class);
                            Bundle data1 = new Bundle();
                            data1.putString("key_data", contentExtra.getId());
                            break;
                        case 7:
                        case -7:
                            contentExtra = JSON.parseObject(extra.getContentExtra(), MessageContentExtra.class);
                            Bundle data2 = new Bundle();
                            data2.putString("key_data", contentExtra.getId());
                            launch(ActivityLiveInfo.class, data2);
                            break;
                        case -11:
                        case 11:
                            // Coupons react only for role 2. A flagged coupon opens the course
                            // list when its useProductType is 0, otherwise its product list
                            // through DataCache; an unflagged one opens the receive dialog.
                            if (role == 2) {
                                if (contentExtra.isFlag()) {
                                    Coupon coupon = new Coupon();
                                    coupon.setCouponId(contentExtra.getId());
                                    // The flag is set only after a contains match against the held
                                    // coupons, which is why indexOf is used without a check here.
                                    Coupon ownedCoupon = coupons.get(coupons.indexOf(coupon));
                                    if (ownedCoupon.getUseProductType() == 0) {
                                        startActivity(new Intent(activity, ActivityCourse.class));
                                    } else {
                                        Intent intent = new Intent(activity, ActivityCouponProduct.class);
                                        DataCache.getInstance().put("key_data", ownedCoupon.getProductList());
                                        startActivity(intent);
                                    }
                                } else {
                                    showCouponDialog(contentExtra);
                                }
                            }
                            break;
                        case 2:
                        case -2:
                            // Previews a single LocalMedia whose path is the image message's
                            // extra.content.
                            ArrayList<LocalMedia> medias = new ArrayList<>();
                            LocalMedia media = new LocalMedia();
                            media.setPath(extra.getContent());
                            medias.add(media);
                            ImagePicker.fromActivity(activity).themeStyle(com.quaberio.kjjl.R.style.picture_default_style).disableDownload(true).imageEngine(MediaFileUtils.getImageEngine()).openPreview(0, medias);
                            break;
                    }
                }
            }
        }
    }
}
