/*
 * Loads camp records page by page from CampListRequest through an MvpPresenter and shows them in a
 * pull-to-refresh list with a load-more footer. Taps either open a camp detail screen or show a
 * tip dialog. initView builds pageRequest and the adapter, and initData sends the first request.
 * Refresh sets the page number back to 1 and load-more raises it by one. onDataLoaded reads that
 * same page number to decide whether to replace or append rows, and showError hands a failed page
 * back to pageRequest.
 */
package app.course;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.CampListRequest;

import app.presenter.MvpPresenter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenterex.app.librarycore.activity.ActivityApp;
import com.fenterex.app.librarycore.http.Page;
import com.quaberio.kjjl.R;
import com.zx.zxjy.bean.Camp;
import com.zx.zxjy.bean.SendBase;

import base.BaseFragment;

import app.ui.TipDialog;

import app.callback.AnswerView;

import app.callback.SendBaseSimpleView;

import databinding.SimpleRefreshListBinding;

import decoration.DecorationFactory;

import java.util.ArrayList;

/**
 * 我的特训营列表
 */
public class CampListFragment extends BaseFragment<SimpleRefreshListBinding, SendBaseSimpleView>
        implements AnswerView<ArrayList<Camp>> {
    /**
     * Each row binds one Camp; taps on btnJoin go to the child-click listener and taps elsewhere
     * on the row go to the item-click listener.
     */
    public BaseQuickAdapter<Camp, BaseViewHolder> adapter;

    /**
     * Created on the first blocked tap and reused for every later one.
     */
    public TipDialog tipDialog;

    @Override
    public SendBaseSimpleView createPresenter() {
        // Results of CampListRequest come back to this fragment through onDataLoaded, or through
        // showError on failure.
        return new MvpPresenter<>(this, new CampListRequest());
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public String getTitle() {
        return "我的特训营";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sends pageRequest with whatever page number it already holds, without resetting it
        // first.
        requestCampList();
    }

    private void refreshList(){
        // Page 1 makes onDataLoaded replace the list and stop the refresh spinner instead of
        // appending.
        pageRequest.setPageNo(1);
        requestCampList();
    }

    private void loadNextPage(){
        // Raised before sending because onDataLoaded compares this number on reply: after page 2
        // has loaded, the next request asks for page 3.
        pageRequest.setPageNo(pageRequest.getPageNo()+1);
        requestCampList();
    }
    public void requestCampList(){
        // Each request carries pageRequest's current page number, the value onDataLoaded later
        // checks.
        SendBase<Page> request= new SendBase<>();
        request.setPage(pageRequest);
        presenter.request(request);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.getRoot().setBackgroundResource(R.color.base_bg);
        // pageRequest is created here; requestCampList, refreshList, loadNextPage and onDataLoaded
        // all read it.
        pageRequest =new Page();
        adapter=new BaseQuickAdapter<Camp, BaseViewHolder>(com.education.qihuivideo.R.layout.item_fragment_camp_list) {
            @Override
            public void convert(BaseViewHolder holder, Camp item) {
                // Glide is scoped to the icon view, and the cover is loaded into that same view.
                Glide.with(holder.getView(com.education.qihuivideo.R.id.ivIcon)).load(item.getCover()).into((ImageView) holder.getView(com.education.qihuivideo.R.id.ivIcon));
                holder.setText(com.education.qihuivideo.R.id.tvName,item.getName())
                        .setText(com.education.qihuivideo.R.id.tvCount,String.format("%d人已报名",item.getJoinCount()))
                        .setText(com.education.qihuivideo.R.id.tvDate,item.getStudyStartTime())
                        .setText(com.education.qihuivideo.R.id.btnJoin,item.getStatusName());
                // Statuses 1 to 4 get the red gradient and status 5 the dark-gray background; any
                // other status leaves the button background as it already was.
                switch (item.getStatus()){
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        holder.setBackgroundRes(com.education.qihuivideo.R.id.btnJoin,com.education.qihuivideo.R.drawable.gradient_red);
                        break;
                    case 5:
                        holder.setText(com.education.qihuivideo.R.id.btnJoin,item.getStatusName());
                        holder.setBackgroundRes(com.education.qihuivideo.R.id.btnJoin,R.drawable.bg_radius_drak_gray);
                        break;
                }
                // Sends btnJoin taps to the child-click listener rather than the row's item-click
                // listener.
                holder.addOnClickListener(com.education.qihuivideo.R.id.btnJoin);
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) ->{
            Camp camp=(Camp)adapter.getItem(position);
            // The condition reduces to status 5 with isOverPeriodStudy false. For example, status
            // 5 with false shows the tip, while status 5 with true, or status 3, opens the detail.
            if (camp.getStatus()==5 && (camp.getStatus()!=5 || !camp.isOverPeriodStudy())){
                if (tipDialog==null){
                    tipDialog=new TipDialog(getActivity());
                }
                tipDialog.show();
            }else{
                // The detail screen gets the camp name as key_title and its id as a string in
                // key_data, and is shown through the host, which must be an ActivityApp for the
                // cast to hold.
                CampDetailFragment fragment=new CampDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key_title", camp.getName());
                bundle.putString("key_data", "" + camp.getId());
                fragment.setArguments(bundle);
                ((ActivityApp) getActivity()).showFragment(this, fragment);
            }

        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Camp camp=(Camp)this.adapter.getItem(position);
            // Statuses 1 to 5 follow the same rule as a row tap, but here a status outside 1 to 5
            // does nothing, while a row tap opens the detail.
            switch (camp.getStatus()){
                case 1:
                case 2:
                case 3:
                case 4:{
                    CampDetailFragment fragment=new CampDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("key_title", camp.getName());
                    bundle.putString("key_data", "" + camp.getId());
                    fragment.setArguments(bundle);
                    ((ActivityApp) getActivity()).showFragment(this, fragment);
                    break;
                }
                case 5:{
                    if (camp.isOverPeriodStudy()){
                        CampDetailFragment fragment=new CampDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("key_title", camp.getName());
                        bundle.putString("key_data", "" + camp.getId());
                        fragment.setArguments(bundle);
                        ((ActivityApp) getActivity()).showFragment(this, fragment);
                    }else{
                        if (tipDialog==null){
                            tipDialog=new TipDialog(getActivity());
                        }
                        tipDialog.show();
                    }
                    break;
                }
            }
        });
        // Pull-to-refresh restarts from page 1.
        binding.refreshLayout.setOnRefreshListener(() -> refreshList());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new DecorationFactory.Builder(getActivity()).size(R.dimen.dp10).color(com.education.qihuivideo.R.color.transparent).build());
        // The footer asks for the next page once the list scrolls to its end.
        adapter.setOnLoadMoreListener(() -> loadNextPage(), binding.recyclerView);
        adapter.setEmptyView(com.education.qihuivideo.R.layout.empty_nodata);
        // Lets a header, if one is added, stay visible together with the empty view.
        adapter.setHeaderAndEmpty(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDataLoaded(ArrayList<Camp> data, Page page) {
        // Page 1 means a first load or a refresh, so rows are replaced; later pages are appended
        // and the footer is released for the next load.
        if (pageRequest.getPageNo()==1){
            adapter.setNewData(data);
            binding.refreshLayout.setRefreshing(false);
        }else{
            adapter.addData(data);
            adapter.loadMoreComplete();
        }
        // When the requested page equals the server's page count, load-more ends. With pageCount
        // 3, loading page 3 shows the end footer and no further loadNextPage call is made.
        if (pageRequest.getPageNo()==page.getPageCount()){
            adapter.loadMoreEnd();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /** A failed next page gives its number back; the footer offers it again. */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        pageRequest.nextPageFailed(adapter);
    }
}
