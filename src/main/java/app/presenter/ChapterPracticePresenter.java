/*
 * Loads chapter practice entries for a SendBase request through a ChapterPracticeRequest and shows
 * them in the view together with their paging information. Results reach the view only through the
 * paged success path.
 */
package app.presenter;

import app.api.ChapterPracticeRequest;
import callback.ChapterPracticeApi;
import callback.ChapterPracticeContract;
import callback.ChapterPracticeView;

import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.ChapterPractice;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import network.ApiCall;

import java.util.ArrayList;

import base.BasePresenter;

public class ChapterPracticePresenter extends BasePresenter<ChapterPracticeView<ArrayList<ChapterPractice>>, ChapterPracticeApi> implements ChapterPracticeContract {

    public ChapterPracticePresenter(ChapterPracticeView<ArrayList<ChapterPractice>> chapterCodeView) {
        super(chapterCodeView, new ChapterPracticeRequest());
    }

    @Override
    public void loadChapterPractices(SendBase sendBase) {
        // The callback is built with no view argument, and there is no error handling of its own
        // here.
        api.loadChapterPractices(holder.getLifecycleOwner(), sendBase, new HttpCallback<ArrayList<ChapterPractice>>() {

            // Left empty: the list is passed on only in onSuccessWithPage, where the Page is
            // available, so the view would get nothing if only onSuccess were invoked.
            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<ChapterPractice>>> call, ArrayList<ChapterPractice> data) {
            }

            @Override
            public void onSuccessWithPage(ApiCall<ApiResponse<ArrayList<ChapterPractice>>> call, ArrayList<ChapterPractice> data, Page page) {
                holder.showChapterPractices(data, page);
            }
        });
    }
}
