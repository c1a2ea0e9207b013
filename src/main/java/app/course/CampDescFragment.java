/*
 * Shows a camp's HTML description in a WebView and drives the join button at the bottom. initData
 * asks the presenter for the camp by the id in "key_data", and the presenter answers through
 * showCamp, which stores the camp that the click handler, openOrderPreview and the event
 * subscriber read later; camp stays null until then. A tap sends a logged-out user to the login
 * route, a buyer to a CourseListFragment, a paid camp to the order preview through DataCache, and
 * a free camp to presenter.joinCamp. Join success posts event 4100, whose subscriber set up in
 * onCreate marks the camp bought and hides the bottom bar.
 */
package app.course;

import callback.CampDescView;
import callback.ICampDescPresenter;
import presenter.CampDescPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alibaba.fastjson.JSONObject;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityApp;
import com.zx.zxjy.activity.ActivityCamp;
import com.zx.zxjy.activity.ActivityOrderPreview;
import com.zx.zxjy.bean.Camp;
import com.zx.zxjy.bean.OrderPreviewGood;
import com.zx.zxjy.bean.SendBase;

import base.BaseFragment;

import router.Router;

import databinding.FragmentCampDescBinding;

import user.UserManager;

import bus.EventBus;

import util.DataCache;
import util.DialogUtils;
import util.CommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CampDescFragment extends BaseFragment<FragmentCampDescBinding, ICampDescPresenter> implements CampDescView {
    /**
     * Set only by showCamp and changed in place by the 4100 subscriber; every reader assumes the
     * detail request has already returned.
     */
    public Camp camp;
    /**
     * Registered in initData; when the launched activity returns RESULT_OK, the host ActivityCamp
     * pops this fragment.
     */
    public ActivityResultLauncher<Intent> login;

    @Override
    public CampDescPresenter createPresenter() {
        return new CampDescPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camp_desc;
    }

    @Override
    public String getTitle() {
        // With no arguments bundle the fixed default title is used; a bundle without "key_title"
        // yields null instead.
        return getArguments() != null ? getArguments().getString("key_title") : "特训营介绍";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is dereferenced without a check, so this fragment needs an arguments
        // bundle carrying the camp id under "key_data".
        String campId = getArguments().getString("key_data");
        SendBase<String> sendBase = new SendBase<>();
        sendBase.setParam(campId);
        // The reply arrives asynchronously through showCamp, which also fills the price, the
        // button label and the page.
        presenter.getCampDetail(sendBase);

        login = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                ((ActivityCamp) getActivity()).popFragment();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // JavaScript, DOM storage and database storage are on and caching is off (LOAD_NO_CACHE),
        // so each load fetches fresh content; wide viewport with overview mode fits the page to
        // the screen width.
        WebSettings settings = binding.webView.getSettings();
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);
        // Geolocation data goes to the app's private "database" directory.
        settings.setGeolocationDatabasePath(getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // These three named JavaScript interfaces are removed before any content is loaded.
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        binding.webView.removeJavascriptInterface("accessibilityTraversal");
        binding.webView.removeJavascriptInterface("accessibility");
        // Both overloads load the requested URL in this same WebView and return true, so links
        // open inside the fragment rather than in another app.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.btnJoin.setOnClickListener((v) -> {
            // Logged out goes to the login route; logged in picks a branch from the camp's bought
            // flag and its price.
            if (CommonUtils.isLogin(activity)) {
                if (camp.isBuyed()) {
                    // When the host already holds a CourseListFragment, popFragment is called
                    // before the new one is added, and this description fragment is removed
                    // afterwards.
                    if (((ActivityApp) getActivity()).hasFragment(CourseListFragment.class.getCanonicalName())) {
                        ((ActivityApp) getActivity()).popFragment();
                    }
                    CourseListFragment fragment = new CourseListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("key_title", camp.getName());
                    // The id is passed as a string, and "key_bool" hands the bought flag on to
                    // CourseListFragment.
                    bundle.putString("key_data", camp.getId() + "");
                    bundle.putBoolean("key_bool", camp.isBuyed());
                    fragment.setArguments(bundle);
                    ((ActivityApp) getActivity()).addFragment(this, fragment);
                    ((ActivityApp) getActivity()).removeFragment(CampDescFragment.class.getCanonicalName());
                } else {
                    // compareTo is used so scale does not matter: 0.00 and 0 count as zero, which
                    // BigDecimal.equals would treat as different. Above zero opens the order
                    // preview; otherwise the camp is joined directly.
                    if (camp.getPrice().compareTo(new BigDecimal(0)) > 0) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("accountId", UserManager.getLoginData().getId());
                        jsonObject.put("goodsId", camp.getId());
                        jsonObject.put("goodsType", 15);
                        jsonObject.put("goodsName", camp.getName());
                        jsonObject.put("payPrice", camp.getPrice().stripTrailingZeros().toPlainString()); //BigDecimal去掉多余的0
                        openOrderPreview();
                    } else {
                        // The request carries the camp id as termId, the logged-in user's id and
                        // staffId 0; success comes back through onJoinSuccess.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("termId", camp.getId());
                        jsonObject.put("accountId", UserManager.getLoginData().getId());//学生id
                        jsonObject.put("staffId", 0);
                        presenter.joinCamp(new SendBase(jsonObject));
                    }
                }
            } else {
                Router.getInstance().build("/app/activityLogin").navigation();
            }
        });
    }

    /**
     * Builds a one-item goods list with count 1 and hands it to ActivityOrderPreview through
     * DataCache under "key_data" rather than in the Intent, so the preview has to read it from the
     * cache.
     */
    public final void openOrderPreview() {
        List<OrderPreviewGood> orderGoods = new ArrayList<>();
        OrderPreviewGood good = new OrderPreviewGood();
        good.setId(camp.getId());
        good.setCoverImg(camp.getCover());
        good.setGoodsCount(1);
        good.setGoodsType(15);
        good.setName(camp.getName());
        good.setPrice(camp.getPrice().stripTrailingZeros().toPlainString());
        good.setValidTime(camp.getValidTime());
        orderGoods.add(good);
        DataCache.getInstance().put("key_data", orderGoods);
        openActivity(ActivityOrderPreview.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Event 4100 with true is what onJoinSuccess posts; the camp is marked bought and the bar
        // hidden. bindToLifecycle ties the subscription to this fragment's lifecycle.
        EventBus.getInstance().toObservable(4100, Boolean.class).compose(bindToLifecycle()).subscribe(v -> {
            if (v) {
                camp.setBuyed(v);
                binding.layoutBottom.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed together with the fragment's view.
        binding.webView.destroy();
    }

    @Override
    public void showCamp(Camp camp) {
        // The camp is also handed to the host, which must be an ActivityCamp for this cast.
        this.camp = camp;
        ((ActivityCamp) getActivity()).setCamp(this.camp);
        // signStatus 5 hides the whole bottom bar; for any other status the label follows bought
        // and price, and the bar shows only while the camp is not bought.
        if (this.camp.getSignStatus() == 5) {
            binding.layoutBottom.setVisibility(View.GONE);
        } else {
            if (this.camp.isBuyed()) {
                binding.btnJoin.setText("入营听课");
            } else {
                // Any non-zero price gets the paid label; zero gets the free label.
                if (this.camp.getPrice().compareTo(new BigDecimal(0)) != 0) {
                    binding.btnJoin.setText("报名入营");
                } else {
                    binding.btnJoin.setText("免费入营");
                }
            }
            binding.layoutBottom.setVisibility(this.camp.isBuyed() ? View.GONE : View.VISIBLE);
        }
        // stripTrailingZeros with toPlainString turns 12.50 into "12.5", and 100.00 (stripped to
        // 1E+2) back into "100" instead of scientific notation.
        binding.tvPrice.setText(this.camp.getPrice().stripTrailingZeros().toPlainString()); //BigDecimal去掉多余的0
        // Every "<img" tag gets width='100%' so images scale to the WebView width; the HTML is
        // loaded with a null base URL as UTF-8.
        String temp = this.camp.getDetail().replace("<img", "<img width='100%' ");
        binding.webView.loadDataWithBaseURL(null, temp, "text/html", "utf-8", null);
    }

    @Override
    public void onJoinSuccess(String s) {
        // Confirming the dialog posts event 4100 with true, picked up by the subscriber from
        // onCreate, and then pops this fragment.
        DialogUtils.create(activity, 2, false).setTitleText("已成功加入.").setConfirmClickListener((dialog) -> {
            dialog.dismiss();
            EventBus.getInstance().post(4100, true);
            ((ActivityApp) getActivity()).popFragment();
        }).show();
    }
}
