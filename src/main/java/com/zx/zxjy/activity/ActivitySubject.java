/*
 * The presenter is asked for subjects with an empty parameter object. The groups it returns
 * through showSubjectItems are flattened into one adapter with a row type for groups and one for
 * subjects. Only a click on a subject row reaches chooseSubject; group rows do nothing when
 * clicked.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.zx.zxjy.bean.Subject;

import java.util.ArrayList;

import adapter.SubjectGroupItem;
import adapter.SubjectItem;
import app.presenter.SubjectPresenter;
import bus.EventBus;
import callback.SubjectView;
import databinding.ActivitySubjectBinding;
import util.SpUtils;

/**
 * Choose the study subject: the server's subjects, grouped under their parents. Picking one
 * stores it (sp_key_subject_id, sp_key_subject_name), tells the screens (event 5) and closes.
 */
@Route(path = "/app/activitysubject")
public class ActivitySubject extends ActivityBase<ActivitySubjectBinding, SubjectPresenter> implements SubjectView {
    public BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject;
    }

    @Override
    public SubjectPresenter createPresenter() {
        return new SubjectPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance initializer registers both row types before any data arrives; each type has
        // its own layout, but convert fills only tv_name.
        adapter = new BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(new ArrayList<>()) {
            {
                addItemType(SubjectGroupItem.TYPE, R.layout.item_subject_group);
                addItemType(SubjectItem.TYPE, R.layout.item_subject);
            }

            @Override
            public void convert(BaseViewHolder helper, MultiItemEntity item) {
                // Anything that is not a group row is cast to SubjectItem, so only these two types
                // may enter the list.
                Subject subject = item instanceof SubjectGroupItem ? ((SubjectGroupItem) item).getSubject() : ((SubjectItem) item).getSubject();
                helper.setText(R.id.tv_name, subject.getName());
            }
        };
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Group headers fail this check, so a click only ever chooses a subject.
            if (adapter.getItem(position) instanceof SubjectItem) {
                chooseSubject(((SubjectItem) adapter.getItem(position)).getSubject());
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        presenter.loadSubjects(new JSONObject());
    }

    public void chooseSubject(Subject subject) {
        SpUtils.put(this, "sp_key_subject_id", subject.getId());
        SpUtils.put(this, "sp_key_subject_name", subject.getName());
        // The id and name are already saved when the event is posted, and the screen closes right
        // after.
        EventBus.getInstance().post(5, true);
        finish();
    }

    @Override
    public void showSubjects(ArrayList<Subject> subjects) {
        // The grouped rows of showSubjectItems are what the list shows.
    }

    @Override
    public void showSubjectItems(ArrayList<MultiItemEntity> items) {
        // Each group row is followed by its sub-items, so groups A (a1, a2) and B (b1) become A,
        // a1, a2, B, b1; every incoming item must be a SubjectGroupItem or the cast throws
        // ClassCastException.
        ArrayList<MultiItemEntity> rows = new ArrayList<>();
        for (MultiItemEntity item : items) {
            rows.add(item);
            rows.addAll(((SubjectGroupItem) item).getSubItems());
        }
        adapter.setNewData(rows);
    }
}
