package callback;

import com.zx.zxjy.bean.SendBase;

/**
 * Loads a camp (param: its id) and joins a free one (param: termId, accountId, staffId).
 */
public interface ICampDescPresenter {
    void getCampDetail(SendBase send);

    void joinCamp(SendBase send);
}
