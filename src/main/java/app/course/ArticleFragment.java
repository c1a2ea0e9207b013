/*
 * Shows one camp article. initView sets the title from the arguments, initData posts the article
 * id through an MvpPresenter built on CampVideoTextApi, and onDataLoaded renders the answer's HTML
 * content into the text view.
 */
package app.course;

import android.os.Bundle;
import android.text.Html;

import app.api.CampVideoTextApi;
import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;
import app.presenter.MvpPresenter;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.http.Page;
import com.zx.zxjy.bean.CampVideoText;
import com.zx.zxjy.bean.SendBase;

import base.BaseFragment;
import databinding.FragmentCampArticleBinding;

/**
 * 预习: a camp task's article ("key_data" its id, or setSourceId; "key_title" its name).
 */
public class ArticleFragment extends BaseFragment<FragmentCampArticleBinding, SendBaseSimpleView> implements AnswerView<CampVideoText> {
    /** The article of a lesson's preview when "key_data" is not given. */
    public String sourceId;

    @Override
    public SendBaseSimpleView createPresenter() {
        return new MvpPresenter<>(this, new CampVideoTextApi());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camp_article;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments must be set on the fragment even when only setSourceId supplies the id; a
        // missing key_title leaves the title empty.
        binding.tvTitle.setText(getArguments().getString("key_title"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // key_data wins over sourceId, which is used only when that key is absent or null, so
        // setSourceId must run before initData.
        presenter.request(new SendBase<>(getArguments().getString("key_data", sourceId)));
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void onDataLoaded(CampVideoText data, Page page) {
        binding.tvContent.setText(Html.fromHtml(data.getContent()));
    }
}
