/*
 * Binds a course list that mixes stage header rows (type 10) with course rows (any other type),
 * each wrapping a CourseStage or a Course in a ChatMessageWrapper. Headers are coloured by stage
 * id, and course rows show name, teacher, last study time and a type tag. The showStudyState flag,
 * fixed at construction, controls whether the course-state marker and live start times appear.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.education.qihuivideo.R;
import com.zx.zxjy.bean.Course;
import com.zx.zxjy.bean.CourseStage;

import fa.ChatMessageWrapper;

import java.util.List;

public class CourseSubjectStageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Course rows show the state marker (when chapters is 0) and the live start time only while
     * this is true.
     */
    public boolean showStudyState;

    public CourseSubjectStageAdapter(List<MultiItemEntity> data, boolean showStudyState) {
        super(data);
        addItemType(10, R.layout.item_fragment_combo_course_subject_stage_title);
        addItemType(20, R.layout.item_fragment_combo_course_subject_stage_content);
        this.showStudyState = showStudyState;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any view type other than 10 is bound as a course row, so such items must wrap a Course.
        switch (helper.getItemViewType()) {
            case 10:
                helper
                        .setVisible(R.id.lineTop, helper.getAbsoluteAdapterPosition() != 0);

                ChatMessageWrapper<CourseStage> wrapper1 = (ChatMessageWrapper<CourseStage>) item;
                helper.setText(R.id.tvName, wrapper1.getData().getName());
                helper.setText(com.quaberio.kjjl.R.id.tvDesc, wrapper1.getData().getIntro());
                // Stage id "0" gets the blue marker and name colour, and any other id gets red;
                // getCourseStageId must not be null here.
                if (!wrapper1.getData().getCourseStageId().equals("0")) {
                    helper.setImageResource(R.id.ivFlag, R.mipmap.ic_red_circle);
                    helper.setTextColor(R.id.tvName, Color.parseColor("#ff3c44"));
                } else {
                    helper.setImageResource(R.id.ivFlag, R.mipmap.ic_blue_circle);
                    helper.setTextColor(R.id.tvName, Color.parseColor("#0384fc"));
                }
                break;
            default:

                // setGone shows the view when the flag is true, so the bottom line is removed only
                // on the last row; with 5 items, position 4 hides it.
                helper.setGone(R.id.lineButtom, helper.getAbsoluteAdapterPosition() != getItemCount() - 1);

                ChatMessageWrapper<Course> wrapper2 = (ChatMessageWrapper<Course>) item;
                // With a short name the title becomes year plus bracketed short name, for example
                // 3 and "A" give "3年 【A】"; otherwise the full name is used.
                helper
                        .setText(R.id.tvName, !TextUtils.isEmpty(wrapper2.getData().getShortName()) ? String.format("%s年 【%s】",
                                wrapper2.getData().getNumberYear(), wrapper2.getData().getShortName()) : wrapper2.getData().getName())
                        .setText(R.id.tvTeacher, String.format("主讲：%s", wrapper2.getData().getTeacherName()))
                        .setVisible(R.id.tvTime, !TextUtils.isEmpty(wrapper2.getData().getLastLearnTime()))
                        .setText(R.id.tvTime, String.format("上次学习：%s", wrapper2.getData().getLastLearnTime()))
                        .setVisible(R.id.llAuditioned, wrapper2.getData().isTop())
                        .setVisible(R.id.llCourseState, showStudyState && wrapper2.getData().getChapters() == 0);

                // Only goods types 1 and 6 show the type tag; any other value hides the tag and the
                // live time of a recycled holder.
                helper.setGone(R.id.tvType, wrapper2.getData().getGoodsType() == 1 || wrapper2.getData().getGoodsType() == 6)
                        .setGone(R.id.tvLiveTime, false);
                // Goods type 1 is tagged as recorded and never shows a live time; type 6 is tagged
                // as live and shows its start time only when showStudyState is on and the time is
                // non-empty.
                if (wrapper2.getData().getGoodsType() == 1) {
                    helper.setText(R.id.tvType, "录播");
                    helper.setBackgroundRes(R.id.tvType, R.drawable.bg_video_type);
                    helper.setTextColor(R.id.tvType, Color.parseColor("#ff307ef4"));
                    helper.setGone(R.id.tvLiveTime, false);
                } else if (wrapper2.getData().getGoodsType() == 6) {
                    helper.setText(R.id.tvType, "直播");
                    helper.setBackgroundRes(R.id.tvType, R.drawable.bg_live_type);
                    helper.setTextColor(R.id.tvType, Color.parseColor("#00A86B"));
                    helper.setGone(R.id.tvLiveTime, showStudyState && !TextUtils.isEmpty(wrapper2.getData().getKaikeTime()))
                            .setText(R.id.tvLiveTime, String.format("开课时间: %s", wrapper2.getData().getKaikeTime()));
                }
                break;
        }
    }
}
