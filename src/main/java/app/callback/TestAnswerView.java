package app.callback;

import com.zx.zxjy.bean.TestAnswer;

/**
 * Adds the favourite replies (added, removed) to AnswerView typed to TestAnswer.
 */
public interface TestAnswerView extends AnswerView<TestAnswer>{

    void onFavoriteAdded(String text);
    void onFavoriteRemoved(String text);
}
