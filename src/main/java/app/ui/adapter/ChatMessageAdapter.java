/*
 * Binds chat messages into a multi-type list, giving each row a timestamp that is hidden when the
 * message falls within five minutes of the row above. Text messages with a JSON "extra" attribute
 * are decoded into sender details and typed content such as text, image, course card or coupon
 * card. Text messages without it show a name and an HTML-rendered body. Coupon rows record their
 * adapter positions in a map keyed by coupon id, which callers read through getMessagePositions to
 * find every row showing a given coupon.
 */
package app.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.tianhuaedu.app.common.bean.MessageContentExtra;
import com.tianhuaedu.app.common.bean.MessageExtra;
import com.zx.zxjy.activity.ActivityLivePlayer;

import com.bumptech.glide.request.RequestOptions;
import fa.ChatMessageWrapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatMessageAdapter extends BaseMultiItemQuickAdapter<ChatMessageWrapper<EMMessage>, BaseViewHolder> {
    public int mode;
    // coupon id -> adapter positions where that coupon is shown
    public HashMap<String, Set<Integer>> messagePositions = new HashMap<>();

    /**
     * Registers one layout per item type returned by the wrapper: positive codes use "from"
     * layouts and negative codes use "to" layouts, except the coupon, reward and system codes,
     * which use one layout for both signs.
     */
    public ChatMessageAdapter(List<ChatMessageWrapper<EMMessage>> data) {
        super(data);

        // Codes 1 to 11 are incoming messages; 10 is the fallback layout for unrecognised content.
        addItemType(1, R.layout.item_chat_from_text);
        addItemType(2, R.layout.item_chat_from_img);
        addItemType(3, R.layout.item_chat_from_file);
        addItemType(4, R.layout.item_chat_from_audio);
        addItemType(5, R.layout.item_chat_from_video);
        addItemType(6, R.layout.item_chat_from_video_course);
        addItemType(7, R.layout.item_chat_from_live_course);
        addItemType(8, R.layout.item_chat_from_combo_course);
        addItemType(9, R.layout.item_chat_from_book);
        addItemType(11, R.layout.item_chat_from_coupon);
        addItemType(10, R.layout.item_chat_from_unknow);

        // Negative codes mirror the positive ones for outgoing messages.
        addItemType(-1, R.layout.item_chat_to_text);
        addItemType(-2, R.layout.item_chat_to_img);
        addItemType(-3, R.layout.item_chat_to_file);
        addItemType(-4, R.layout.item_chat_to_audio);
        addItemType(-5, R.layout.item_chat_to_video);
        addItemType(-6, R.layout.item_chat_to_video_course);
        addItemType(-7, R.layout.item_chat_to_live_course);
        addItemType(-8, R.layout.item_chat_to_combo_course);
        addItemType(-9, R.layout.item_chat_to_book);
        addItemType(-11, R.layout.item_chat_from_coupon);
        addItemType(-10, R.layout.item_chat_to_unknow);

        // Reward and system rows use a single layout in both directions, so convert only fills
        // their shared header views.
        addItemType(-101, R.layout.item_chat_from_reward);
        addItemType(101, R.layout.item_chat_from_reward);

        addItemType(-102, R.layout.item_chat_from_system);
        addItemType(102, R.layout.item_chat_from_system);
    }

    @Override
    public void convert(BaseViewHolder helper, ChatMessageWrapper<EMMessage> emMessage) {
        EMMessage message = emMessage.getData();
        EMMessageBody body = emMessage.getData().getBody();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(message.getMsgTime());
        // The formatter uses the device's default locale and time zone, the same zone the Calendar
        // was created in.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.tvDate, simpleDateFormat.format(calendar.getTime()));
        // The date is hidden only when a previous row exists and the gap is under 300000 ms; a
        // position of 0 or NO_POSITION (-1) always shows it. Example: previous at 10:00:00 and
        // this at 10:04:59 gives 299000 ms, so it is hidden; at 10:05:00 the gap is exactly
        // 300000, so it shows.
        if (helper.getAdapterPosition() > 0 && message.getMsgTime() - getData().get(helper.getAdapterPosition() - 1).getData().getMsgTime() < 5 * 60 * 1000) {
            helper.setVisible(R.id.tvDate, false);
        } else {
            helper.setVisible(R.id.tvDate, true);
        }
        if (message.getType() == EMMessage.Type.TXT) {
            // The "extra" attribute holds a JSON MessageExtra; an absent attribute yields "" and
            // falls through to the plain-text branch.
            String extraStr = message.getStringAttribute("extra", "");
            if (!TextUtils.isEmpty(extraStr)) {
                MessageExtra messageExtra = JSON.parseObject(extraStr, MessageExtra.class);
                // msgType 1 is a full user message with sender header and typed content; 2 and 3
                // only set the content text; any other msgType leaves everything but the date
                // untouched.
                if (messageExtra.getMsgType() == 1) {
                    // The role badge shows only for userRole 1 with a non-empty title.
                    helper
                            .setText(R.id.tvName, messageExtra.getUserName())
                            .setText(R.id.tvRole, messageExtra.getUserTitle())
                            .setVisible(R.id.tvRole, messageExtra.getUserRole() == 1 && !TextUtils.isEmpty(messageExtra.getUserTitle()));

                    // A missing or failing avatar URL falls back to the default head image,
                    // cropped to a circle.
                    Glide.with(mContext)
                            .load(messageExtra.getUserAvatar())
                            .apply(
                                    RequestOptions.circleCropTransform().error(R.mipmap.head_img).placeholder(R.mipmap.head_img)
                            )
                            .into((ImageView) helper.getView(R.id.ivIcon));

                    // Click events are routed through the adapter's child-click listener; ids
                    // absent from the bound layout are skipped by the library.
                    helper
                            .addOnClickListener(R.id.ivIcon)
                            .addOnClickListener(R.id.ivContent)
                            .addOnClickListener(R.id.tvContent)
                            .addOnClickListener(R.id.llContent);

                    // The content type selects what to fill in; codes with no case here (for
                    // example files, audio, books, rewards) show only the sender header.
                    switch (messageExtra.getContentType()) {
                        case -11:
                        case 11:
                            // The coupon layout is shared by both directions: mirror the item for outgoing coupons
                            // and flip its child views back so they read normally.
                            helper.itemView.setRotationY(messageExtra.getContentType() > 0 ? 0 : 180);
                            // Each child is rotated by the same angle as the row, so on outgoing
                            // coupons the two 180-degree flips cancel and text reads normally.
                            helper.getView(R.id.tvDate).setRotationY(messageExtra.getContentType() > 0 ? 0 : 180);
                            helper.getView(R.id.ivIcon).setRotationY(messageExtra.getContentType() > 0 ? 0 : 180);
                            helper.getView(R.id.tvName).setRotationY(messageExtra.getContentType() > 0 ? 0 : 180);
                            helper.getView(R.id.tvRole).setRotationY(messageExtra.getContentType() > 0 ? 0 : 180);
                            helper.getView(R.id.llContent).setRotationY(messageExtra.getContentType() > 0 ? 0 : 180);
                            // contentExtra is a second JSON string nested inside the extra,
                            // describing the coupon.
                            MessageContentExtra couponExtra = JSON.parseObject(messageExtra.getContentExtra(), MessageContentExtra.class);
                            // Each bind adds the current position to the coupon's set, and the
                            // HashSet ignores repeats when the same row is rebound.
                            if (messagePositions.containsKey(couponExtra.getId())) {
                                messagePositions.get(couponExtra.getId()).add(helper.getAdapterPosition());
                            } else {
                                HashSet<Integer> positions = new HashSet<>();
                                positions.add(helper.getAdapterPosition());
                                messagePositions.put(couponExtra.getId(), positions);
                            }
                            // Type 1 is a fixed amount, for example price 20 and origin 100 give
                            // "20元" and "满100元可用".
                            if (couponExtra.getType() == 1) {
                                helper
                                        .setText(R.id.tvAmount, String.format("%s元", couponExtra.getPrice()))
                                        .setText(R.id.tvFullAmount, String.format("满%s元可用", couponExtra.getOriginPrice()))
                                        .setVisible(R.id.tvRMB, true);
                            } else if (couponExtra.getType() == 2) {
                                helper
                                        .setText(R.id.tvAmount, String.format("%s折", couponExtra.getPrice()))
                                        .setText(R.id.tvFullAmount, String.format("最多抵扣%s元", couponExtra.getOriginPrice()))
                                        .setVisible(R.id.tvRMB, true)
                                        .setVisible(R.id.tvFullAmount, Float.parseFloat(couponExtra.getOriginPrice()) > 0);
                            }
                            // The flag decides which of the received and receive buttons shows.
                            // The cast means coupon rows bind only when the adapter's context is
                            // an ActivityLivePlayer, and the action view shows only in play mode
                            // 2.
                            helper
                                    .setText(R.id.tvTitle, couponExtra.getTitle())
                                    .setVisible(R.id.btnReceived, couponExtra.isFlag())
                                    .setVisible(R.id.btnReceive, !couponExtra.isFlag())
                                    .setVisible(R.id.viewAction, ((ActivityLivePlayer) mContext).getPlayMode() == 2);
                            helper.addOnClickListener(com.quaberio.kjjl.R.id.tvDesc);
                            break;
                        case -1:
                        case 1:
                            // Text is selectable only for userRole 1 senders.
                            helper.setText(R.id.tvContent, messageExtra.getContent());
                            ((TextView) helper.getView(R.id.tvContent)).setTextIsSelectable(messageExtra.getUserRole() == 1);
                            break;
                        // Outgoing and incoming images load the content string as a URL, with the
                        // same square placeholder for both.
                        case -2:
                            Glide.with(mContext)
                                    .load(messageExtra.getContent())
                                    .apply(RequestOptions.centerCropTransform().placeholder(com.quaberio.kjjl.R.mipmap.ic_default_square).error(com.quaberio.kjjl.R.mipmap.ic_default_square))
                                    .into((ImageView) helper.getView(R.id.ivContent));
                            break;
                        case 2:
                            Glide.with(mContext)
                                    .load(messageExtra.getContent())
                                    .apply(RequestOptions.centerCropTransform().placeholder(com.quaberio.kjjl.R.mipmap.ic_default_square).error(com.quaberio.kjjl.R.mipmap.ic_default_square))
                                    .into((ImageView) helper.getView(R.id.ivContent));
                            break;
                        case 8:
                        case -8:
                            // Combo-course cards parse the nested contentExtra. The struck-through
                            // market price shows only when it is higher than the current price,
                            // for example origin 199 and price 99 shows "¥ 199".
                            MessageContentExtra messageContentExtra = JSON.parseObject(messageExtra.getContentExtra(), MessageContentExtra.class);
                            helper
                                    .setText(R.id.tvCourseName, messageContentExtra.getTitle())
                                    .setText(R.id.tvPrice, String.format("¥ %s", messageContentExtra.getPrice()))
                                    .setText(R.id.tvMarketPrice, String.format("¥ %s", messageContentExtra.getOriginPrice()))
                                    .setVisible(R.id.tvMarketPrice, Float.parseFloat(messageContentExtra.getOriginPrice()) > Float.parseFloat(messageContentExtra.getPrice()));
                            ((TextView) helper.getView(R.id.tvMarketPrice)).getPaint().setStrikeThruText(true);
                            Glide.with(mContext)
                                    .load(messageContentExtra.getCoverImg())
                                    .apply(RequestOptions.centerCropTransform().placeholder(com.quaberio.kjjl.R.mipmap.ic_default_combo_course).error(com.quaberio.kjjl.R.mipmap.ic_default_combo_course))
                                    .into((ImageView) helper.getView(R.id.ivCourse));
                            break;
                        case 6:
                        case -6:
                        case 7:
                        case -7:
                            // Video and live course cards (±6, ±7) bind like combo cards but use
                            // the single-course placeholder image.
                            messageContentExtra = JSON.parseObject(messageExtra.getContentExtra(), MessageContentExtra.class);
                            helper
                                    .setText(R.id.tvCourseName, messageContentExtra.getTitle())
                                    .setText(R.id.tvPrice, String.format("¥ %s", messageContentExtra.getPrice()))
                                    .setText(R.id.tvMarketPrice, String.format("¥ %s", messageContentExtra.getOriginPrice()))
                                    .setVisible(R.id.tvMarketPrice, Float.parseFloat(messageContentExtra.getOriginPrice()) > Float.parseFloat(messageContentExtra.getPrice()));
                            ((TextView) helper.getView(R.id.tvMarketPrice)).getPaint().setStrikeThruText(true);

                            Glide.with(mContext)
                                    .load(messageContentExtra.getCoverImg())
                                    .apply(RequestOptions.centerCropTransform().placeholder(com.quaberio.kjjl.R.mipmap.ic_default_course).error(com.quaberio.kjjl.R.mipmap.ic_default_course))
                                    .into((ImageView) helper.getView(R.id.ivCourse));
                            break;
                    }
                } else if (messageExtra.getMsgType() == 2 || messageExtra.getMsgType() == 3) {
                    // msgType 2 and 3 fill only the content text and leave the name and avatar
                    // views unset.
                    helper.setText(R.id.tvContent, messageExtra.getContent());
                }
            } else {// 纯文本消息
                // Plain SDK text: a non-empty sender name is shown with the default avatar loaded
                // through Glide; an empty name shows "***".
                if (!TextUtils.isEmpty(message.getUserName())) {
                    helper.setText(R.id.tvName, message.getUserName());
                    Glide.with(mContext)
                            .load(R.mipmap.head_img)
                            .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.head_img).error(R.mipmap.head_img))
                            .into((ImageView) helper.getView(R.id.ivIcon));
                } else {
                    helper.setText(R.id.tvName, "***");
                    helper.setImageResource(R.id.ivIcon, R.mipmap.head_img);
                }
                // The body is known to be text because the type check above passed; fromHtml
                // renders any markup in it.
                helper.setText(R.id.tvContent, Html.fromHtml(((EMTextMessageBody) body).getMessage()));

                // getView returns null when the bound layout has no tvRole, so the badge is hidden
                // only where it exists.
                View tvRole = helper.getView(R.id.tvRole);
                if (tvRole != null) {
                    tvRole.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * When the field is null, returns a new empty map that is not stored, so writes to it are
     * lost.
     */
    public HashMap<String, Set<Integer>> getMessagePositions() {
        return messagePositions == null ? new HashMap<>() : messagePositions;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
