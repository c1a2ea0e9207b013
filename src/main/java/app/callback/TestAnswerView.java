package app.callback;

import com.zx.zxjy.bean.TestAnswer;

/**
 * Adds String text and error handlers to AnswerView typed to TestAnswer.
 */
public interface TestAnswerView extends AnswerView<TestAnswer>{

    void showAnswerText(String text);
    void showAnswerError(String error);
}
