/*
 * Wires the password login, the SMS link and the forgotten-password link, then stacks the first
 * page that key_type asks for. onFragmentsChanged decides what shows: the account and password
 * layout when the stack is empty, and the fragment container otherwise. An instance opened for a
 * single page finishes instead once that page is gone. The forgotten-password link starts another
 * instance of this activity with PAGE_RETRIEVE_PWD rather than stacking a fragment here. A login
 * reported through onLoginSuccess or onLoginResult saves the login data, sets the push alias,
 * posts event 5 and finishes.
 */
package com.zx.zxjy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.callback.LoginView;
import app.course.CheckCodeFragment;
import app.course.PhoneBindFragment;
import app.course.RegisterFragment;
import app.course.RetrievePwdFragment;
import app.presenter.LoginPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityApp;
import com.tianhuaedu.app.common.bean.LoginData;
import com.umeng.message.PushAgent;
import com.zx.zxjy.bean.SendBase;

import java.util.ArrayList;

import bus.EventBus;
import databinding.ActivityUserLoginBinding;
import login.OneKeyLogin;
import login.ThirdPartyLogin;
import util.CommonUtils;
import util.SpUtils;

/**
 * The login screen, where forced logouts and login gates lead. It opens on the SMS sign-in
 * (RegisterFragment → CheckCodeFragment → SmsLoginFragment); under the stacked pages is its own
 * login page (account and password). With the extra "key_type" it shows one account page instead
 * (PAGE_RETRIEVE_PWD, PAGE_PHONE_BIND) and closes with it.
 */
@Route(path = "/app/activityLogin")
public class ActivityUserLogin extends ActivityApp<ActivityUserLoginBinding, LoginPresenter> implements LoginView {
    /**
     * An unknown key_type opens the SMS page like PAGE_LOGIN but, not being PAGE_LOGIN, closes
     * once that page is removed.
     */
    public static final int PAGE_LOGIN = 0;
    public static final int PAGE_RETRIEVE_PWD = 1;
    public static final int PAGE_PHONE_BIND = 2;
    private int pageType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getIntent().getIntExtra("key_type", PAGE_LOGIN);
        binding.btnLogin.setOnClickListener(v -> passwordLogin());
        binding.tvCodeLogin.setOnClickListener(v -> addFragment(null, RegisterFragment.newInstance(new Bundle())));
        binding.tvForgetPwd.setOnClickListener(v -> {
            Bundle extras = new Bundle();
            extras.putInt("key_type", PAGE_RETRIEVE_PWD);
            openActivityWithBundle(ActivityUserLogin.class, extras);
        });
        if (pageType == PAGE_RETRIEVE_PWD) {
            addFragment(null, RetrievePwdFragment.newInstance(new Bundle()));
        } else if (pageType == PAGE_PHONE_BIND) {
            addFragment(null, PhoneBindFragment.newInstance());
        } else {
            addFragment(null, RegisterFragment.newInstance(new Bundle()));
        }
    }

    /** The login page shows when no page is stacked on it; a single account page closes instead. */
    @Override
    public void onFragmentsChanged() {
        boolean empty = fragments.isEmpty();
        // Checked before the visibility swap, so a single-page instance closes without showing the
        // login layout.
        if (empty && pageType != PAGE_LOGIN) {
            finish();
            return;
        }
        binding.layoutLogin.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.flContent.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** Closes the stacked pages, showing the account and password login. */
    public void showLoginPage() {
        // A copy of fragments is iterated so that removeFragment changing the list cannot upset
        // the loop.
        for (Fragment fragment : new ArrayList<>(fragments)) removeFragment(fragment.getTag());
    }

    public void startOneKeyLogin() {
        // showToast is passed as the callback, so any text the one-key login hands back appears as
        // a toast.
        OneKeyLogin.login(this, this::showToast);
    }

    public void startThirdPartyLogin() {
        ThirdPartyLogin.authorize(this, this::showToast);
    }

    private void passwordLogin() {
        // The account is trimmed but the password is not, so spaces in a password are sent as
        // typed; if either field is empty, a prompt shows and nothing is sent.
        String account = binding.etAccount.getText().toString().trim();
        String password = binding.etPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        JSONObject params = new JSONObject();
        params.put("userName", account);
        params.put("password", password);
        presenter.passwordLogin(new SendBase<>(params));
    }

    /** Stores the login (not its password) as CheckCodeFragment does, tells the screens (event 5) and closes. */
    @Override
    public void onLoginSuccess(LoginData data) {
        showToast("登陆成功，开始学习吧");
        // Cleared before toJSONString, so the stored login data holds no password.
        data.setPassword(null);
        SpUtils.put(context, "sp_key_islogin", true);
        SpUtils.put(context, "sp_key_login_data", JSON.toJSONString(data));
        SpUtils.put(context, "sp_key_account", data.getUserName());
        CommonUtils.setUserId(data.getId());
        // The push alias is the user name under alias type "android"; the outcome goes to
        // CheckCodeFragment.onAliasSet.
        PushAgent.getInstance(context).setAlias(data.getUserName(), "android", CheckCodeFragment::onAliasSet);
        EventBus.getInstance().post(5, true);
        finish();
    }

    @Override
    public void onLoginResult(LoginData data) {
        // Handled exactly as a successful login.
        onLoginSuccess(data);
    }

    @Override
    public void onLoginFailure(LoginData data) {
        showToast("登录失败");
    }
}
