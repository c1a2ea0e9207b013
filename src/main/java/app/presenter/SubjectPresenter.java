/*
 * Loads subjects for a fastjson JSONObject through a SubjectRemote and gives the view the same
 * data in two forms. One is a flat list of all child subjects; the other is a list of group items
 * for a grouped adapter. showLoading is called before the request; on success the view gets
 * showSubjects first and then showSubjectItems.
 */
package app.presenter;

import app.api.SubjectRemote;
import callback.SubjectApi;
import callback.SubjectContract;
import callback.SubjectView;

import com.alibaba.fastjson.JSONObject;
import com.zx.zxjy.bean.Subject;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import adapter.SubjectGroupItem;
import adapter.SubjectItem;

import network.ApiCall;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;

public class SubjectPresenter extends BasePresenter<SubjectView, SubjectApi> implements SubjectContract {
    public SubjectPresenter(SubjectView codeView) {
        super(codeView, new SubjectRemote());
    }

    @Override
    public void loadSubjects(JSONObject params) {
        // The loading state is shown before the request is sent.
        holder.showLoading();

        api.loadSubjects(holder.getLifecycleOwner(), params, new HttpCallback<ArrayList<Subject>>(holder) {

            @Override
            public void onSuccess(ApiCall<ApiResponse<ArrayList<Subject>>> call, ArrayList<Subject> data) {
                ArrayList<Subject> list = new ArrayList<>();
                // Grouped list with one SubjectGroupItem per subject. For example, 2 subjects with 3
                // and 2 children give 5 flat entries and 2 groups.
                ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity> subjects = new ArrayList<>();
                // data and each subject's children list must be non-null, or the loop throws
                // NullPointerException.
                for (int i = 0; i < data.size(); i++) {
                    Subject subject = data.get(i);
                    // Top-level subjects are not added to the flat list, only their children.
                    list.addAll(subject.getChildren());

                    SubjectGroupItem groupItem = new SubjectGroupItem();
                    List<SubjectItem> sub = new ArrayList<>();
                    for (int j = 0; j < subject.getChildren().size(); j++) {
                        sub.add(new SubjectItem(subject.getChildren().get(j)));
                    }
                    groupItem.setSubItems(sub);
                    // Each group keeps its parent subject alongside the wrapped children.
                    groupItem.setSubject(subject);
                    subjects.add(groupItem);
                }

                holder.showSubjects(list);
                holder.showSubjectItems(subjects);
            }

        });
    }

}
