package contract;

import com.zx.zxjy.bean.SendBase;

/**
 * What the "my course" tab asks its presenter for: a page of study records and the learning
 * statistics.
 */
public interface LearnRecordView {
    void loadStudyRecords(SendBase sendBase);

    void loadStatistics(SendBase sendBase);
}
