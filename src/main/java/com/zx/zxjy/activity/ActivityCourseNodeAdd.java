/*
 * Collects a note for the course, chapter and video named in the intent extras, and sends it with
 * the logged-in user's id and the current time through the presenter. Empty text is rejected with
 * a toast before any request is made. The presenter replies through `onGenericString`, which shows
 * a success dialog; confirming that dialog returns RESULT_OK and closes the screen.
 */
package com.zx.zxjy.activity;

import app.callback.GenericStringView;
import app.callback.SendBaseSingleView;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import presenter.CourseNodeAddPresenterImpl;

import com.alibaba.fastjson.JSONObject;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.zx.zxjy.bean.SendBase;

import prompt.PromptDialog;

import user.UserManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import util.DialogUtils;
import util.LogUtils;

import model.CourseNote;

import databinding.ActivityCourseNoteAddBinding;

public class ActivityCourseNodeAdd extends ActivityBase<ActivityCourseNoteAddBinding, SendBaseSingleView> implements GenericStringView<CourseNote> {
    public String courseId;
    public String chapterId;
    public String videoId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_note_add;
    }

    @Override
    public void onGenericString(String msg) {
        // Success only: the presenter's message becomes the dialog title, and confirming it ends
        // the screen.
        DialogUtils.create(context, PromptDialog.SUCCESS, false)
                .setTitleText(msg)
                .setConfirmClickListener((dialog) -> {
                    onNoteDialogConfirm(dialog);
                }).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three ids come from "KEY_ID", "KEY_ID1" and "KEY_ID2", and each is null if the
        // caller did not set it.
        courseId = getIntent().getStringExtra("KEY_ID");
        chapterId = getIntent().getStringExtra("KEY_ID1");
        videoId = getIntent().getStringExtra("KEY_ID2");
        LogUtils.debug(courseId + "," + chapterId + "," + videoId);
        binding.titleBar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.titleBar.tvTitle.setText("添加笔记");
        binding.btnSave.setOnClickListener(v -> onSaveClick(v));
    }

    @Override
    public SendBaseSingleView createPresenter() {
        return new CourseNodeAddPresenterImpl(this);
    }

    private void onSaveClick(View v) {
        submitNote();
    }

    public final void submitNote() {
        String message = binding.etContent.getText().toString();
        // Only fully empty text is rejected here.
        if (TextUtils.isEmpty(message)) {
            showToast("请输入笔记内容.");
        } else {
            JSONObject json = new JSONObject();
            json.put("courseId", courseId);
            json.put("chapterId", chapterId);
            json.put("videoId", videoId);
            json.put("accountId", UserManager.getLoginData().getId());
            json.put("content", message);
            // The creation time is formatted on the device as "yyyy-MM-dd HH:mm:ss" in the default
            // time zone.
            json.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // The reply arrives in `onGenericString`.
            presenter.onSendA(new SendBase(json));
        }
    }

    private void onNoteDialogConfirm(PromptDialog dialog) {
        dialog.dismiss();
        // Reports success to a caller that started this screen for a result.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
