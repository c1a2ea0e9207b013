/*
 * Runs a one-to-one consult chat with the live room's service teacher inside ActivityLivePlayer,
 * reading live info, video config, live status, coupons and input-panel callbacks through casts of
 * getActivity(). initView must run before initData, because initChatState resets chatAdapter,
 * derives teacherIds and assistantTeacher from the config, loads history on an io thread and sets
 * the input panel's visibility. Outgoing text, image, course-card and coupon messages go through
 * sendChatMessage, and on success appendMessage maps each to an item type and posts it to
 * messageHandler, the only code here that adds rows. Pickers started from the function panel
 * return data through onActivityResult and the DataCache entry "key_data".
 */
package app.course;

import app.ui.adapter.ChatMessageAdapter;
import base.BaseFragment;
import fa.ChatMessageWrapper;
import contract.LiveConsultPresenter;
import contract.LiveConsultView;
import databinding.FragmentLiveConsultBinding;
import presenter.LiveConsultPresenterImpl;
import thread.ThreadUtils;
import user.UserManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.education.qihuivideo.R;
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
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.LiveVideoConfig;
import com.zx.zxjy.bean.TakeProduct;

import com.bumptech.glide.request.RequestOptions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import util.CommonUtils;
import util.DataCache;
import util.DialogUtils;
import util.LogUtils;
import util.MediaFileUtils;

import listener.ResultListener;
import mime.MimeTypes;
import permission.PermissionRequest;
import picker.ImagePicker;
import prompt.PromptDialog;
import io.reactivex.Observable;

/**
 * Consult chat between the viewer of a live room and its service teacher.
 */
public class LiveChatFragment2 extends BaseFragment<FragmentLiveConsultBinding, LiveConsultPresenter> implements LiveConsultView {

    /**
     * Holds ChatMessageWrapper rows. It is created in initView, emptied by initChatState, grown
     * only through messageHandler and shrunk by removeMessageFromList.
     */
    public ChatMessageAdapter chatAdapter;

    /**
     * Set by initChatState to the service teacher's account id, which loadHistory uses as the
     * conversation id.
     */
    public String serviceAccountId;

    /**
     * Taken from the host activity in initChatState. Its live room id is the recipient of every
     * message built here, and its take-product list feeds the course and coupon pickers.
     */
    public LiveVideoConfig liveVideoConfig;

    /**
     * Non-null only when the logged-in user's id equals an assistant's account id. Every outgoing
     * extra then gets userRole 1 and the assistant's label as userTitle, and role 2 with an empty
     * title otherwise.
     */
    public AssistantTeacher assistantTeacher;

    // Comma-separated account ids of the service teacher and all assistants
    public String teacherIds = "";

    /** Whether the user's id is one of the comma-joined teacherIds (a whole id, not a part). */
    private boolean isTeachingTeam() {
        // Example: teacherIds "s1,a1,a2," becomes ",s1,a1,a2,". User "a1" matches ",a1,", while
        // user "1" does not, because ",1," never appears.
        return ("," + teacherIds).contains("," + UserManager.getLoginData().getId() + ",");
    }

    /**
     * Bound to the main looper, so adapter changes run on the UI thread even when appendMessage is
     * called from the ThreadUtils worker after a send. msg.obj must be a ChatMessageWrapper; the
     * message's what code is not checked.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // The new row is appended at the end, and the list then scrolls to the last index so
            // the newest message stays in view.
            LiveChatFragment2.this.chatAdapter.getData().add((ChatMessageWrapper) msg.obj);
            LiveChatFragment2.this.chatAdapter.notifyItemInserted(LiveChatFragment2.this.chatAdapter.getData().size());
            LiveChatFragment2.this.binding.recyclerView.scrollToPosition(LiveChatFragment2.this.chatAdapter.getData().size() - 1);
            return true;
        }
    });

    /**
     * Wired to the chat list in initView, so that taps on a row's child views reach
     * onItemChildClick.
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener =
            (adapter, view, position) -> onItemChildClick(adapter, view, position);

    /**
     * Wired to the input panel's function grid, so that taps on its entries reach onFuncItemClick.
     */
    public BaseQuickAdapter.OnItemClickListener funcClickListener =
            (adapter, view, position) -> onFuncItemClick(adapter, view, position);

