/*
 * Logs in with a phone number and an SMS code. The phone and an optional code arrive in the
 * arguments; if a code is present, initData logs in at once, and otherwise the user types one.
 * LoginPresenter2 sends codes and performs the login. showSmsText starts a 60-second countdown on
 * the send button, and showLogin passes the result to the host, which must be ActivityUserLogin.
 */
package app.course;

import android.os.Bundle;
import android.text.TextUtils;

import app.callback.LoginView2;
import app.presenter.LoginPresenter2;

import com.alibaba.fastjson.JSONObject;
import com.education.qihuivideo.R;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.activity.ActivityUserLogin;
import com.zx.zxjy.bean.SendBase;

import java.util.concurrent.TimeUnit;

import base.BaseFragment;
import databinding.FragmentSmsLoginBinding;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import util.SpUtils;

/**
 * SMS-code login (login type 5). The phone (key_data) and code (key_obj) CheckCodeFragment hands
 * over log in at once; a refused code can be corrected or sent again here.
 */
public class SmsLoginFragment extends BaseFragment<FragmentSmsLoginBinding, LoginPresenter2> implements LoginView2 {

    public static SmsLoginFragment newInstance(Bundle bundle) {
        SmsLoginFragment fragment = new SmsLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sms_login;
    }

    @Override
    public LoginPresenter2 createPresenter() {
        return new LoginPresenter2(this);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.tvPhone.setText(getArguments().getString("key_data"));
        binding.etCode.setText(getArguments().getString("key_obj"));
        // A resend uses the phone from the arguments, since the phone is shown but not edited
        // here.
        binding.tvSendCode.setOnClickListener(v -> presenter.sendVerifyCode(new SendBase<>(getArguments().getString("key_data"))));
        binding.btnLogin.setOnClickListener(v -> login());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Logs in automatically only when a code was handed over; initView has already put that
        // code into the field, which login reads.
        if (!TextUtils.isEmpty(getArguments().getString("key_obj"))) login();
    }

    private void login() {
        // Reads the field rather than the argument, so an edited code is used; a blank entry stops
        // with a toast.
        String code = binding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        String phone = getArguments().getString("key_data");
        JSONObject params = new JSONObject();
        params.put("phone", phone);
        // The phone is sent as both phone and userName, with login type 5.
        params.put("userName", phone);
        params.put("captcha", code);
        params.put("type", 5);
        presenter.login(params);
    }

    @Override
    public void showSmsText(String text) {
        showSuccessToast("验证码已发送");
        // Stores the send time under this key; nothing in this class reads it back.
        SpUtils.put(activity, "SP_KEY_LAST_SEND_SMS_TIME", System.currentTimeMillis());
        // Emits 1 through 60 once a second, the first at once; bindToLifecycle stops the ticks
        // when the fragment goes away.
        Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCountdown);
    }

    private void updateCountdown(Long along) {
        // The first tick, 1, disables the button and shows "59s重试"; tick 59 shows "1s重试"; the last
        // tick, 60, re-enables it with the send text.
        binding.tvSendCode.setEnabled(along >= 60);
        binding.tvSendCode.setText(along < 60 ? String.format("%ds重试", 60 - along) : "发送验证码");
    }

    @Override
    public void showLogin(LoginData data) {
        ((ActivityUserLogin) getActivity()).onLoginSuccess(data);
    }
}
