package callback;

import com.zx.zxjy.bean.ExamPager;
import com.zx.zxjy.bean.ExamTestPagerCommitResult;

import mvp.ViewHolder;
import ui.ViewCallbackA;

/**
 * The exam pages: the paper loaded, the result of a submit, a presenter message.
 */
public interface CampExamPagerView extends ViewHolder<ViewCallbackA> {
    void onExamLoaded(ExamPager pager);

    void onCommitResult(ExamTestPagerCommitResult result);

    void onPresenterMessage(String message);

    void onError(Throwable e);
}
