/*
 * Lets the user choose a question category, write text, attach images and post a question, then
 * opens the chat for the new question. Categories come from QATypePresenter and are filtered to
 * the subject id saved in preferences. Images upload one at a time: each success drops the head of
 * uploadImgList and starts the next upload. When that queue is empty, submit joins the returned
 * URLs and calls askQuestion. imageList mirrors fileSelectBeanList index for index, plus a
 * trailing "add" tile while fewer than nine images are picked.
 */
package com.quaberio.kjjl.ui.qa;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.quaberio.kjjl.api.presenter.InjectPresenter;
import com.quaberio.kjjl.databinding.ActivityAskQuestionBinding;
import com.quaberio.kjjl.ui.base.BaseFileSelectActivity;
import com.quaberio.kjjl.ui.common.adapter.ImageSelectAdapter;
import com.quaberio.kjjl.ui.common.model.FileSelectBean;
import com.quaberio.kjjl.ui.common.model.Page;
import com.quaberio.kjjl.ui.common.mvpview.FileUploadMvpView;
import com.quaberio.kjjl.ui.common.presenter.FileUploadPresenter;
import com.quaberio.kjjl.ui.qa.model.QABean;
import com.quaberio.kjjl.ui.qa.model.QATypeBean;
import com.quaberio.kjjl.ui.qa.model.QuestionInfoBean;
import com.quaberio.kjjl.ui.qa.model.ReplyInfoBean;
import com.quaberio.kjjl.ui.qa.model.TagBean;
import com.quaberio.kjjl.ui.qa.mvpview.QAMvpView;
import com.quaberio.kjjl.ui.qa.mvpview.QATypeMvpView;
import com.quaberio.kjjl.ui.qa.presenter.QAPresenter;
import com.quaberio.kjjl.ui.qa.presenter.QATypePresenter;
import com.quaberio.kjjl.utils.FileSelectUtil;
import com.jakewharton.rxbinding2.view.RxView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permission.PermissionRequest;
import router.Router;
import util.CommonUtils;
import util.DialogUtils;
import util.LogUtils;
import util.SpUtils;

