package app.api;

import com.alibaba.fastjson.JSON;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.UserLearnStatistics;
import com.zx.zxjy.http.HttpCallback;

import app.base.BaseApi;

/**
 * The logged-in account's learning statistics (getUserLearnStatistics).
 */
public class LearnStatisticsApi extends BaseApi {
    public void requestStatistics(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<UserLearnStatistics> callback) {
        // Statistics load without a loading indicator: the list's refresh spinner shows instead.
        callback.setShowLoading(false);
        ApiClient.getService().getUserLearnStatistics(JSON.toJSONString(sendBase))
                .bindToLifecycle(lifecycle)
                .subscribe(callback);
    }
}
