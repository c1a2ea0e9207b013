/*
 * Screen for entering a four-character SMS code after a phone number has been submitted. The
 * caller's LoginData arrives as JSON under "key_data" and is parsed again wherever it is needed.
 * initData masks the phone number and resumes the resend countdown from the send time kept in
 * SpUtils, while the text watcher copies typed characters into four boxes and enables submit.
 * Submitting either sends a bind-login payload through CheckCodePresenter or hands the phone and
 * code to SmsLoginFragment. The presenter answers through onCodeSent and showLogin, and showLogin
 * stores the session and closes the activity.
 */
package app.course;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.callback.LoginTextView;
import app.callback.SendBaseCommandView;
import app.presenter.CheckCodePresenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tianhuaedu.app.common.bean.LoginData;
import com.quaberio.kjjl.R;
import com.umeng.message.PushAgent;
import com.zx.zxjy.activity.ActivityChat;
import com.zx.zxjy.activity.ActivityUserLogin;
import com.zx.zxjy.bean.SendBase;

import databinding.FragmentInputCheckCodeBinding;

import base.BaseFragment;

import java.util.concurrent.TimeUnit;

import bus.EventBus;

import util.CommonUtils;
import util.LogUtils;
import util.SpUtils;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CheckCodeFragment extends BaseFragment<FragmentInputCheckCodeBinding, SendBaseCommandView> implements LoginTextView {

    /**
     * Arguments must carry the LoginData JSON under "key_data"; every handler below reads it from
     * there rather than from a field.
     */
    public static CheckCodeFragment newInstance(Bundle bundle) {
        CheckCodeFragment fragment = new CheckCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.education.qihuivideo.R.layout.fragment_input_check_code;
    }

    @Override
    public SendBaseCommandView createPresenter() {
        return new CheckCodePresenter(this);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The phone is cut at indices 0–3 and 7–11, so it must be at least 11 characters long; an
        // 11-digit number shows its first three and last four digits around the mask.
        LoginData data = JSON.parseObject(getArguments().getString("key_data"), LoginData.class);
        binding.tvPhone.setText(String.format("验证码已发送至 +86 %s **** %s",
                data.getPhone().substring(0, 3), data.getPhone().substring(7, 11)));
        // The stored time is written by onCodeSent; with the default of 0 the span is far above 60
        // and no countdown starts.
        long lastSendTime = (long) SpUtils.get(activity, "SP_KEY_LAST_SEND_SMS_TIME", 0L);
        long timeSpan = (System.currentTimeMillis() - lastSendTime) / 1000;
        if (timeSpan < 60) { //时间间隔小于60秒
            // Example: a code sent 20 s ago gives timeSpan 20, so the range emits 21 through 60,
            // one value per second starting at once; the label runs from 39s down to 1s, and the
            // value 60 restores the button. bindToLifecycle ends the timer along with the
            // fragment.
            Observable.intervalRange(timeSpan + 1, 60 - timeSpan, 0, 1, TimeUnit.SECONDS)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(along -> {
                        updateCountdown(along);
                    });
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each change rewrites only the box for the newest character and blanks the box after it,
        // so deleting clears the boxes from right to left.
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Submit is enabled only from four characters on, and exactly three turns it off
                // again, so removing the fourth character disables it.
                if (editable.toString().length() > 3) {
                    binding.btnSubmit.setEnabled(true);
                    binding.tvCode4.setText(String.valueOf(editable.toString().charAt(3)));
                } else if (editable.toString().length() > 2) {
                    binding.btnSubmit.setEnabled(false);
                    binding.tvCode3.setText(String.valueOf(editable.toString().charAt(2)));
                    binding.tvCode4.setText("");
                } else if (editable.toString().length() > 1) {
                    binding.tvCode2.setText(String.valueOf(editable.toString().charAt(1)));
                    binding.tvCode3.setText("");
                } else if (editable.toString().length() > 0) {
                    binding.tvCode1.setText(String.valueOf(editable.toString().charAt(0)));
                    binding.tvCode2.setText("");
                } else {
                    binding.tvCode1.setText("");
                }
            }
        });

        binding.tvService.setOnClickListener(v -> {
            openActivity(ActivityChat.class);
        });

        //重新获取
        binding.tvSendCode.setOnClickListener(v -> {
            LoginData data = JSON.parseObject(getArguments().getString("key_data"), LoginData.class);
            // Accepts exactly 11 digits beginning with 1; an empty phone and a malformed one get
            // different toasts.
            if (!TextUtils.isEmpty(data.getPhone()) && data.getPhone().matches("^[1][0-9]{10}$")) {
                presenter.sendCode(new SendBase<>(data.getPhone())); //发送验证码
            } else if (!TextUtils.isEmpty(data.getPhone())) {
                showToast("请输入正确的手机号码");
            } else {
                showToast("请输入手机号码");
            }
        });

        binding.btnSubmit.setOnClickListener(v -> {
            onSubmitClick(v);
        });
    }

    /**
     *  发送验证码成功
     * */
    @Override
    public void onCodeSent(String data) {
        showSuccessToast("验证码已发送");
        // Recording the send time lets initData resume this countdown if the screen is rebuilt
        // within a minute.
        SpUtils.put(activity, "SP_KEY_LAST_SEND_SMS_TIME", System.currentTimeMillis());
        // Emits 1 through 60 once per second, starting immediately; updateRetryCountdown shows 59s
        // down to 1s and re-enables the button on 60.
        Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(along -> {
                    updateRetryCountdown(along);
                });
    }

    @Override
    public void showLogin(LoginData data) {
        showSuccessToast("登陆成功，开始学习吧");
        //存储登录信息 (the password is not kept)
        data.setPassword(null);
        // The login flag, the whole LoginData as JSON and the user name are stored under separate
        // keys; the user name also becomes the push alias below.
        SpUtils.put(activity, "sp_key_islogin", true);
        SpUtils.put(activity, "sp_key_login_data", JSON.toJSONString(data));
        //存储帐号
        SpUtils.put(activity, "sp_key_account", data.getUserName());
        CommonUtils.setUserId(data.getId());

        //设置别名
        PushAgent.getInstance(activity).setAlias(data.getUserName(), "android", (b, s) -> {
            onAliasSet(b, s);
        });
        EventBus.getInstance().post(5, true);//发送登陆成功通知
        // Finishing the host activity closes the whole login flow, not only this fragment.
        getActivity().finish();
    }

    public static void onAliasSet(boolean success, String msg) {

    }

    /**
     * 更新倒计时
     *
     * @param along 已经过的秒数
     */
    private void updateCountdown(Long along) throws Exception {
        LogUtils.debug("along=" + along);
        // With along as elapsed seconds, 60 − along is the time left, so 15 shows "45s"; from 60
        // on, the button is usable again.
        if (along < 60) { //小于60秒
            binding.tvSendCode.setEnabled(false);
            binding.tvSendCode.setText(String.format("%ds重新发送", 60 - along));
            binding.tvSendCode.setTextColor(getResources().getColor(R.color.red_disable));
        } else {
            binding.tvSendCode.setEnabled(true);
            binding.tvSendCode.setText("发送验证码");
            binding.tvSendCode.setTextColor(getResources().getColor(com.education.qihuivideo.R.color.text_red));
        }
    }

    private void updateRetryCountdown(Long along) throws Exception {
        // The range ends at 60, so only its final emission restores the button.
        if (along != 60) {
            binding.tvSendCode.setEnabled(false);
            binding.tvSendCode.setText(String.format("%ds重试", 60 - along));
            binding.tvSendCode.setTextColor(getResources().getColor(R.color.red_disable));
        } else {
            binding.tvSendCode.setEnabled(true);
            binding.tvSendCode.setText("发送验证码");
            binding.tvSendCode.setTextColor(getResources().getColor(com.education.qihuivideo.R.color.text_red));
        }
    }

    /**
     * 登录
     */
    private void onSubmitClick(View view) {
        // Only emptiness is checked here; the four-character rule comes from the submit button's
        // enabled state.
        if (TextUtils.isEmpty(binding.etCode.getText().toString().trim())) {
            showToast("请输入验证码");
            return;
        }
        login();
    }

    public final void login() {
        LoginData data = JSON.parseObject(getArguments().getString("key_data"), LoginData.class);
        // Any login type other than 5 binds the account identified by platformId to the phone,
        // sending the trimmed code as captcha and the phone as user name.
        if (data.getLoginType() != 5) {
            JSONObject object = new JSONObject();
            object.put("openId", data.getPlatformId());
            object.put("avatar", data.getAvatar());
            object.put("nickName", data.getNickName());
            object.put("phone", data.getPhone());
            object.put("type", data.getLoginType());
            object.put("captcha", binding.etCode.getText().toString().trim());
            object.put("userName", data.getPhone());
            object.put("appuid", data.getPlatformId());
            presenter.bindLogin(new SendBase<>(object));
        } else {
            // For type 5 no request is made here: the phone and code go to SmsLoginFragment under
            // "key_data" and "key_obj", and the host must be an ActivityUserLogin or the casts
            // throw.
            Bundle bundle = new Bundle();
            bundle.putString("key_data", data.getPhone());
            bundle.putString("key_obj", binding.etCode.getText().toString().trim());
            ((ActivityUserLogin) getActivity()).setCurrentFragmentTag(SmsLoginFragment.class.getCanonicalName());
            ((ActivityUserLogin) getActivity()).switchFragment(this, SmsLoginFragment.newInstance(bundle));
        }
    }

}
