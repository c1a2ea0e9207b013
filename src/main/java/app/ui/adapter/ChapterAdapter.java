/*
 * Renders chapter and video rows in one adapter, choosing each row's layout by its item type.
 * Callers must supply ChapterItem objects holding ChapterInfo for type 10, and ChatMessageWrapper
 * objects holding VideoInfo for every other type, because convert casts on that basis.
 */
package app.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.education.qihuivideo.R;
import com.zx.zxjy.bean.ChapterInfo;
import com.zx.zxjy.bean.VideoInfo;

import java.util.List;

import fa.ChapterItem;
import fa.ChatMessageWrapper;

/**
 * A course's chapters (type 10) with their videos (type 20); a video's exercise button raises a
 * child click.
 */
public class ChapterAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public ChapterAdapter(List<MultiItemEntity> data) {
        super(data);
        // Only these two types are registered, one layout each.
        addItemType(10, R.layout.item_classes_chapter);
        addItemType(20, R.layout.item_classes_chapter_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any type other than 10 is drawn as a video row.
        if (item.getItemType() == 10) {
            helper.setText(R.id.tvName, ((ChapterInfo) ((ChapterItem) item).getData()).getName());
        } else {
            VideoInfo video = (VideoInfo) ((ChatMessageWrapper) item).getData();
            // In this adapter library setGone's flag means visible: tvFree shows for a free video,
            // and btnExam shows only when the exam id is non-empty; a click on btnExam reaches the
            // child-click listener.
            helper.setText(R.id.tvName, video.getName())
                    .setGone(R.id.tvFree, video.isFree())
                    .setGone(R.id.btnExam, !TextUtils.isEmpty(video.getExamId()))
                    .addOnClickListener(R.id.btnExam);
        }
    }
}
