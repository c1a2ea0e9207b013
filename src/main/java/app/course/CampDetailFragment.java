/*
 * Shows a camp's header and a flat list of its tasks, and opens the pages reached from it inside
 * the host ActivityCamp. A CampDescPresenter loads the camp by the "key_data" id. showCamp stores
 * the camp both here and in the activity, then flattens its terms, stages and tasks into rows.
 * Tapping a row hands that row's term, stage and task to the activity before the study page is
 * pushed. The test button does the same with the first term before it pushes the exam. Both
 * buttons read the camp field, so they depend on showCamp having run.
 */
package app.course;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.zx.zxjy.activity.ActivityCamp;
import com.zx.zxjy.bean.Camp;
import com.zx.zxjy.bean.CampStage;
import com.zx.zxjy.bean.CampTaskContent;
import com.zx.zxjy.bean.CampTerm;
import com.zx.zxjy.bean.SendBase;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;
import bus.EventBus;
import callback.CampDescView;
import callback.ICampDescPresenter;
import databinding.FragmentCampDetailBinding;
import presenter.CampDescPresenter;

/**
 * A camp ("key_data" its id, "key_title" its name): its tasks by term and stage, its description
 * (CampDescFragment, where it is joined or bought) and its entry test. A task opens its study
 * page. Reloads when the camp is joined (event 4100) and when a camp exam is submitted (4101).
 */
public class CampDetailFragment extends BaseFragment<FragmentCampDetailBinding, ICampDescPresenter> implements CampDescView {
    /**
     * The last camp passed to showCamp. It is null until the first load completes, and the
     * description and test buttons dereference it.
     */
    public Camp camp;
    /**
     * Each row is an Object array of [CampTerm, CampStage, CampTaskContent] built in showCamp;
     * convert and the click handler cast by these positions.
     */
    public BaseQuickAdapter<Object[], BaseViewHolder> adapter;

    @Override
    public ICampDescPresenter createPresenter() {
        return new CampDescPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camp_detail;
    }

    @Override
    public String getTitle() {
        // Taken from the arguments, so a title is available before the camp has loaded.
        return getArguments().getString("key_title");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // each row: term, stage, task
        adapter = new BaseQuickAdapter<Object[], BaseViewHolder>(R.layout.item_camp_task) {
            @Override
            public void convert(BaseViewHolder helper, Object[] item) {
                // A task named "Video" in stage "Week 1" reads "Week 1 · Video"; the state text is
                // empty unless the task is finished.
                helper.setText(R.id.tvName, ((CampStage) item[1]).getName() + " · " + ((CampTaskContent) item[2]).getName())
                        .setText(R.id.tvState, ((CampTaskContent) item[2]).isFinished() ? getString(R.string.camp_finished) : "");
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position is an index into the adapter data, so getItem returns one of the
            // three-element rows built in showCamp.
            Object[] item = adapter.getItem(position);
            ((ActivityCamp) getActivity()).setTask((CampTerm) item[0], (CampStage) item[1], (CampTaskContent) item[2]);
            ((ActivityCamp) getActivity()).pushFragment(this, new CampStudyFragment());
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // The name and id come from the loaded camp, not from the arguments, so this button needs
        // showCamp to have run.
        binding.btnDesc.setOnClickListener(v -> {
            CampDescFragment fragment = new CampDescFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key_title", camp.getName());
            bundle.putString("key_data", camp.getId());
            fragment.setArguments(bundle);
            ((ActivityCamp) getActivity()).pushFragment(this, fragment);
        });
        // Takes the first term with no stage or task, so the camp must have at least one term.
        binding.btnTest.setOnClickListener(v -> {
            // the camp's entry test; its report follows the submit (key_type 5)
            ((ActivityCamp) getActivity()).setTask(camp.getTerms().get(0), null, null);
            CampExamPagerFragment fragment = new CampExamPagerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("key_title", camp.getName());
            // The camp's testing exam, which showCamp only offers when it is non-null.
            bundle.putString("key_data", camp.getTestingExamId());
            bundle.putBoolean("key_bool", true);
            bundle.putInt("key_type", 5);
            fragment.setArguments(bundle);
            ((ActivityCamp) getActivity()).pushFragment(this, fragment);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadCamp();
        // Event 4100 (camp joined) and event 4101 (exam submitted) both just reload the camp;
        // bindToLifecycle ends both subscriptions along with the fragment.
        EventBus.getInstance().toObservable(4100, Boolean.class).compose(bindToLifecycle()).subscribe(joined -> loadCamp());
        EventBus.getInstance().toObservable(4101, String.class).compose(bindToLifecycle()).subscribe(examId -> loadCamp());
    }

    public void loadCamp() {
        // The id comes from the arguments, so every reload fetches the same camp.
        presenter.getCampDetail(new SendBase<>(getArguments().getString("key_data")));
    }

    @Override
    public void showCamp(Camp camp) {
        this.camp = camp;
        ((ActivityCamp) getActivity()).setCamp(camp);
        binding.tvName.setText(camp.getName());
        binding.tvDate.setText(camp.getStudyStartTime());
        // The entry test is offered only to buyers of a camp that has a testing exam.
        binding.btnTest.setVisibility(camp.isBuyed() && camp.getTestingExamId() != null ? View.VISIBLE : View.GONE);
        List<Object[]> rows = new ArrayList<>();
        // Rows follow the nesting order term, stage, task; a term with two stages of three tasks
        // each gives six rows.
        for (CampTerm term : camp.getTerms()) {
            for (CampStage stage : term.getStages()) {
                for (CampTaskContent task : stage.getTasks()) {
                    rows.add(new Object[]{term, stage, task});
                }
            }
        }
        // Replaces the whole list, so a reload never duplicates rows.
        adapter.setNewData(rows);
    }

    @Override
    public void onJoinSuccess(String message) {
    }
}
