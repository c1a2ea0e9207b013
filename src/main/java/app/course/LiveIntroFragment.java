/*
 * Displays a live course's introduction and its teacher's introduction. initData and initView do
 * nothing, so the page stays empty until a caller pushes data through showLiveInfo or
 * showTeacherIntro. Both need the view binding to exist and a non-null info. Each sets the
 * data-binding variable, then renders HTML text into a TextView, with HtmlImageGetter handling img
 * tags for that view and HtmlTagHandler handling tags.
 */
package app.course;

import android.os.Bundle;
import android.text.Html;

import com.education.qihuivideo.R;
import com.zx.zxjy.bean.LiveInfo;
import com.zx.zxjy.bean.LiveVideoInfo;

import databinding.FragmentLiveIntroBinding;

import base.BaseFragment;

import mvp.EmptyPresenter;
import util.HtmlImageGetter;
import util.HtmlTagHandler;

public class LiveIntroFragment extends BaseFragment<FragmentLiveIntroBinding, EmptyPresenter> {



    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_intro;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }


    public static LiveIntroFragment newInstance(Bundle bundle) {
        LiveIntroFragment fragment = new LiveIntroFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public String getTitle() {
        return null;
    }



    public void showLiveInfo(LiveInfo info) {
        binding.setLiveInfo(info);

        // The image getter is tied to the TextView it fills, so each view gets its own getter.
        binding.tvIntro.setText(
                Html.fromHtml(
                        info.getIntro(),
                        new HtmlImageGetter(binding.tvIntro, true),
                        new HtmlTagHandler(context)
                )
        );
        binding.tvTeacherIntro.setText(
                Html.fromHtml(
                        info.getTeacherIntro(),
                        new HtmlImageGetter(binding.tvTeacherIntro, true),
                        new HtmlTagHandler(context)
                )
        );

    }


    /**
     * Updates only the teacher part and leaves tvIntro as it was.
     */
    public void showTeacherIntro(LiveVideoInfo info) {
        binding.setTeacherInfo(info);
        binding.tvTeacherIntro.setText(
                Html.fromHtml(
                        info.getTeacherIntro(),
                        new HtmlImageGetter(binding.tvTeacherIntro, true),
                        new HtmlTagHandler(context)
                )
        );
    }

}
