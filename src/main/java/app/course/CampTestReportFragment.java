/*
 * Shows one camp member's test report and offers two follow-up actions. initData sends the id
 * passed as "key_data" through the presenter, and the report comes back in onDataLoaded, which
 * fills the avatar, names, result and remark. One button opens the camp's testing exam for review,
 * and the other shares a WeChat mini-program card for the camp. Every action casts the host to
 * ActivityCamp, so the fragment only works inside that activity.
 */
package app.course;

import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;
import app.api.CampExamReportRemote;
import app.presenter.MvpPresenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.fenterex.app.librarycore.activity.ActivityApp;
import com.fenterex.app.librarycore.http.Page;
import com.quaberio.kjjl.R;
import com.zx.zxjy.activity.ActivityCamp;
import com.zx.zxjy.bean.CampExamTestingReport;
import com.zx.zxjy.bean.SendBase;

import com.bumptech.glide.request.RequestOptions;

import base.BaseFragment;

import java.util.HashMap;

import databinding.CampReportBinding;

public class CampTestReportFragment extends BaseFragment<CampReportBinding, SendBaseSimpleView> implements
        AnswerView<CampExamTestingReport> {
    @Override
    public SendBaseSimpleView createPresenter() {
        // Pairs this view with CampExamReportRemote, so the request made in initData is answered
        // in onDataLoaded.
        return new MvpPresenter<>(this, new CampExamReportRemote());
    }

    @Override
    public void onDataLoaded(CampExamTestingReport data, Page page) {
        // If the avatar URL fails or is still loading, the default head image stands in, and it is
        // cropped to a circle like the real avatar.
        com.bumptech.glide.Glide
                .with(this)
                .load(data.getAvatar())
                .apply(RequestOptions.circleCropTransform()
                        .error(com.education.qihuivideo.R.mipmap.head_img)
                        .placeholder(com.education.qihuivideo.R.mipmap.head_img)
                )
                .into(binding.ivAvatar);
        binding.tvNickName.setText(data.getNickName());
        binding.tvTermName.setText(data.getTermName());

        // Shows at most the first two characters of the result, split across two views. For
        // example, "A+" gives "A" and "+" with the second view shown, "B" gives "B" with the
        // second view hidden, and an empty or null result shows "--".
        if (!TextUtils.isEmpty(data.getResult()) && data.getResult().length() > 1) {
            binding.tvResultFirst.setText("" + data.getResult().charAt(0));
            binding.tvResultSecond.setText("" + data.getResult().charAt(1));
            binding.tvResultSecond.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(data.getResult())) {
            binding.tvResultFirst.setText(data.getResult());
            binding.tvResultSecond.setVisibility(View.GONE);
        } else {
            binding.tvResultFirst.setText("--");
            binding.tvResultSecond.setVisibility(View.GONE);
        }
        binding.tvRemark.setText(data.getRemark());
    }

    @Override
    public int getLayoutId() {
        return com.education.qihuivideo.R.layout.fragment_camp_test_report;
    }

    @Override
    public String getTitle() {
        return "测试报告";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Expects the arguments bundle to carry the report id under "key_data", or reading it
        // fails.
        presenter.request(new SendBase(getArguments().getString("key_data")));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        com.bumptech.glide.Glide.with(this)
                .load(com.education.qihuivideo.R.mipmap.ic_mini_app)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.ivMiniApp);
        // Opens the exam pager for the host camp's testing exam with the flags below. Only the
        // secondary action does anything: it leaves the camp through the host activity.
        binding.btnViewExam.setOnClickListener(v -> {
            CampExamPagerFragment fragment = new CampExamPagerFragment();
            Bundle data = new Bundle();
            data.putString("key_title", ((ActivityCamp) getActivity()).getCamp().getName());
            data.putString("key_data", ((ActivityCamp) getActivity()).getCamp().getTestingExamId());
            data.putBoolean("key_bool", true);
            data.putInt("key_obj2", 0);
            data.putBoolean("check_parsing", true);
            data.putInt("key_type", 5);
            fragment.setArguments(data);
            fragment.setActionListener(new CampExamPagerFragment.ExamActionListener() {
                @Override
                public void onPrimaryAction() {
                }

                @Override
                public void onSecondaryAction() {
                    ((ActivityCamp) getActivity()).exitCamp();
                }
            });
            ((ActivityApp) getActivity()).addFragment(this, fragment);
        });
        // Builds the WeChat share for the mini program. The path carries the current camp id and
        // shareType=1, and the title, text, image and fallback URL come from string resources.
        binding.btnShare.setOnClickListener(v -> {
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
            shareParams.setWxPath(String.format("pages/train?id=%s&shareType=1", ((ActivityCamp) getActivity()).getCamp().getId()));
            shareParams.setWxMiniProgramType(0);
            shareParams.setWxWithShareTicket(true);
            shareParams.setTitle("做题报告");
            shareParams.setText(getString(R.string.app_intro));
            shareParams.setImageUrl(getString(R.string.app_icon));
            shareParams.setUrl(getString(R.string.app_url));
            shareParams.setShareType(11);
            wechat.hasShareCallback();
            wechat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    showMessage("已分享");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    throwable.printStackTrace();
                    showMessage("分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    showMessage("取消分享");
                }
            });
            // The listener is set before sharing, so the result reaches it and shows the done,
            // failed or cancelled message.
            wechat.share(shareParams);
        });
    }
}
