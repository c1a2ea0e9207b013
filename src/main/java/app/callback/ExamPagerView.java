/*
 * A ViewHolder over ViewCallbackB receiving an ExamPager and a CampTestPagerAnswerResultAnalysis
 * through two separate callbacks.
 */
package app.callback;

import com.zx.zxjy.bean.CampTestPagerAnswerResultAnalysis;
import com.zx.zxjy.bean.ExamPager;
import mvp.ViewHolder;
import ui.ViewCallbackB;

public interface ExamPagerView extends ViewHolder<ViewCallbackB>{

    void showExamPager(ExamPager pager);
    void showAnswerAnalysis(CampTestPagerAnswerResultAnalysis analysis);
}
