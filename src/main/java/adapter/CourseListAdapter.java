/*
 * Fills the rows of the account's course list. Both item types inflate the same layout. convert
 * loads the cover with Glide and sets the name. It then styles the type badge and the teacher line
 * by item type and, for a single course, by goodsType.
 */
package adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.zx.zxjy.bean.Course;

import java.util.List;

/**
 * Rows of the account's courses: item type 10 a combo course, 20 a single (recorded or live) one.
 */
public class CourseListAdapter extends BaseMultiItemQuickAdapter<Course, BaseViewHolder> {

    public CourseListAdapter(List<Course> data) {
        super(data);
        addItemType(10, R.layout.item_my_course);
        addItemType(20, R.layout.item_my_course);
    }

    @Override
    public void convert(BaseViewHolder helper, Course item) {
        // The default course image shows while the cover loads and stays if loading fails, for
        // example when the cover URL is null.
        Glide.with(mContext)
                .load(item.getCoverImg())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_default_course)
                        .error(R.mipmap.ic_default_course)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into((ImageView) helper.getView(R.id.ivIcon));
        helper.setText(R.id.tvName, item.getName());
        // Rows are recycled, so each branch sets the teacher line's visibility and every badge
        // property again. setGone(id, false) hides the teacher line for a combo, and true shows it
        // for a single course.
        if (helper.getItemViewType() == 10) {
            helper.setGone(R.id.tvTeacher, false)
                    .setText(R.id.tvType, mContext.getString(R.string.my_course_combo))
                    .setTextColor(R.id.tvType, mContext.getResources().getColor(R.color.text_red))
                    .setBackgroundRes(R.id.tvType, R.drawable.bg_radius_red_light);
        } else {
            // goodsType 6 gets the green 直播 badge; any other value gets the blue 录播 one.
            boolean live = item.getGoodsType() == 6;
            helper.setGone(R.id.tvTeacher, true)
                    .setText(R.id.tvTeacher, String.format("主讲：%s", item.getTeacherName()))
                    .setText(R.id.tvType, live ? "直播" : "录播")
                    .setTextColor(R.id.tvType, mContext.getResources().getColor(live ? R.color.my_course_green : R.color.my_course_blue))
                    .setBackgroundRes(R.id.tvType, live ? R.drawable.bg_live_type : R.drawable.bg_video_type);
        }
    }
}
