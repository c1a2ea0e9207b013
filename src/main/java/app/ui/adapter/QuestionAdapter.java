/*
 * Lays out an answer card from one mixed list of headers and numbered question cells. Headers are
 * ChapterItem rows; cells are ChatMessageWrapper rows holding an ExamPagerQuestion. Any type other
 * than 10 is drawn as a cell.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.education.qihuivideo.R;
import com.zx.zxjy.bean.ExamPagerQuestion;

import java.util.List;

import fa.ChapterItem;
import fa.ChatMessageWrapper;

/**
 * Answer card: question-type headers (type 10) over one cell per question (type 20), coloured by
 * its state: not answered, right or wrong.
 */
public class QuestionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Takes a raw List so callers can pass any element type; the unchecked hand-off to super is
     * why the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public QuestionAdapter(List data) {
        super(data);
        addItemType(10, R.layout.item_answer_card_title);
        addItemType(20, R.layout.item_answer_card);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 10) {
            ChapterItem chapter = (ChapterItem) item;
            // When the title is null, the header falls back to the data's string form.
            helper.setText(R.id.tvTitle, chapter.getTitle() != null ? chapter.getTitle() : String.valueOf(chapter.getData()));
        } else {
            ExamPagerQuestion question = (ExamPagerQuestion) ((ChatMessageWrapper) item).getData();
            // position is zero-based, so position 0 shows as 1. The normal background is used when
            // the question is unanswered or its user answer is null or empty; only otherwise does
            // isWrong choose between wrong and right. For example, an answered, wrong question
            // gives bg_card_wrong.
            helper.setText(R.id.tvIndex, String.valueOf(question.getPosition() + 1))
                    .setBackgroundRes(R.id.tvIndex, !question.isAnwsered() || question.getUserAnwser() == null || question.getUserAnwser().isEmpty()
                            ? R.drawable.bg_card_normal : question.isWrong() ? R.drawable.bg_card_wrong : R.drawable.bg_card_right);
        }
    }
}