public class AskQuestionActivity extends BaseFileSelectActivity<ActivityAskQuestionBinding>
        implements QATypeMvpView, QAMvpView, FileUploadMvpView {
    ImageSelectAdapter imageSelectAdapter;
    /**
     * Paths shown in the picture grid; the literal "add" marks the tile that opens the picker.
     */
    List<String> imageList;
    @InjectPresenter
    QATypePresenter qaTypePresenter;
    @InjectPresenter
    QAPresenter qaPresenter;
    /**
     * Stays 0 until a tag is selected, and the submit handler refuses to proceed while it is 0.
     */
    int quesClassId;
    int teacherId;
    List<TagBean> tagBeanList;
    @InjectPresenter
    FileUploadPresenter fileUploadPresenter;
    /**
     * Queue of local paths still to upload; index 0 is the upload in flight.
     */
    List<String> uploadImgList;
    /**
     * URLs returned by the server so far, kept in upload order.
     */
    List<String> uploadedImgList;
    @Override
    public void initClick() {
        // The checks run in order: login, category, then non-empty text. Each failure returns
        // before showLoading, so loading appears only when an upload or submit actually starts.
        RxView.clicks(vb.mTitleBarView.getTv_right()).subscribe(view -> {
            if (!CommonUtils.isLogin(this)) {
                ToastUtils.showShort("");
                Router.getInstance().build("/app/activityLogin").navigation();
                return;
            }
            if (quesClassId==0) {
                CommonUtils.showToast(mContext, "");
                return;
            }
            if (TextUtils.isEmpty(vb.etContent.getText().toString())) {
                CommonUtils.showToast(mContext, "");
                return;
            }
            showLoading();
            // With no picked images the list holds only the "add" tile, so a size above 1 means
            // there is something to upload. Both lists are recreated on every tap, so a retry
            // after a failed upload restarts from the first image. Only the first path is uploaded
            // here; uploadFileSuccess chains the rest.
            if (imageList.size() > 1) {

                uploadImgList = new ArrayList<>();
                uploadedImgList = new ArrayList<>();
                for (int i = 0; i < imageList.size(); i++) {
                    if (!imageList.get(i).equals("add")) {
                        uploadImgList.add(imageList.get(i));
                    }
                }
                uploadImg(uploadImgList.get(0));

            } else {
                submit();
            }
        });
    }

    @Override
    public void initData() {
        qaTypePresenter.getPostTypeList();

    }

    @Override
    public void initView() {
        if (getIntent().hasExtra("PARAM_TITLE")) {
            String title = getIntent().getStringExtra("PARAM_TITLE");
            if (title.endsWith("")) {
                title = title.replace("", "");
            }
            vb.mTitleBarView.setTitle(String.format("", title));
        }
        // Teacher id comes from "PARAM_CONTENT" and defaults to 0 when the extra is absent.
        teacherId=getIntent().getIntExtra("PARAM_CONTENT",0);
        // Only the first selected tag's id is taken as the category.
        vb.tagsView.setOnSelectListener(selectedList -> quesClassId = ((TagBean) selectedList.get(0)).id);
        vb.etContent.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {

            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (!TextUtils.isEmpty(vb.etContent.getText().toString())) {
                    // The counter shows the current length over 300, e.g. 42 characters gives
                    // "42/300".
                    vb.tvContentLength.setText(vb.etContent.getText().toString().length() + "/300");
                } else {
                    vb.tvContentLength.setText("0/300");
                }
            }
        });
        initSelectImg();

    }

    public void initSelectImg() {
        uploadImgList = new ArrayList<>();
        imageList = new ArrayList<>();
        imageList.add("add");
        imageSelectAdapter = new ImageSelectAdapter(mContext, imageList);
        // Tapping "add" asks for storage write permission before opening the picker. Any other
        // tile previews fileSelectBeanList at that position. This works because both lists hold
        // each image at the same index.
        imageSelectAdapter.setOnItemClickListener(position -> {
            // 上传图片
            if (imageList.get(position).equals("add")) {
                // 跳转至系统相册
                PermissionRequest.with(this)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onRationale((scope, deniedList) -> {
                            scope.showDialog(deniedList, "上传图片需要使用存储权限.", "", "");
                        })
                        .onSettingsRationale((scope, deniedList) -> {
                            scope.showDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "", "");
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            if (!allGranted) {
                                // 这里可以上拉一个弹窗告诉用户去设置当中开启权限
                                DialogUtils.create(this, 1, false).setTitleText("您拒绝了使用的权限")
                                        .setConfirmClickListener(dialog -> dialog.dismiss())
                                        .show();
                            } else {
                                FileSelectUtil.selectImage(this, fileSelectBeanList);
                            }
                        });

            } else {
                // 预览图片
                FileSelectUtil.gallery(mContext, fileSelectBeanList, position);
            }
        });
        // Removes the same index from the picked files and the grid list, so the two stay aligned.
        // uploadedImgList is trimmed only if it has an entry at that index. The "add" tile is
        // restored when deleting drops the count below the full grid.
        imageSelectAdapter.setOnDelListener(position -> {
            fileSelectBeanList.remove(position);
            imageList.remove(position);
            if (uploadedImgList!=null&&uploadedImgList.size()>position){
                uploadedImgList.remove(position);
            }
            if (!imageList.contains("add")){

                imageList.add("add");
            }
            imageSelectAdapter.notifyDataSetChanged();


        });
        vb.mRecyclerViewPic.setLayoutManager(new GridLayoutManager(mContext, 4));
        vb.mRecyclerViewPic.setAdapter(imageSelectAdapter);
    }




    @Override
    public void fileSelectedList(List<FileSelectBean> fileSelectBeanList) {
        // Rebuilds the grid from the full picked list. For example, 3 files give 4 tiles including
        // "add", while 9 files give 9 tiles and no "add".
        imageList.clear();
        for (int i = 0; i < fileSelectBeanList.size(); i++) {
            imageList.add(getFilePath(fileSelectBeanList.get(i)));
        }
        if (imageList.size() < 9) {
            imageList.add("add");
        }
        imageSelectAdapter.notifyDataSetChanged();
    }

    @Override
    public void getQATypeListSuccess(List<QATypeBean> qaTypeBeans) {
        if (qaTypeBeans!=null&&qaTypeBeans.size()>0){
            tagBeanList=new ArrayList<>();

             for (int i = 0; i < qaTypeBeans.size(); i++) {
             // Keeps only categories whose base class id, as text, equals the value stored under
             // "sp_key_subject_id"; base class 12 matches only a stored "12". A null or empty
             // response leaves the tags view unchanged.
             if (String.valueOf(qaTypeBeans.get(i).getBaseClassID()).equals(SpUtils.get(this,"sp_key_subject_id","").toString())){
                 TagBean tagBean=new TagBean();
                 tagBean.id=qaTypeBeans.get(i).getQuesClassId();
                 tagBean.title=qaTypeBeans.get(i).getName();
                 tagBeanList.add(tagBean);
             }

            }
            vb.tagsView.setTags(mContext, tagBeanList);
        }
    }

    @Override
    public void getQAListSuccess(Page page, List<QABean> qaBeans) {

    }

    @Override
    public void getMyQAListSuccess(Page page, List<QuestionInfoBean> questionInfoBeans) {

    }

    @Override
    public void askQuestionSuccess(ReplyInfoBean replyInfoBean) {
        dismissLoading();
        // Opens the chat for the returned question id and finishes this screen, so Back does not
        // return to the filled form.
        Intent intent=new Intent(mContext,ChatQuestionActivity.class);
        intent.putExtra("PARAM_CONTENT",replyInfoBean.getQuestionId());
        startActivity(intent);
        finish();
    }



    @Override
    public void uploadFileFail(int code, String errorMsg) {
        // The partly consumed queue is left as is; the next submit tap rebuilds both lists.
        dismissLoading();
        showNetError(errorMsg);
    }

    @Override
    public void uploadFileSuccess(String accessUrl) {
        // The URL is appended before the head is dropped, so results keep the queue order. With
        // paths a and b, the first success stores a's URL, leaves [b] and uploads b; the second
        // success empties the queue and calls submit.
        uploadedImgList.add(accessUrl);
        uploadImgList.remove(0);
        if (uploadImgList.size() > 0) {
            uploadImg(uploadImgList.get(0));
        } else {
            submit();
        }


    }
    public void uploadImg(String path){
        // Logs the path and its size in whole kilobytes; integer division turns 1500 bytes into 1.
        LogUtils.error(""+path+">>"+new File(path).length()/1024+"");
        fileUploadPresenter.uploadFile(path,7);

    }

    public void submit() {
        // Joins the URLs with ";" and no trailing separator, so [u1, u2] becomes "u1;u2". If
        // nothing was uploaded, nothing is appended.
        StringBuilder imgUrls = new StringBuilder();
        if (uploadedImgList!=null&&uploadedImgList.size()>0){
            for (int i = 0; i <uploadedImgList.size() ; i++) {
                imgUrls.append(uploadedImgList.get(i));
                if (i!=uploadedImgList.size()-1){
                    imgUrls.append(";");
                }
            }
        }

        // Success arrives in askQuestionSuccess; errors reach fail, which hides the loading view.
        qaPresenter.askQuestion(quesClassId,teacherId,vb.etContent.getText().toString(),imgUrls.toString());
    }

    @Override
    public void fail(int code, String errorMsg) {
        dismissLoading();
        showNetError(errorMsg);
    }
}
