package callback;

import com.zx.zxjy.bean.SendBase;

/**
 * A camp exam: start (or restart) a paper, start a knowledge-point quiz, submit either.
 */
public interface ExamPresenter {
    void startExam(SendBase send);

    void startKnowledgeExam(SendBase send);

    void submitExamResult(SendBase send);

    void submitKnowledgeResult(SendBase send);
}