    /**
     * The bundle becomes the fragment's arguments. Only the host activity supplies this fragment's
     * data, so the arguments carry nothing this code reads.
     */
    public static LiveChatFragment2 newInstance(Bundle bundle) {
        LiveChatFragment2 fragment = new LiveChatFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public LiveConsultPresenter createPresenter() {
        return new LiveConsultPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_consult;
    }

    /**
     * Fills the course header (cover, name, price) from the host's LiveInfo, then calls
     * initChatState, which needs the chatAdapter that initView created.
     */
    @Override
    public void initData(Bundle bundle) {
        LiveInfo info = ((ActivityLivePlayer) getActivity()).getLiveInfo();
        // Shows the default course mipmap both while the cover loads and when the load fails.
        Glide.with(this.activity).load(info.getCoverImg()).apply(RequestOptions.centerCropTransform().error(com.quaberio.kjjl.R.mipmap.ic_default_course).placeholder(com.quaberio.kjjl.R.mipmap.ic_default_course)).into(this.binding.ivCover);
        this.binding.tvName.setText(info.getName());
        this.binding.tvPrice.setText(info.getPriceStr());
        // The click captures this same info object, so the card that gets sent describes the
        // course shown in the header.
        this.binding.btnSendCourse.setOnClickListener(view -> sendCourseCard(info, view));
        initChatState();
    }

    @Override
    public void initView(Bundle bundle) {
        // Starts with an empty list. initChatState later replaces it again before history arrives.
        this.chatAdapter = new ChatMessageAdapter(new ArrayList<>());
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.chatAdapter.setOnItemChildClickListener(this.itemChildClickListener);
        this.binding.recyclerView.setAdapter(this.chatAdapter);
        // Reward, barrage and chat-list controls are hidden. Only the function entries from
        // getFuncData and the text input stay in use.
        this.binding.inputPanel.setFuncData(getFuncData());
        this.binding.inputPanel.setRewardVisiable(View.GONE);
        this.binding.inputPanel.setBarrageVisiable(View.GONE);
        this.binding.inputPanel.setChatListVisiable(View.GONE);
        this.binding.inputPanel.setOnItemClickListener(this.funcClickListener);
        this.binding.inputPanel.setPanelListener(new InputPanel.PanelListener() {

            @Override
            public void onViewClick(View view) {
            }

            @Override
            public void onPanelOpen() {
            }

            // Show and hide events are forwarded to the host activity, so the player can adjust
            // its layout while the keyboard panel is open.
            @Override
            public void onHide() {
                ((ActivityLivePlayer) LiveChatFragment2.this.getActivity()).onInputPanelHide();
            }

            @Override
            public void onShow() {
                ((ActivityLivePlayer) LiveChatFragment2.this.getActivity()).onInputPanelShow();
            }

            @Override
            public void onSend(String msgContent) {
                // The login check comes first. A logged-out user gets the re-login toast even when
                // the text is empty.
                if (!CommonUtils.isLogin(LiveChatFragment2.this.activity)) {
                    LiveChatFragment2.this.showToast("无法发送信息，请重新登录");
                } else if (!TextUtils.isEmpty(msgContent)) {
                    // The recipient is the live room id. sendChatMessage then switches the message
                    // to single-chat type.
                    EMMessage message = EMMessage.createTxtSendMessage(msgContent, LiveChatFragment2.this.liveVideoConfig.getLiveRoomId());
                    // Only the service teacher and assistants attach "extra"; others send bare
                    // text, which appendMessage shows as type 1.
                    if (isTeachingTeam()) {
                        // Text from the teaching team carries msgType 1 and contentType 1.
                        // appendMessage turns that into item type 1, or -1 for the sender's own
                        // copy.
                        MessageExtra extra = new MessageExtra();
                        extra.setMsgType(1);
                        extra.setContent(msgContent);
                        extra.setContentType(1);
                        extra.setUserId(UserManager.getLoginData().getId());
                        // Falls back to the true name when the nickname is empty. The card and
                        // coupon senders use the nickname alone.
                        extra.setUserName(TextUtils.isEmpty(UserManager.getLoginData().getNickName()) ? UserManager.getLoginData().getTrueName() : UserManager.getLoginData().getNickName());
                        extra.setUserAvatar(UserManager.getLoginData().getAvatar());
                        extra.setUserRole(LiveChatFragment2.this.assistantTeacher != null ? 1 : 2);
                        extra.setUserTitle(LiveChatFragment2.this.assistantTeacher != null ? LiveChatFragment2.this.assistantTeacher.getLabel() : "");
                        // The extra is stored as a JSON string attribute under "extra".
                        // onItemChildClick, appendMessage and markMessagesFlagged read it back
                        // from there.
                        message.setAttribute("extra", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
                    }
                    LiveChatFragment2.this.sendChatMessage(message);
                } else {
                    LiveChatFragment2.this.showToast("内容不能为空");
                }
            }
        });
    }

    /**
     * Builds the three function entries: course, image library and coupon. onFuncItemClick
     * dispatches on each entry's icon resource rather than its position, so the icons must stay
     * distinct.
     */
    public final List<ChatFunc> getFuncData() {
        List<ChatFunc> res = new ArrayList<>();
        ChatFunc c = new ChatFunc();
        c.setIcon(com.quaberio.kjjl.R.mipmap.ic_chat_func_course);
        c.setName("课程");
        res.add(c);
        ChatFunc img = new ChatFunc();
        img.setIcon(R.mipmap.ic_chat_func_img);
        img.setName("图片库");
        res.add(img);
        ChatFunc coupon = new ChatFunc();
        coupon.setIcon(R.mipmap.ic_chat_func_coupon);
        coupon.setName("优惠券");
        res.add(coupon);
        return res;
    }

    /**
     * Rebuilds the chat state from the host's LiveVideoConfig, then resets the list and starts an
     * asynchronous history load. Example: service "s1" with assistants "a1" and "a2" gives
     * teacherIds "s1,a1,a2,". If several assistants match the user, the last one checked becomes
     * assistantTeacher.
     */
    public void initChatState() {
        LiveVideoConfig config = ((ActivityLivePlayer) getActivity()).getLiveVideoConfig();
        this.liveVideoConfig = config;
        this.teacherIds = config.getTeacherService().getAccountId() + ",";
        for (int i = 0; i < this.liveVideoConfig.getTeacherAssistant().size(); i++) {
            AssistantTeacher teacher = (AssistantTeacher) this.liveVideoConfig.getTeacherAssistant().get(i);
            if (teacher.getAccountId().equals(UserManager.getLoginData().getId())) {
                this.assistantTeacher = teacher;
            }
            this.teacherIds += teacher.getAccountId() + ",";
        }
        this.serviceAccountId = this.liveVideoConfig.getTeacherService().getAccountId();
        // The list is cleared before loading history, so calling this again does not duplicate
        // earlier rows.
        this.chatAdapter.setNewData(new ArrayList<>());
        // Returns at once. Rows arrive later through appendHistory and messageHandler, so the
        // visibility checks below do not wait for history.
        loadHistory(this.serviceAccountId);
        // Input is shown only while the chat client is connected; otherwise it is INVISIBLE and
        // keeps its space. The add button is VISIBLE only for the teaching team and GONE for
        // everyone else.
        if (EMClient.getInstance().isConnected()) {
            if (!isTeachingTeam()) {
                this.binding.inputPanel.setAddViewVisiable(View.GONE);
                this.binding.inputPanel.setRewardVisiable(View.GONE);
            } else {
                this.binding.inputPanel.setAddViewVisiable(View.VISIBLE);
                this.binding.inputPanel.setRewardVisiable(View.GONE);
            }
            this.binding.inputPanel.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.inputPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Both arguments of fetchHistory receive the same id. The blocking fetch runs on an io thread,
     * results come back on the main thread, and a failure is only logged by logError.
     */
    public final void loadHistory(String chatId) {
        Observable.just(chatId).map(conversationId -> fetchHistory(chatId, conversationId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> appendHistory(res), throwable -> logError(throwable));
    }

    /**
     * Handles only text-body rows. The extra and its nested contentExtra are parsed first, and
     * contentExtra is null when the extra is missing or has no content extra. After that, a tap on
     * ivIcon is ignored, tvDesc shows the usage note, types ±2 preview an image, ±6/±7/±8 open a
     * course screen, and ±11 is handled as a coupon.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String contentExtraJson;
        ChatMessageWrapper<EMMessage> item = (ChatMessageWrapper<EMMessage>) adapter.getItem(position);
        if (item.getData().getBody() instanceof EMTextMessageBody) {
            EMTextMessageBody body = (EMTextMessageBody) item.getData().getBody();
            MessageExtra extra = JSON.parseObject(item.getData().getStringAttribute("extra", ""), MessageExtra.class);
            if (extra == null || TextUtils.isEmpty(extra.getContentExtra())) {
                contentExtraJson = null;
            } else {
                contentExtraJson = extra.getContentExtra();
            }
            MessageContentExtra contentExtra = !TextUtils.isEmpty(contentExtraJson) ? JSON.parseObject(contentExtraJson, MessageContentExtra.class) : null;
            if (view.getId() == R.id.ivIcon) {
                return;
            }
            if (view.getId() == com.quaberio.kjjl.R.id.tvDesc) {
                // The subtitle is the coupon usage text built in onActivityResult. Without it, the
                // tap does nothing.
                if (contentExtra != null && !TextUtils.isEmpty(contentExtra.getSubTitle())) {
                    DialogUtils.createDialog(this.activity, PromptDialog.NORMAL).setTitleText("使用说明\n" + contentExtra.getSubTitle()).show();
                    return;
                }
                return;
            } else if (item.getItemType() == -2 || item.getItemType() == 2) {
                // Previews a single image whose path is the extra's content, which for image
                // messages is the uploaded name set in onImageUploaded. Download is disabled in
                // the preview.
                ArrayList<LocalMedia> localMedias = new ArrayList<>();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(extra.getContent());
                localMedias.add(localMedia);
                ImagePicker.fromActivity(this.activity).themeStyle(com.quaberio.kjjl.R.style.picture_default_style).disableDownload(true).imageEngine(MediaFileUtils.getImageEngine()).openPreview(0, localMedias);
                return;
            } else if (item.getItemType() != 11 && item.getItemType() != -11) {
                // Item types are negative for messages sent by this user
                switch (item.getItemType()) {
                    case -6:
                    case 6:
                        MessageContentExtra contentExtra2 = JSON.parseObject(extra.getContentExtra(), MessageContentExtra.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("key_data", contentExtra2.getId());
                        launchActivity(ActivityCoursePlayer.class, bundle2);
                        return;
                    case -7:
                    case 7:
                        MessageContentExtra contentExtra3 = JSON.parseObject(extra.getContentExtra(), MessageContentExtra.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("key_data", contentExtra3.getId());
                        launchActivity(ActivityLiveInfo.class, bundle3);
                        return;
                    case -8:
                    case 8:
                        MessageContentExtra contentExtra4 = JSON.parseObject(extra.getContentExtra(), MessageContentExtra.class);
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("key_data", contentExtra4.getId());
                        launchActivity(ActivityComboCourseInfo.class, bundle4);
                        return;
                    default:
                        return;
                }
            }
            // Coupon message
            if (((ActivityLivePlayer) getActivity()).getLiveStatus() == 2) {
                // The flag is set by markMessagesFlagged. A flagged coupon is looked up in the
                // host's coupon list instead of being passed to receiveCoupon.
                if (contentExtra.isFlag()) {
                    ArrayList<Coupon> coupons = ((ActivityLivePlayer) getActivity()).getCouponList();
                    Coupon coupon = new Coupon();
                    coupon.setCouponId(contentExtra.getId());
                    // indexOf relies on Coupon.equals to match the probe, which carries only the
                    // coupon id. If nothing matches, indexOf gives -1 and get throws.
                    Coupon coupon2 = coupons.get(coupons.indexOf(coupon));
                    // A coupon with use-product type 0 opens the course list. Otherwise its
                    // product list is handed to ActivityCouponProduct through DataCache.
                    if (coupon2.getUseProductType() == 0) {
                        startActivity(new Intent(this.activity, ActivityCourse.class));
                        return;
                    }
                    Intent intent = new Intent(this.activity, ActivityCouponProduct.class);
                    DataCache.getInstance().put("key_data", coupon2.getProductList());
                    startActivity(intent);
                    return;
                }
                ((ActivityLivePlayer) getActivity()).receiveCoupon(contentExtra);
            }
        }
    }

    /**
     * Dispatches on the tapped entry's icon. The coupon and course entries need at least one take
     * product in the config and otherwise show a tip. Images go through a storage permission
     * request, and any other icon is ignored.
     */
    private void onFuncItemClick(BaseQuickAdapter adapter, View view, int position) {
        final ChatFunc chatFunc = (ChatFunc) adapter.getItem(position);
        int icon = chatFunc.getIcon();
        if (icon == R.mipmap.ic_chat_func_coupon) {
            if (this.liveVideoConfig.getTakeProduct().size() > 0) {
                Intent intent = new Intent(this.activity, ActivityCoupon.class);
                // ActivityCoupon is told which fragment class to host. Request code 99 is matched
                // in onActivityResult.
                intent.putExtra("key_data", CouponListFragment.class.getCanonicalName());
                intent.putExtra("key_type", false);
                intent.putExtra("key_bool", true);
                // The take-product list is placed under "key_data" before the picker opens. For
                // code 99, onActivityResult reads the same key back as a Coupon, so the picker
                // must replace the entry with the chosen coupon.
                DataCache.getInstance().put("key_data", this.liveVideoConfig.getTakeProduct());
                startActivityForResult(intent, 99);
                return;
            }
            showTip(3, "请在后台添加关联课程");
        } else if (icon != com.quaberio.kjjl.R.mipmap.ic_chat_func_course) {
            switch (icon) {
                case R.mipmap.ic_chat_func_img:
                    // The cast requires the host to be a FragmentActivity. Both rationale dialogs
                    // are shown by the permission scope before the result arrives.
                    PermissionRequest.with((androidx.fragment.app.FragmentActivity) this.activity).permission("android.permission.WRITE_EXTERNAL_STORAGE")
                            .onRationale((scope, list) -> showStoragePermissionRationale(scope, list, true))
                            .onSettingsRationale((scope, list) -> showSettingsRationale(scope, list))
                            .request((allGranted, grantedList, deniedList) -> onPermissionResult(allGranted, grantedList, deniedList));
                    return;
                default:
                    return;
            }
        } else if (this.liveVideoConfig.getTakeProduct().size() > 0) {
            Intent intent2 = new Intent(this.activity, ActivityLiveSellCourse.class);
            DataCache.getInstance().put("key_data", this.liveVideoConfig.getTakeProduct());
            // Request code 2457 is matched in onActivityResult, which turns the chosen product
            // into a card message.
            startActivityForResult(intent2, 2457);
        } else {
            showTip(3, "请在后台添加关联课程");
        }
    }

    /**
     * Opens the gallery only when every requested permission was granted. Otherwise it shows an
     * error dialog that its confirm button dismisses.
     */
    private void onPermissionResult(boolean allGranted, List grantedList, List deniedList) {
        if (!allGranted) {
            DialogUtils.create(this.activity, PromptDialog.ERROR, false).setTitleText("您拒绝了使用的权限").setConfirmClickListener(dialog -> dismissDialog(dialog)).show();
        } else {
            openGallery();
        }
    }

    /**
     * Logs only the throwable's message, not its stack trace.
     */
    public static void logError(Throwable throwable) throws Exception {
        LogUtils.error(throwable.getMessage());
    }

    /**
     * Picks one image with camera and free crop enabled, writing crops under the app's external
     * files directory. The crop format string depends on whether the device runs Android Q or
     * later.
     */
    public final void openGallery() {
        String outputDir = getActivity().getExternalFilesDir("").getPath().toLowerCase();
        ImagePicker.fromFragment(this).openGallery(MimeTypes.ofImage()).previewImage(true).maxSelectNum(1).showCamera(true).loadSize(90).maxPhotoSize(1000).cropOutputDir(outputDir).cropQuality(90).syncThumbnail(true).clickSound(true).freeCrop(true).cropToolbar(false)
                .cropFormat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "image/png" : ".png").syncMode(-1).imageEngine(MediaFileUtils.getImageEngine()).forResult(new ResultListener<LocalMedia>() {

            @Override
            public void onCancel() {
                LiveChatFragment2.this.showToast("已取消");
            }

            @Override
            public void onResult(List<LocalMedia> result) {
                LocalMedia media = result.get(0);
                media.getPath();
                // Prefers the cropped file, then the compressed one, then the original. Example: a
                // compressed but uncropped pick uploads getCompressPath().
                String path = media.isCut() ? media.getCutPath() : media.isCompressed() ? media.getCompressPath() : media.getPath();
                JSONObject params = new JSONObject();
                params.put("path", path);
                // Upload is handed to the presenter. The LiveConsultView callback onImageUploaded
                // then builds the image message from the returned name.
                LiveChatFragment2.this.presenter.uploadImage(params);
            }
        });
    }

    /**
     * Does nothing. History is shown through loadHistory and appendHistory instead.
     */
    @Override
    public void showChatHistory(ArrayList<AssistantTeacherChatHistory> arrayList) {
    }

    /**
     * Builds an image message with body "[图片]", contentType 2 and the uploaded name as content.
     * appendMessage turns it into item type 2, or -2 for the sender. Unlike typed text, it carries
     * an extra whatever the user's role.
     */
    @Override
    public void onImageUploaded(String imgName) {
        EMMessage message = EMMessage.createTxtSendMessage("[图片]", this.liveVideoConfig.getLiveRoomId());
        MessageExtra extra = new MessageExtra();
        extra.setMsgType(1);
        extra.setContent(imgName);
        extra.setContentType(2);
        extra.setUserId(UserManager.getLoginData().getId());
        extra.setUserName(TextUtils.isEmpty(UserManager.getLoginData().getNickName()) ? UserManager.getLoginData().getTrueName() : UserManager.getLoginData().getNickName());
        extra.setUserAvatar(UserManager.getLoginData().getAvatar());
        extra.setUserRole(this.assistantTeacher != null ? 1 : 2);
        extra.setUserTitle(this.assistantTeacher != null ? this.assistantTeacher.getLabel() : "");
        message.setAttribute("extra", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
        sendChatMessage(message);
    }

    @Override
    public void onFailure(String sn) {
    }

    /**
     * Sends the header's live course as a card with contentType 7, the same type used for live
     * products chosen in the course picker. The header is hidden first, so the card button works
     * only once per view.
     */
    private void sendCourseCard(LiveInfo info, View view) {
        this.binding.layoutCourse.setVisibility(View.GONE);
        MessageExtra extra = new MessageExtra();
        extra.setUserId(UserManager.getLoginData().getId());
        extra.setUserName(UserManager.getLoginData().getNickName());
        extra.setUserAvatar(UserManager.getLoginData().getAvatar());
        extra.setUserRole(this.assistantTeacher != null ? 1 : 2);
        extra.setUserTitle(this.assistantTeacher != null ? this.assistantTeacher.getLabel() : "");
        extra.setMsgType(1);
        extra.setContentType(7);
        EMMessage message = EMMessage.createTxtSendMessage("[直播课],请升级后查看", this.liveVideoConfig.getLiveRoomId());
        extra.setContent("[直播课]");
        MessageContentExtra contentExtra = new MessageContentExtra();
        contentExtra.setCoverImg(info.getCoverImg());
        contentExtra.setId(info.getId());
        // subId is the live video config's id. The product id goes in id.
        contentExtra.setSubId(this.liveVideoConfig.getId());
        contentExtra.setPrice(info.getPrice());
        contentExtra.setOriginPrice(info.getMarketPrice());
        contentExtra.setTitle(info.getName());
        extra.setContentExtra(JSON.toJSONString(contentExtra, SerializerFeature.WriteSlashAsSpecial));
        if (message != null) {
            message.setAttribute("extra", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
            sendChatMessage(message);
        }
    }

    /**
     * Sends a message as a single chat and shows the result. The status callback is set before
     * sendMessage so the outcome is not missed. On success the message is appended through a
     * ThreadUtils worker, and on error a tip is posted to the main looper.
     */
    public void sendChatMessage(EMMessage msg) {
        msg.setChatType(EMMessage.ChatType.Chat);
        msg.setMessageStatusCallback(new EMCallBack() {

            private void showMuted() {
                LiveChatFragment2.this.showTip(3, "抱歉，您已被禁言！");
            }

            private void showKicked() {
                LiveChatFragment2.this.showTip(3, "抱歉，您已被踢出！");
            }

            private void showSendFailed() {
                LiveChatFragment2.this.showTip(1, "消息发送失败");
            }

            private void onSent(EMMessage message) {
                LiveChatFragment2.this.appendMessage(message);
            }

            @Override
            public void onSuccess() {
                ThreadUtils.getInstance().execute(() -> onSent(msg));
            }

            @Override
            public void onError(int code, String error) {
                CommonUtils.reportException(new Exception("用户消息发送失败[" + UserManager.getLoginData().getId() + "]" + error));
                // Every error is reported. Codes 215 and 219 show the muted tip and 217 the kicked
                // tip, 507 shows nothing, and any other code shows the generic failure tip.
                if (code != 215 && code != 219) {
                    if (code != 507) {
                        if (code == 217) {
                            new Handler(Looper.getMainLooper()).post(() -> showKicked());
                        } else {
                            new Handler(Looper.getMainLooper()).post(() -> showSendFailed());
                        }
                    }
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> showMuted());
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(msg);
    }

    /**
     * Walks res from its last element to its first, and each message is appended at the bottom. As
     * a result res[0] ends up as the lowest history row.
     */
    private void appendHistory(List res) throws Exception {
        for (int i = res.size() - 1; i >= 0; i--) {
            appendMessage((EMMessage) res.get(i));
        }
    }

    /**
     * Blocking call that fetches one page of at most 20 messages from the single-chat conversation
     * with the given id. loadHistory runs it on an io thread.
     */
    public static List fetchHistory(String conversationId, String pageId) throws Exception {
        return (List) EMClient.getInstance().chatManager().fetchHistoryMessages(conversationId, EMConversation.EMConversationType.Chat, 20, "").getData();
    }

    /**
     * No scheduler is set, so removal runs on the caller's thread. The subscription is bound to
     * the fragment's lifecycle.
     */
    public void removeMessageAsync(EMMessage msg) {
        Observable.just(msg).compose(bindToLifecycle()).subscribe(message -> removeMessageFromList(message));
    }

    private void removeMessageFromList(EMMessage message) throws Exception {
        List<ChatMessageWrapper<EMMessage>> data = this.chatAdapter.getData();
        // Iterating backwards keeps indices not yet visited valid after a removal. Every row
        // sharing the message id is removed.
        for (int i = data.size() - 1; i > -1; i--) {
            if (data.get(i).getData().getMsgId().equals(message.getMsgId())) {
                data.remove(i);
                this.chatAdapter.notifyItemRemoved(i);
            }
        }
    }

    /**
     * Only text messages are shown. The item type comes from the extra: msgType 1 uses
     * contentType, 2 gives 102, 3 gives 101, any other gives 10, and a missing extra gives 1.
     * Example: a coupon the user sent has msgType 1 and contentType 11, so its type is 11 and then
     * -11.
     */
    public void appendMessage(EMMessage msg) {
        if (msg.getType() == EMMessage.Type.TXT) {
            ChatMessageWrapper<EMMessage> wrapper = new ChatMessageWrapper<>(msg);
            String attributes = msg.getStringAttribute("extra", "");
            if (!TextUtils.isEmpty(attributes)) {
                MessageExtra extra = JSON.parseObject(attributes, MessageExtra.class);
                if (extra.getMsgType() == 1) {
                    wrapper.setItemType(extra.getContentType());
                } else if (extra.getMsgType() == 2) {
                    wrapper.setItemType(102);
                } else if (extra.getMsgType() == 3) {
                    wrapper.setItemType(101);
                } else {
                    wrapper.setItemType(10);
                }
            } else {
                wrapper.setItemType(1);
            }
            // Messages sent by this user use the negated item type
            if (msg.direct() == EMMessage.Direct.SEND) {
                wrapper.setItemType(-wrapper.getItemType());
            }
            // The row is handed to messageHandler rather than added here, so this method may run
            // on any thread.
            this.messageHandler.sendMessage(this.messageHandler.obtainMessage(1, wrapper));
        }
    }

    /**
     * The adapter's position map, keyed by coupon id, lists the rows that show this coupon. Each
     * row's contentExtra gets flag true, is re-serialised into the message's "extra" attribute and
     * is redrawn. onItemChildClick then treats those rows as flagged.
     */
    public void markMessagesFlagged(String couponId) {
        Set<Integer> sets = (Set<Integer>) this.chatAdapter.getMessagePositions().get(couponId);
        if (sets != null) {
            for (Integer position : sets) {
                ChatMessageWrapper<EMMessage> item = (ChatMessageWrapper<EMMessage>) this.chatAdapter.getItem(position.intValue());
                MessageExtra extra = JSON.parseObject(item.getData().getStringAttribute("extra", ""), MessageExtra.class);
                MessageContentExtra contentExtra = JSON.parseObject(extra.getContentExtra(), MessageContentExtra.class);
                contentExtra.setFlag(true);
                extra.setContentExtra(JSON.toJSONString(contentExtra));
                item.getData().setAttribute("extra", JSON.toJSONString(extra));
                this.chatAdapter.notifyItemChanged(position.intValue());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2457 is the course picker started from onFuncItemClick. Product
        // type 1 becomes a video card (6), 6 a live card (7) and 5 a system class card (8); any
        // other type leaves message null, so nothing is sent.
        if (requestCode == 2457 && resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen TakeProduct as a JSON string under "key_data".
            TakeProduct product = JSON.parseObject(data.getStringExtra("key_data"), TakeProduct.class);
            MessageExtra extra = new MessageExtra();
            extra.setUserId(UserManager.getLoginData().getId());
            extra.setUserName(UserManager.getLoginData().getNickName());
            extra.setUserAvatar(UserManager.getLoginData().getAvatar());
            extra.setUserRole(this.assistantTeacher != null ? 1 : 2);
            extra.setUserTitle(this.assistantTeacher != null ? this.assistantTeacher.getLabel() : "");
            extra.setMsgType(1);
            EMMessage message;
            if (product.getProductType() == 1) {
                extra.setContentType(6);
                message = EMMessage.createTxtSendMessage("[视频课],请升级后查看", this.liveVideoConfig.getLiveRoomId());
                extra.setContent("[视频课]");
            } else if (product.getProductType() == 6) {
                extra.setContentType(7);
                message = EMMessage.createTxtSendMessage("[直播课],请升级后查看", this.liveVideoConfig.getLiveRoomId());
                extra.setContent("[直播课]");
            } else if (product.getProductType() == 5) {
                extra.setContentType(8);
                message = EMMessage.createTxtSendMessage("[系统班],请升级后查看", this.liveVideoConfig.getLiveRoomId());
                extra.setContent("[系统班]");
            } else {
                message = null;
            }
            MessageContentExtra contentExtra = new MessageContentExtra();
            contentExtra.setCoverImg(product.getProductImage());
            contentExtra.setId(product.getProductId());
            contentExtra.setPrice(product.getProductPrice());
            contentExtra.setOriginPrice(product.getProductMarketPrice());
            contentExtra.setTitle(product.getProductName());
            extra.setContentExtra(JSON.toJSONString(contentExtra, SerializerFeature.WriteSlashAsSpecial));
            if (message != null) {
                message.setAttribute("extra", JSON.toJSONString(extra, SerializerFeature.WriteSlashAsSpecial));
                sendChatMessage(message);
            }
        } else if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            // Reads the coupon the picker left under "key_data" in DataCache, replacing the
            // take-product list put there in onFuncItemClick.
            Coupon coupon = (Coupon) DataCache.getInstance().get("key_data");
            MessageExtra extra = new MessageExtra();
            extra.setUserId(UserManager.getLoginData().getId());
            extra.setUserName(UserManager.getLoginData().getNickName());
            extra.setUserAvatar(UserManager.getLoginData().getAvatar());
            extra.setUserRole(this.assistantTeacher != null ? 1 : 2);
            extra.setUserTitle(this.assistantTeacher != null ? this.assistantTeacher.getLabel() : "");
            extra.setMsgType(1);
            extra.setContentType(11);
            extra.setContent("[优惠券]");
            EMMessage message = EMMessage.createTxtSendMessage("[优惠券],请升级后查看", this.liveVideoConfig.getLiveRoomId());
            MessageContentExtra contentExtra = new MessageContentExtra();
            contentExtra.setId(coupon.getCouponId());
            contentExtra.setTitle(coupon.getCouponName());
            String discount = "";
            // Type 2 with a positive maximum, for example "20", gives "最多抵扣20元,", and type 1 with
            // full amount "100" gives "满100元可使用,". Any other case adds no discount text.
            // parseFloat throws on a non-numeric maximum.
            if (coupon.getCouponType() == 2 && Float.parseFloat(coupon.getMostDiscountPrice()) > 0.0F) {
                discount = String.format("最多抵扣%s元,", coupon.getMostDiscountPrice());
            } else if (coupon.getCouponType() == 1) {
                discount = String.format("满%s元可使用,", coupon.getFullAmount());
            }
            String desc = new StringBuilder().append(discount).append("\n适用商品:").toString();
            String subTitle;
            // Type 0 ends with " 通用券。". Otherwise each product adds "courseNum(teacherName)," and
            // the last comma becomes "。". Example: products A with T1 and B with T2 give
            // "…适用商品:A(T1),B(T2)。". With an empty list, the trailing colon is cut instead.
            if (coupon.getUseProductType() == 0) {
                subTitle = desc + " 通用券。";
            } else {
                List productList = coupon.getProductList();
                for (int i = 0; i < productList.size(); i++) {
                    desc = desc + ((CouponPorduct) productList.get(i)).getCourseNum() + "("
                            + ((CouponPorduct) coupon.getProductList().get(i)).getTeacherName() + "),";
                }
                subTitle = desc.substring(0, desc.length() - 1) + "。";
            }
            contentExtra.setSubTitle(subTitle);
            contentExtra.setType(coupon.getCouponType());
            // Type 1 stores coupon price and full amount, type 2 stores discount and maximum
            // discount. Other types leave both prices unset.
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
                sendChatMessage(message);
            }
        }
    }

    /**
     * Shown before the storage request, with confirm and cancel buttons.
     */
    public static void showStoragePermissionRationale(PermissionRequest scope, List list, boolean beforeRequest) {
        scope.showDialog(list, "上传图片需要使用存储权限.", "确定", "取消");
    }

    /**
     * Shown when the user must enable the permission from the app settings.
     */
    public static void showSettingsRationale(PermissionRequest scope, List list) {
        scope.showDialog(list, "您需要去应用程序设置当中手动开启权限", "开启", "取消");
    }

    public static void dismissDialog(PromptDialog dialog) {
        dialog.dismiss();
    }
}
