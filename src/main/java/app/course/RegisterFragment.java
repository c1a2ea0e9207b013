/*
 * Handles the first step of phone sign-up: the user enters a mobile number, ticks the agreement
 * and asks for an SMS code (smsType 1) through the presenter. On success, onDataLoaded stores the
 * send time in shared preferences and replaces any earlier code-entry screen with a
 * CheckCodeFragment that carries the phone number and login type 5. Because that stored time is
 * read again in initData, a 60-second resend cooldown continues even if the screen is reopened.
 * The other buttons send one-key login, third-party login and the switch back to the login page to
 * the host, which must be ActivityUserLogin.
 */
package app.course;

import app.callback.AnswerView;
import app.callback.SendBaseSimpleView;
import app.api.SmsCodeRemote;
import app.presenter.MvpPresenter;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityApp;
import com.fenterex.app.librarycore.activity.ActivityWeb;
import com.fenterex.app.librarycore.http.Page;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.activity.ActivityUserLogin;
import com.zx.zxjy.bean.SendBase;

import base.BaseFragment;

import java.util.concurrent.TimeUnit;

import util.SpUtils;
import util.CommonUtils;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import databinding.RegisterBinding;

public class RegisterFragment extends BaseFragment<RegisterBinding, SendBaseSimpleView> implements AnswerView<String> {

    public static RegisterFragment newInstance(Bundle data) {
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public SendBaseSimpleView createPresenter() {
        return new MvpPresenter<>(this, new SmsCodeRemote());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Works out the seconds since the last code was sent. If no code was ever sent, the stored
        // default 0 makes the gap huge and no countdown starts.
        long lastSendTime = (long) SpUtils.get(activity, "SP_KEY_LAST_SEND_SMS_TIME", 0L);
        long timePast = (System.currentTimeMillis() - lastSendTime) / 1000;
        if (timePast < 60) {
            // Emits the seconds from timePast + 1 up to 60, one per second. For example, a code
            // sent 45 s ago gives 46 to 60. bindToLifecycle stops the ticks when the fragment's
            // lifecycle ends, and observeOn moves them to the main thread because they change the
            // button.
            Observable.intervalRange(timePast + 1, 60 - timePast, 0, 1, TimeUnit.SECONDS)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::updateCountdown);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The link movement method is needed for the clickable spans below to receive taps.
        binding.tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannabled = new SpannableStringBuilder();
        String granted = getString(R.string.login_granted);
        spannabled.append(granted);
        // Both spans open ActivityWeb, passing the page address from a string resource as
        // "key_data".
        ClickableSpan agreementSpan = new ClickableSpan() {
            public void onClick(View widget) {
                Bundle openData = new Bundle();
                openData.putString("key_data", getString(com.quaberio.kjjl.R.string.app_user_agreement));
                launch(ActivityWeb.class, openData);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            public void onClick(View widget) {
                Bundle openData = new Bundle();
                openData.putString("key_data", getString(com.quaberio.kjjl.R.string.app_user_privacy_policy));
                launch(ActivityWeb.class, openData);
            }
        };
        // Each bracketed title is 6 characters including its brackets, which gives the span ends.
        // login_granted must contain both titles, because a missing one gives index -1 and an
        // invalid span.
        int i1 = granted.indexOf("《服务协议》");
        int i2 = granted.indexOf("《隐私政策》");
        spannabled.setSpan(agreementSpan, i1, i1 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannabled.setSpan(privacySpan, i2, i2 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan mColorSpan = new ForegroundColorSpan(Color.RED);
        ForegroundColorSpan mColorSpan1 = new ForegroundColorSpan(Color.RED);
        spannabled.setSpan(mColorSpan, i1, i1 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannabled.setSpan(mColorSpan1, i2, i2 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAgreement.setText(spannabled);

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Enables "next" only for 11 digits starting with 1. Ten digits, twelve digits or any
            // non-digit keeps it disabled.
            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                String pattern = "^[1][0-9]{10}$";
                if(phone.matches(pattern)) {
                    binding.btnNext.setEnabled(true);
                } else {
                    binding.btnNext.setEnabled(false);
                }
            }
        });
        // Checks the agreement first and records that it was accepted, then checks the number
        // again before sending. An empty field and a malformed number get different tips.
        binding.btnNext.setOnClickListener(view -> {
            if (binding.cbAgreement.isChecked()) {
                CommonUtils.setAgreed(true);
                String  phone = binding.etPhone.getText().toString();
                if (!TextUtils.isEmpty(phone) && phone.matches("^[1][0-9]{10}$")) {
                    JSONObject jObj = new JSONObject();
                    jObj.put("phone", phone);
                    jObj.put("smsType", 1);
                    SendBase r = new SendBase(jObj);
                    presenter.request(r);
                } else if(!TextUtils.isEmpty(phone)) {
                    showTip("请输入正确的手机号码");
                } else {
                    showTip("请输入手机号码");
                }
            }  else {
                showToast(3, "请阅读并勾选协议.");
            }
        });
        // One-key login is blocked by the same agreement check as the other entry points.
        binding.tvOneKeyLogin.setOnClickListener(view -> {
            if (binding.cbAgreement.isChecked()) {
                ((ActivityUserLogin) getActivity()).startOneKeyLogin();
            }  else {
                showToast(3, "请阅读并勾选协议.");
            }
        });
        binding.tvThirdPartyLogin.setOnClickListener(this::onThirdPartyLoginClick);
        binding.tvLogin.setOnClickListener(this::onSwitchLogin);
    }

    /**
     * Below 60 the button is locked and shows the seconds left; at 60 it is enabled again with its normal
     * label.
     */
    private void updateCountdown(Long t) throws Exception {
        // For example, t = 46 shows "14s重试". At t = 60, the last value emitted, the button is
        // enabled again.
        if (t < 60) {
            binding.btnNext.setEnabled(false);
            binding.btnNext.setText(String.format("%ds重试", 60 - t));
        } else {
            binding.btnNext.setEnabled(true);
            binding.btnNext.setText("下一步");
        }
    }

    private void onThirdPartyLoginClick(View view) {
        if (binding.cbAgreement.isChecked()) {
            ((ActivityUserLogin) getActivity()).startThirdPartyLogin();
        } else {
            showToast(3, "请阅读并勾选协议.");
        }
    }

    /**
     * Removes this fragment by its class name, then asks the host to show the login page.
     */
    private void onSwitchLogin(View view) {
        ((ActivityApp) getActivity()).removeFragment(getClass().getCanonicalName());
        ((ActivityUserLogin) getActivity()).showLoginPage();
    }

    @Override
    public void onDataLoaded(String data, Page page) {
        // The send time is stored first so a reopened screen resumes the cooldown. Any existing
        // CheckCodeFragment is then removed so only one code screen is stacked.
        showMessage("验证码已发送");
        SpUtils.put(activity, "SP_KEY_LAST_SEND_SMS_TIME", System.currentTimeMillis());

        ((ActivityApp) getActivity()).removeFragment(CheckCodeFragment.class.getCanonicalName());

        // The next screen receives the trimmed phone number and login type 5, serialized as JSON
        // under "key_data".
        Bundle args = new Bundle();
        LoginData loginData = new LoginData();
        loginData.setPhone(binding.etPhone.getText().toString().trim());
        loginData.setLoginType(5);
        args.putString("key_data", JSON.toJSONString(loginData));
        ((ActivityApp) getActivity()).addFragment(this, CheckCodeFragment.newInstance(args));
    }
}
