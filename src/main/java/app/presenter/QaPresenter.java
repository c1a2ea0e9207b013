/*
 * Backs a Q&A screen through QaRequest, bound to the view's lifecycle: it loads one QAInfo,
 * follows or unfollows, and sends or lists replies. Only loadQaInfo reports failures to showError.
 * Follow and unfollow replace an empty reply with a fixed fallback message. The reply calls carry
 * a list position through to the view, so each result lands on the item that asked for it.
 */
package app.presenter;

import app.api.QaRequest;
import base.BasePresenter;
import network.ApiCall;
import app.callback.QAApi;
import app.callback.QAView;
import app.callback.SendBaseOperationView;

import android.text.TextUtils;

import com.zx.zxjy.bean.QAInfo;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.HttpCallback;
import com.zx.zxjy.http.ApiResponse;

public class QaPresenter extends BasePresenter<QAView, QAApi> implements SendBaseOperationView {

    public QaPresenter(QAView aView) {
        super(aView, new QaRequest());
    }

    @Override
    public void loadQaInfo(SendBase sendBase) {
        // On failure, super.onError runs first, then showError gets the same Throwable.
        api.requestQAInfo(holder.getLifecycleProvider(), sendBase, new HttpCallback<QAInfo>(holder) {
            @Override
            public void onError(ApiCall<ApiResponse<QAInfo>> call, Throwable tr) {
                super.onError(call, tr);
                QaPresenter.this.holder.showError(tr);
            }

            @Override
            public void onSuccess(ApiCall<ApiResponse<QAInfo>> call, QAInfo pojo) {
                QaPresenter.this.holder.showQA(pojo);
            }
        });
    }

    @Override
    public void cancelFollow(SendBase sendBase) {
        api.requestQAStatus(holder.getLifecycleProvider(), sendBase, new HttpCallback<String>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String pojo) {
                // TextUtils.isEmpty treats both null and an empty string as empty, so either reply
                // yields the fixed fallback text; any other reply is shown as received.
                QaPresenter.this.holder.onUnfollowed(TextUtils.isEmpty(pojo) ? "已取消" : pojo);
            }
        });
    }

    @Override
    public void follow(SendBase sendBase) {
        api.requestQAText(holder.getLifecycleProvider(), sendBase, new HttpCallback<String>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String pojo) {
                QaPresenter.this.holder.onFollowed(TextUtils.isEmpty(pojo) ? "已关注" : pojo);
            }
        });
    }

    @Override
    public void sendReply(final int position,SendBase sendBase) {
        // position is final so the anonymous callback can capture it. It is not sent to the server
        // and is only handed back with the reply to onReplySent.
        api.requestQAMessage(holder.getLifecycleProvider(), sendBase, new HttpCallback<String>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String pojo) {
                QaPresenter.this.holder.onReplySent(position,pojo);
            }
        });
    }

    @Override
    public void loadReplies(final int position,SendBase sendBase) {
        // The replies arrive as one raw String, which goes with the captured position to
        // showReplies.
        api.requestQAList(holder.getLifecycleProvider(), sendBase, new HttpCallback<String>(holder) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String pojo) {
                QaPresenter.this.holder.showReplies(position,pojo);
            }
        });
    }

}
