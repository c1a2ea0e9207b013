/*
 * Lists redeemed activation codes: a header row (type 10) shows the code and its activation time,
 * followed by course rows (type 20) with cover, validity date and a study or expired state. Other
 * item types bind nothing.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.education.qihuivideo.R;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.ExchangeCourse;

import com.bumptech.glide.request.RequestOptions;
import fa.ChapterItem;
import fa.ChatMessageWrapper;

import java.util.List;

public class ExchangeCourseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public ExchangeCourseAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(10, R.layout.item_fragment_exchange_course_top);
        addItemType(20, R.layout.item_fragment_exchange_course_bottom);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 20) {
            ChatMessageWrapper<Course> wrapper = (ChatMessageWrapper<Course>) item;
            // The last course in a group gets the bottom-rounded background and earlier ones the
            // centre background, so the group reads as one card.
            if (!wrapper.getData().isLast()) {
                helper.setBackgroundRes(R.id.llItem, R.drawable.bg_radius_white_center);
            } else {
                helper.setBackgroundRes(R.id.llItem, R.drawable.bg_radius_white_bottom);
            }
            ImageView ivIcon = (ImageView) helper.getView(R.id.ivIcon);
            // The live label shows only for goods type 6.
            helper.setVisible(R.id.tvLiveLable, wrapper.getData().getGoodsType() == 6);
            Glide
                    .with(mContext)
                    .load(wrapper.getData().getCoverImg())
                    .apply(
                            new RequestOptions()
                                    .error(com.quaberio.kjjl.R.mipmap.ic_default_course)
                                    .placeholder(com.quaberio.kjjl.R.mipmap.ic_default_course)
                    )
                    .into(ivIcon);
            // Only the text before the first space of the expiry description is kept, for example
            // "A B" gives "A"; text with no space is kept whole.
            helper.setText(R.id.tvName, wrapper.getData().getName())
                    .setText(R.id.tvDate, "有效期:" + wrapper.getData().getExpireTimeDesc().split(" ")[0]);
            // Expire status 0 means still valid and shows the red study button; any other value is
            // treated as expired.
            if (wrapper.getData().getExpireStatus() == 0) {

                helper.setText(R.id.tvState, "去学习")
                        .setBackgroundRes(R.id.tvState, R.drawable.bg_radius_red);
            } else {
                helper.setText(R.id.tvState, "已过期")
                        .setBackgroundRes(R.id.tvState, R.drawable.bg_radius_gray);
            }
        } else if (item.getItemType() == 10) {
            // Header items must be ChapterItem instances carrying an ExchangeCourse.
            ChapterItem<ExchangeCourse, ?> chapterItem = (ChapterItem<ExchangeCourse, ?>) item;
            helper
                    .setText(R.id.tvCDKey, "激活码:" + chapterItem.getData().getCode());
            helper
                    .setText(R.id.tvDate, "激活时间:" + chapterItem.getData().getActiveTime())
            ;
        }
    }
}
