/*
 * Shows a knowledge point's title and whether it is grasped, and starts its quiz. Every value
 * comes from the arguments. The start button copies the title, the id and the task id into a new
 * CampExamPagerFragment and pushes it through the host, which must be an ActivityApp.
 */
package app.course;

import android.os.Bundle;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityApp;

import base.BaseFragment;
import databinding.FragmentKnowledgeDetailBinding;
import mvp.EmptyPresenter;

/**
 * A knowledge point ("key_data" its id, "key_title" its name, "key_bool" grasped, "key_obj" its
 * task id) and its quiz, scored on the device (key_type 6).
 */
public class KnowledgeDetailFragment extends BaseFragment<FragmentKnowledgeDetailBinding, EmptyPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_knowledge_detail;
    }

    @Override
    public String getTitle() {
        return getArguments().getString("key_title");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.tvTitle.setText(getArguments().getString("key_title"));
        // A missing key_bool reads as false, which shows the not-grasped text.
        binding.tvGrasp.setText(getArguments().getBoolean("key_bool") ? R.string.camp_grasped : R.string.camp_un_grasped);
        binding.btnStart.setOnClickListener(v -> {
            CampExamPagerFragment fragment = new CampExamPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key_title", getArguments().getString("key_title"));
            bundle.putString("key_data", getArguments().getString("key_data"));
            bundle.putString("key_obj", getArguments().getString("key_obj"));
            bundle.putBoolean("key_bool", true);
            // key_type 6 marks this as the knowledge quiz, set apart from the camp entry test's 5.
            bundle.putInt("key_type", 6);
            fragment.setArguments(bundle);
            ((ActivityApp) getActivity()).pushFragment(this, fragment);
        });
    }
}
