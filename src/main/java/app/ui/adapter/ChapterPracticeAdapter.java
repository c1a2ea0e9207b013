/*
 * Renders chapter practice as one flat list of header rows and practice rows, picking the layout
 * from the item type. Headers show a ChapterItem's title. Types 20 and 30 share one layout and
 * both carry a ChapterPractice, read from either a ChapterItem or a ChatMessageWrapper.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.education.qihuivideo.R;
import com.zx.zxjy.bean.ChapterPractice;

import java.util.List;

import fa.ChapterItem;
import fa.ChatMessageWrapper;

/**
 * Chapter practice in three levels: chapters (type 10), sub-chapters (type 20) and practices
 * (type 30), the last two with answered/total counts.
 */
public class ChapterPracticeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public ChapterPracticeAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(10, R.layout.item_classes_chapter);
        // Types 20 and 30 share this layout, and convert treats them the same.
        addItemType(20, R.layout.item_fragment_exercise_colloct_past_exam);
        addItemType(30, R.layout.item_fragment_exercise_colloct_past_exam);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 10) {
            helper.setText(R.id.tvName, ((ChapterItem) item).getTitle());
            // The return keeps header rows away from the practice cast below.
            return;
        }
        // Either wrapper class works; any other class, or data that is not a ChapterPractice,
        // throws ClassCastException.
        ChapterPractice practice = (ChapterPractice) (item instanceof ChapterItem
                ? ((ChapterItem) item).getData() : ((ChatMessageWrapper) item).getData());
        // The count reads answered/total, for example 3 answered of 20 shows as 3/20.
        helper.setText(R.id.tvText, practice.getName())
                .setText(R.id.tvCount, String.format("%d/%d", practice.getAnwserCount(), practice.getTotalCount()));
    }
}
