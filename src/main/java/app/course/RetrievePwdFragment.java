/*
 * Password-recovery screen: the user requests an SMS code for a phone number, then submits that
 * code with a new password entered twice. Validation happens here, while RetrievePwdPresenterImpl
 * makes the requests and answers through onCodeSent, onPasswordReset or onError. The time of the
 * last successful send is kept in SpUtils, so the 60-second resend lockout on tvGetCode survives
 * reopening the screen. initData resumes the lockout from the stored time, and onCodeSent starts a
 * full one. Both countdowns are bound to the fragment's lifecycle and update the button on the
 * main thread.
 */
package app.course;

import android.os.Bundle;
import android.text.TextUtils;

import app.callback.RetrievePwdPresenter;
import app.callback.TextDataView;
import app.presenter.RetrievePwdPresenterImpl;

import com.alibaba.fastjson.JSONObject;
import com.quaberio.kjjl.R;
import com.zx.zxjy.bean.SendBase;

import databinding.FragmentRetrievePwdBinding;

import base.BaseFragment;


import java.util.concurrent.TimeUnit;

import util.CommonUtils;
import util.DialogUtils;
import prompt.PromptDialog;
import util.SpUtils;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 找回密码
 */
public class RetrievePwdFragment extends BaseFragment<FragmentRetrievePwdBinding, RetrievePwdPresenter> implements TextDataView {

    @Override
    public RetrievePwdPresenter createPresenter() {
        return new RetrievePwdPresenterImpl(this);
    }

    public static RetrievePwdFragment newInstance(Bundle bundle) {
        RetrievePwdFragment fragment = new RetrievePwdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.education.qihuivideo.R.layout.fragment_retrieve_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The stored value must come back as a Long for this cast. The 0L default means no code
        // was ever sent, which gives a huge elapsed time and no countdown.
        long last = (long) SpUtils.get(context, "SP_KEY_LAST_SEND_SMS_TIME", 0L);
        long duration = (System.currentTimeMillis() - last) / 1000;
        if (duration < 60) {
            // intervalRange(start, count, delay 0, period 1s) emits duration+1 through 60, the
            // first value at once. For example, if the code was sent 45 s ago, it emits 46..60,
            // labels the button 14s down to 1s, and re-enables it at 60.
            Observable.intervalRange(duration + 1, 60 - duration, 0, 1, TimeUnit.SECONDS)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> showSendCountdown(aLong));
        }
    }

    private void showSendCountdown(Long aLong) throws Exception {
        // Values below 60 keep the button locked and show the seconds left; the final value, 60,
        // restores the button.
        if (aLong < 60) {
            binding.tvGetCode.setEnabled(false);
            binding.tvGetCode.setText(String.format("%ds重试", 60 - aLong));
            binding.tvGetCode.setTextColor(getResources().getColor(R.color.red_disable));
        } else {
            binding.tvGetCode.setEnabled(true);
            binding.tvGetCode.setText("获取验证码");
            binding.tvGetCode.setTextColor(getResources().getColor(com.education.qihuivideo.R.color.text_red));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.tvGetCode.setOnClickListener(v -> {//发送验证码
            String account = binding.etPhone.getText().toString().trim();
            // Accepts exactly 11 digits starting with 1. A non-empty but malformed number gets a
            // different hint than an empty one.
            if (!TextUtils.isEmpty(account) && account.matches("^[1][0-9]{10}$")) {
                //开始发送验证码
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("phone", account);
                jsonObject.put("smsType", 3);
                presenter.sendSmsCode(new SendBase<>(jsonObject));
            } else if (!TextUtils.isEmpty(account)) {
                showHint(3, "请输入正确的手机号码");
            } else {
                showHint(3, "请输入手机号码");
            }
        });
        binding.btnReset.setOnClickListener(v -> {//重置密码
            submitResetPassword();

        });
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onCodeSent(String data) {
        showToast("验证码已发送");
        // The send time is saved only once the server confirms, so the lockout starts from success
        // rather than from the tap.
        SpUtils.put(context, "SP_KEY_LAST_SEND_SMS_TIME", System.currentTimeMillis());
        // Emits 1 through 60, the first at once: the label counts 59s down to 1s, and the button
        // reopens on 60.
        Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> showCaptchaCountdown(aLong));
    }

    private void showCaptchaCountdown(Long aLong) throws Exception {
        // Differs from showSendCountdown only by testing != 60. Both streams end on 60, so the
        // result is the same.
        if (aLong != 60) {
            binding.tvGetCode.setEnabled(false);
            binding.tvGetCode.setText(String.format("%ds重试", 60 - aLong));
            binding.tvGetCode.setTextColor(getResources().getColor(R.color.red_disable));
        } else {
            binding.tvGetCode.setEnabled(true);
            binding.tvGetCode.setText("获取验证码");
            binding.tvGetCode.setTextColor(getResources().getColor(com.education.qihuivideo.R.color.text_red));
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing its hint: phone empty, phone
     * format, code, password, confirmation, then match.
     */
    public final void submitResetPassword() {

        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showHint(3, "请输入手机号码");
            return;
        }
        if (!phone.matches("^[1][0-9]{10}$")) {
            showHint(3, "请输入正确的手机号码");
            return;
        }
        String code = binding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showHint(3, "请输入验证码");
            return;
        }
        // Passwords are not trimmed, so a space anywhere fails the pattern, which allows 6 to 22
        // letters, digits or the listed symbols.
        String pwd = binding.etPassword.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showHint(3, "请输入密码");
            return;
        } else if (!pwd.matches("^[\\@A-Za-z0-9\\!\\#\\$\\%\\^\\&\\*\\.\\~]{6,22}$")) {
            showHint(3, "请输入6-12的");
            return;
        }
        String pwd2 = binding.etConfirmPassword.getText().toString();
        if (TextUtils.isEmpty(pwd2)) {
            showHint(3, "请输入确认密码");
            return;
        } else if (!pwd2.matches("^[\\@A-Za-z0-9\\!\\#\\$\\%\\^\\&\\*\\.\\~]{6,22}$")) {
            showHint(3, "请输入6-12的");
            return;
        }
        if (!pwd.equals(pwd2)) {
            showHint(3, "两次输入密码不一致");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // The phone number is sent as the userName field.
        jsonObject.put("userName", phone);
        jsonObject.put("password", pwd);
        jsonObject.put("captcha", code);
        presenter.resetPassword(new SendBase<>(jsonObject));
    }

    @Override
    public void onPasswordReset(String data) {
        DialogUtils.create(context, PromptDialog.SUCCESS, false)
                .setTitleText("重置成功,立即登录.")
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    // Confirming clears the stored login flag and closes the host Activity.
                    SpUtils.remove(context, "sp_key_islogin");
                    getActivity().finish();
                })
                .show();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // Appending an empty string turns a null message into the text "null" instead of passing
        // null.
        CommonUtils.showToast(context, throwable.getMessage() + "");
    }
}
