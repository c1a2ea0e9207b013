/*
 * A click on the Alipay row starts the chain: prepay sends the order and receives the order
 * string, and a worker thread hands that string to PayTask.payV2. The Alipay result is posted back
 * to the main thread, which then asks the server for the order's pay state and shows it. Both
 * requests carry the same parameters, rebuilt by order() from the orderId read in onCreate.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.http.ApiResponse;
import com.zx.zxjy.http.HttpCallback;

import java.util.Map;

import app.api.LiveAppointmentApi;
import app.callback.StudyRecordApi;
import databinding.ActivityPayBinding;
import mvp.EmptyPresenter;
import mvp.ViewHolder;
import network.ApiCall;
import ui.ViewCallbackA;

/**
 * Pays the order "key_data": prepay, Alipay, then the server's pay result ("1" paid). Once the
 * result is known the caller's list is told to reload (RESULT_OK).
 */
public class ActivityPay extends ActivityBase<ActivityPayBinding, EmptyPresenter> implements ViewHolder<ViewCallbackA> {
    private final StudyRecordApi api = new LiveAppointmentApi();
    /**
     * Read from key_data in onCreate; it is null if the extra is missing.
     */
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.tvTitle.setText(R.string.pay_title);
        binding.titleBar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        orderId = getIntent().getStringExtra("key_data");
        binding.llAliPay.setOnClickListener(v -> prepay());
    }

    /**
     * Builds a new JSONObject on each call, so the prepay and pay-result requests carry the same
     * orderId and payType without sharing one object.
     */
    private SendBase<JSONObject> order() {
        JSONObject param = new JSONObject();
        param.put("orderId", orderId);
        param.put("payType", 2);
        return new SendBase<>(param);
    }

    private void prepay() {
        api.requestPrepay(this, order(), new HttpCallback<String>(this) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String orderInfo) {
                // payV2 blocks until Alipay answers, so it runs on its own thread
                Handler main = new Handler(Looper.getMainLooper());
                new Thread(() -> {
                    Map<String, String> result = new PayTask(ActivityPay.this).payV2(orderInfo, true);
                    main.post(() -> checkPayResult(result.get("resultStatus")));
                }).start();
            }
        });
    }

    /** Alipay's answer is only a hint; the server says whether the order is paid. */
    private void checkPayResult(String resultStatus) {
        api.requestPayResult(this, order(), new HttpCallback<String>(this) {
            @Override
            public void onSuccess(ApiCall<ApiResponse<String>> call, String payState) {
                boolean paid = "1".equals(payState);
                binding.tvState.setText(paid ? R.string.pay_state_paid : R.string.pay_state_unpaid);
                showToast(getString(paid ? R.string.pay_success : R.string.pay_fail));
                // This is set only in onSuccess, so it depends on the pay-result request
                // succeeding, not on the order being paid.
                setResult(RESULT_OK);
            }
        });
    }
}
