/*
 * onCreate reads the question id, wires the reply list and the follow and send buttons, then asks
 * the presenter for the question. Every request is built by question(), a fresh parameter object
 * holding questionId; sending a reply adds the reply text to it. The presenter answers through the
 * QAView callbacks: showQA fills the header, the follow state and the replies at once, the follow
 * callbacks flip the button, and onReplySent inserts the stored reply. followed mirrors the
 * server's follow state and decides which request a click sends.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;
import android.text.Html;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.zx.zxjy.bean.QAInfo;
import com.zx.zxjy.bean.SendBase;

import java.util.Collections;

import app.callback.QAView;
import app.callback.SendBaseOperationView;
import app.presenter.QaPresenter;
import databinding.ActivityQaInfoBinding;

/**
 * A question of the Q&A lists (route /exam/fragmentQADetail, its id in PARAM_CONTENT): the
 * question, its replies, follow or unfollow, and a reply message of the user.
 */
public class ActivityQaInfo extends ActivityBase<ActivityQaInfoBinding, SendBaseOperationView> implements QAView {
    public BaseQuickAdapter<QAInfo.ReplyInfo, BaseViewHolder> adapter;
    /**
     * 0 when PARAM_CONTENT is missing; that value is still sent as questionId.
     */
    private int questionId;
    /**
     * Changed only through showFollowed, so the flag and the button text stay in step.
     */
    private boolean followed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qa_info;
    }

    @Override
    public SendBaseOperationView createPresenter() {
        return new QaPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionId = getIntent().getIntExtra("PARAM_CONTENT", 0);
        binding.titleBar.tvTitle.setText(R.string.qa_detail_title);
        binding.titleBar.toolbar.setNavigationOnClickListener(v -> finish());
        adapter = new BaseQuickAdapter<QAInfo.ReplyInfo, BaseViewHolder>(R.layout.item_qa_reply) {
            @Override
            public void convert(BaseViewHolder helper, QAInfo.ReplyInfo reply) {
                helper.setText(R.id.tvName, reply.getUserName())
                        .setText(R.id.tvDate, reply.getCreateTime())
                        .setText(R.id.tvContent, reply.getContents());
            }
        };
        binding.rvReply.setLayoutManager(new LinearLayoutManager(this));
        binding.rvReply.setAdapter(adapter);
        // A click requests the opposite of the current state, which changes only when the matching
        // callback arrives; a click before showQA therefore sends follow.
        binding.btnFollow.setOnClickListener(v -> {
            if (followed) {
                presenter.cancelFollow(question());
            } else {
                presenter.follow(question());
            }
        });
        binding.btnSend.setOnClickListener(v -> {
            SendBase<JSONObject> send = question();
            // question() returns a new object each call, so adding contents here does not carry
            // over into later requests.
            send.getParam().put("contents", binding.etReply.getText().toString());
            // The current reply count is passed as the index, so with 3 replies the new one goes
            // in at index 3, after the last.
            presenter.sendReply(adapter.getData().size(), send);
        });
        presenter.loadQaInfo(question());
    }

    private SendBase<JSONObject> question() {
        JSONObject param = new JSONObject();
        param.put("questionId", questionId);
        return new SendBase<>(param);
    }

    private void showFollowed(boolean followed) {
        this.followed = followed;
        binding.btnFollow.setText(followed ? R.string.qa_unfollow : R.string.qa_follow);
    }

    @Override
    public void showQA(QAInfo info) {
        QAInfo.QustionInfo question = info.getQustionInfo();
        binding.layoutQuestion.tvName.setText(question.getUserName());
        binding.layoutQuestion.tvDate.setText(question.getCreateTime());
        // The status text and its badge background both follow isReply: green when answered, dark
        // gray when not.
        binding.layoutQuestion.tvStatus.setText(question.isReply() ? "已答" : "未答");
        binding.layoutQuestion.tvStatus.setBackgroundResource(question.isReply() ? R.drawable.bg_radius_green : R.drawable.bg_radius_drak_gray);
        // Lifts any line limit on the content view so the whole question shows; the contents are
        // parsed as HTML.
        binding.layoutQuestion.tvContent.setMaxLines(Integer.MAX_VALUE);
        binding.layoutQuestion.tvContent.setText(Html.fromHtml(question.getContents()));
        Glide.with(this).load(question.getUserHeadImg())
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.img_xytx)
                .error(R.mipmap.img_xytx)
                .into(binding.layoutQuestion.ivIcon);
        showFollowed(question.isFollow());
        // setNewData replaces the list, so loading the question again does not duplicate replies.
        adapter.setNewData(info.getReplyInfo());
    }

    /** Unfollowed. */
    @Override
    public void onUnfollowed(String text) {
        showToast(text);
        showFollowed(false);
    }

    /** Followed. */
    @Override
    public void onFollowed(String value) {
        showToast(value);
        showFollowed(true);
    }

    /** The reply sent, stored by the server (its JSON), goes to the list at index. */
    @Override
    public void onReplySent(int index, String text) {
        adapter.addData(index, Collections.singletonList(JSON.parseObject(text, QAInfo.ReplyInfo.class)));
        // The input is cleared only once the stored reply comes back, so the typed text stays
        // until then.
        binding.etReply.setText("");
    }

    /** The replies come with the question (showQA); no list is loaded apart. */
    @Override
    public void showReplies(int index, String text) {
    }
}
