/*
 * Binds a phone number to the logged-in account. Tapping the countdown checks a locally drawn
 * image captcha and the phone, then asks the presenter to send an SMS code; success is reported in
 * onCodeSent. The commit button sends the phone, the SMS code and the account id through
 * bindPhone. On success the cached login data takes the new phone and is saved back as JSON.
 */
package app.course;

import app.callback.PhoneBindPresenter;
import app.callback.PhoneBindView;
import app.presenter.PhoneBindPresenterImpl;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.education.qihuivideo.R;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.bean.SendBase;

import databinding.FragmentPhoneBindBinding;

import base.BaseFragment;

import captcha.CaptchaGenerator;

import user.UserManager;
import util.SpUtils;

public class PhoneBindFragment extends BaseFragment<FragmentPhoneBindBinding, PhoneBindPresenter> implements PhoneBindView, View.OnClickListener{

    /**
     * Holds the current image captcha. refreshCaptcha replaces it, so typed text is checked
     * against the latest image.
     */
    public CaptchaGenerator captchaHelper;

    @Override
    public PhoneBindPresenter createPresenter() {
        return new PhoneBindPresenterImpl(this);
    }

    public static PhoneBindFragment newInstance() {

        Bundle args = new Bundle();
        PhoneBindFragment fragment = new PhoneBindFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.edit_phoneb;
    }
    @Override
    public String getTitle() {
        return null;
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        refreshCaptcha();
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        binding.commitButton.setOnClickListener(this);
        binding.countdownView.setOnClickListener(this);
        binding.captchaImage.setOnClickListener(this);
    }

	@Override
	public void onCodeSent(String data) {
		showToast("验证码发送成功");
	}

    @Override
    public void onClick(View v) {
        // The phone is read once and used by both the commit branch and the send-code branch.
        String phone = binding.phoneEdit.getText().toString().trim();
        if(v.getId() == com.quaberio.kjjl.R.id.btnCommit){
            if(TextUtils.isEmpty(phone)){
                showToast("手机号不能为空");
                return;
            }

            String code = binding.captchaEdit.getText().toString().trim();
            if(TextUtils.isEmpty(code)){
                showToast("验证码不能为空");
                return;
            }

            submitPhoneBinding();
        }else if(v.getId() == R.id.img_code){
            refreshCaptcha();
        }else if(v.getId() == R.id.cv_register_countdown){
            String captcha = binding.imageCodeEdit.getText().toString().trim();
            if(TextUtils.isEmpty(captcha)){
                // Each failed check resets the countdown so the button can be tapped again.
                binding.countdownView.reset();
                showToast("图形验证码不能为空");
                return;
            }

            // The comparison ignores case, so lowercase input matches. A wrong entry also draws a
            // new captcha.
            if(!captchaHelper.getCode().equalsIgnoreCase(binding.imageCodeEdit.getText().toString().trim())){
                binding.countdownView.reset();
                showToast("图形验证码错误");
                refreshCaptcha();
                return;
            }

            if(TextUtils.isEmpty(phone)){
                binding.countdownView.reset();
                showToast("手机号不能为空");
                return;
            }

            presenter.sendPhoneCode(new SendBase<>(phone));
        }
    }

	/**
	 * 请求手机号验证
	 */
	public final void submitPhoneBinding() {
	    // Sends the SMS code under the key captcha, together with the phone and the logged-in
	    // account's id.
	    JSONObject cond = new JSONObject();
	    cond.put("captcha", binding.captchaEdit.getText().toString().trim());
	    cond.put("phone",  binding.phoneEdit.getText().toString().trim());
	    cond.put("accountId", UserManager.getLoginData().getId());
	    SendBase<JSONObject> params = new SendBase<>(cond);
	    presenter.bindPhone(params);
	}

	@Override
	public void onSuccess(String result) {
		// Updates the phone on the stored login data and writes it to SharedPreferences as JSON
		// under sp_key_login_data.
		LoginData data = UserManager.getLoginData();
		data.setPhone(binding.phoneEdit.getText().toString().trim());
		SpUtils.put(context, "sp_key_login_data", JSON.toJSONString(data));
	}

    public final void refreshCaptcha() {
        // Each call makes a new code and bitmap, so the previous code no longer matches.
        captchaHelper = CaptchaGenerator.create();
        Bitmap bitmap = captchaHelper.getBitmap();
        binding.captchaImage.setImageBitmap(bitmap);
    }
}
