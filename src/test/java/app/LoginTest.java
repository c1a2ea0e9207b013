/*
 * Drives the login screens end to end under Robolectric: SMS-code login, password login, password
 * reset, phone binding, registration checks, third-party code checks and recovery from a forced
 * logout. Each test opens a login page or the main screen, types into view-binding fields, clicks,
 * and then waits for the toast, activity finish or stored login data that `AppServer` answers
 * produce. The helpers above the tests either seed a logged-in session straight into preferences
 * or fill and submit the password form. Tests that read `UserManager.getLoginData()` depend on a
 * login having finished first, which is why they wait for `isFinishing`.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityWeb;
import com.tianhuaedu.app.common.bean.LoginData;
import com.hyphenate.chat.EMClient;
import com.zx.zxjy.activity.ActivityMain;
import com.zx.zxjy.activity.ActivityUserLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.course.CheckCodeFragment;
import app.course.LearnRecordFragment;
import app.course.PhoneBindFragment;
import app.course.RegisterFragment;
import app.course.RetrievePwdFragment;
import app.course.SmsLoginFragment;
import server.AppServer;
import user.UserManager;
import util.CommonUtils;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    /**
     * Starts the login activity with the page constant under "key_type", which chooses the first
     * page shown, and returns the created activity.
     */
    private static ActivityUserLogin open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityUserLogin.class).putExtra("key_type", page);
        return launch(ActivityUserLogin.class, intent).get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T top(ActivityUserLogin login) {
        // The cast is unchecked, so the type a caller assigns to decides `T`. If the top fragment
        // is of another class, the `ClassCastException` is thrown at the caller's assignment, not
        // here.
        return (T) login.topFragment();
    }

    private static void type(TextView field, String text) {
        // `setText` fires the field's text watchers as typing would, which the register test
        // relies on when a short number disables the next button.
        field.setText(text);
    }

    private static void waitToast(String text) {
        // Only the latest toast is compared, so a later toast covering the awaited one makes this
        // wait fail.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Writes a logged-in session into preferences without going through any login screen, with an
     * IM token of "im_" plus the id; the tests then check it through `CommonUtils.isLogin` and
     * `UserManager`.
     */
    private static void logIn(String id, String phone) {
        LoginData data = new LoginData();
        data.setId(id);
        data.setUserName(phone);
        data.setPhone(phone);
        data.setImToken("im_" + id);
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_islogin", true);
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_login_data", JSON.toJSONString(data));
    }

    private static ActivityMain launchMain() {
        // With a subject id stored, the main screen does not send the user to the subject choice
        // on start (see `MainScreenTest`).
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_key_subject_id", "11");
        ActivityMain main = launch(ActivityMain.class, null).get();
        // Gives the main screen's start-up requests time to answer before the test touches it.
        idleFor(300);
        return main;
    }

    /** Password login on the login page. */
    private static void passwordLogin(ActivityUserLogin login, String account, String password) {
        // Fills both fields before clicking, so the click submits the pair typed here.
        type(login.binding.etAccount, account);
        type(login.binding.etPassword, password);
        login.binding.btnLogin.performClick();
    }

    @Test
    public void smsCodeLoginRefusesAWrongCodeThenLogsInAndTheCourseTabShowsTheUsersRecords() {
        ActivityMain main = launchMain();
        main.binding.llMyCourse.performClick();
        idleFor(300);
        LearnRecordFragment course = (LearnRecordFragment) main.courseFragment;
        // Without a login the course list shows its empty view, and that view carries the login
        // button.
        course.adapter.getEmptyView().findViewById(R.id.btnLogin).performClick();
        ActivityUserLogin login = started(ActivityUserLogin.class);

        RegisterFragment register = top(login);
        type(register.binding.etPhone, "13800000000");
        register.binding.cbAgreement.setChecked(true);
        register.binding.btnNext.performClick();
        // The next step replaces the register fragment only after the code request answers, so
        // `top` would still return the register page without this wait.
        waitFor(() -> login.topFragment() instanceof CheckCodeFragment);
        // Reads the code the test server issued for this phone, so the test never has to guess it.
        String code = AppServer.lastSmsCode("13800000000");
        CheckCodeFragment check = top(login);
        // The confirmation hides the middle four digits: 13800000000 is shown as "+86 138 ****
        // 0000".
        assertEquals("验证码已发送至 +86 138 **** 0000", check.binding.tvPhone.getText().toString());
        assertFalse("resend waits 60 s", check.binding.tvSendCode.isEnabled());

        // Picks a code that always differs from the real one: if the server sent "1111" the test
        // types "2222", otherwise "1111".
        type(check.binding.etCode, code.equals("1111") ? "2222" : "1111");
        check.binding.btnSubmit.performClick();
        // After the refused submit the top fragment is the SMS login page, where the test types
        // the code again.
        SmsLoginFragment sms = top(login);
        waitToast("验证码错误");
        assertFalse(CommonUtils.isLogin(login));

        type(sms.binding.etCode, code);
        sms.binding.btnLogin.performClick();
        waitFor(login::isFinishing);
        assertEquals("13800000000", UserManager.getLoginData().getPhone());
        // A login made this way stores login type 5, while the third-party path below keeps the 2
        // it was given.
        assertEquals(5, UserManager.getLoginData().getLoginType());
        // The course tab refreshes after login on its own and shows the user's three records, with
        // 455 as the total in its header.
        waitFor(() -> course.adapter.getData().size() == 3);
        assertEquals("考前直播串讲", course.adapter.getItem(0).getCoursesName());
        waitFor(() -> "455".equals(course.header.tvTotalMinutes.getText().toString()));
    }

    @Test
    public void accountAndPasswordLoginRefusesAWrongPassword() {
        // On `PAGE_LOGIN` the register fragment shows first, and its login link switches to the
        // password form.
        ActivityUserLogin login = open(ActivityUserLogin.PAGE_LOGIN);
        ((RegisterFragment) top(login)).binding.tvLogin.performClick();
        // The switch removes the fragment instead of stacking another one, leaving the activity's
        // own login layout visible.
        assertNull(login.topFragment());
        assertEquals(View.VISIBLE, login.binding.layoutLogin.getVisibility());

        passwordLogin(login, "zhangli", "pass999");
        waitToast("密码错误");
        // A refused password keeps the screen open so the user can try again.
        assertFalse(login.isFinishing());
        passwordLogin(login, "zhangli", "pass888");
        waitFor(login::isFinishing);
        assertEquals("10002", UserManager.getLoginData().getId());
        // Only the account name is remembered. The password preference stays empty and the stored
        // login JSON never contains it.
        assertEquals("zhangli", SpUtils.get(login, "sp_key_account", ""));
        assertEquals("", SpUtils.get(login, "sp_key_password", ""));
        assertFalse(SpUtils.get(login, "sp_key_login_data", "").toString().contains("pass888"));
    }

    @Test
    public void forgottenPasswordIsResetThenLogsInWithTheNewOne() {
        ActivityUserLogin login = open(ActivityUserLogin.PAGE_LOGIN);
        login.showLoginPage();
        login.binding.tvForgetPwd.performClick();
        // "Forgot password" starts a second login activity for the reset page, while `login` stays
        // underneath for the later login.
        ActivityUserLogin reset = started(ActivityUserLogin.class);
        RetrievePwdFragment page = top(reset);
        type(page.binding.etPhone, "13800000000");
        page.binding.tvGetCode.performClick();
        waitToast("验证码已发送");
        type(page.binding.etCode, AppServer.lastSmsCode("13800000000"));
        type(page.binding.etPassword, "newpw1");
        type(page.binding.etConfirmPassword, "newpw1");
        page.binding.btnReset.performClick();
        // A successful reset answers with a prompt dialog, and confirming it finishes the reset
        // activity.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof prompt.PromptDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_confirm).performClick();
        assertTrue(reset.isFinishing());

        // The old password "abc123" is refused after the reset, which shows the server really
        // changed it.
        passwordLogin(login, "13800000000", "abc123");
        waitToast("密码错误");
        passwordLogin(login, "13800000000", "newpw1");
        waitFor(login::isFinishing);
        assertTrue(CommonUtils.isLogin(login));
    }

    @Test
    public void phoneIsBoundWithImageCaptchaAndSmsCode() {
        // Binding needs a logged-in user, so a session is seeded before the bind page opens.
        logIn("10002", "13900000000");
        PhoneBindFragment bind = top(open(ActivityUserLogin.PAGE_PHONE_BIND));
        type(bind.binding.phoneEdit, "13700000009");
        type(bind.binding.imageCodeEdit, "????");
        // With a wrong image captcha the send click is refused on the spot, and no SMS request is
        // made.
        bind.binding.countdownView.performClick();
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue("refused sends reset the countdown", bind.binding.countdownView.isEnabled());

        // The captcha is typed in lower case, so the test expects the check to ignore letter case.
        type(bind.binding.imageCodeEdit, bind.captchaHelper.getCode().toLowerCase());
        bind.binding.countdownView.performClick();
        waitToast("验证码发送成功");
        assertFalse(bind.binding.countdownView.isEnabled());
        type(bind.binding.captchaEdit, AppServer.lastSmsCode("13700000009"));
        bind.binding.commitButton.performClick();
        // Binding replaces only the phone in the stored login data; the user id stays "10002".
        waitFor(() -> "13700000009".equals(UserManager.getLoginData().getPhone()));
        assertEquals("10002", UserManager.getLoginData().getId());
    }

    @Test
    public void forcedLogoutLandsOnLoginAndLoggingInAgainGoesOn() {
        logIn("10001", "13800000000");
        ActivityMain main = launchMain();
        // Disconnect code 206 is one the main screen treats as a kick. It clears the session and
        // opens the login screen on its register page.
        EMClient.getInstance().notifyDisconnected(206);
        assertFalse(CommonUtils.isLogin(main));
        ActivityUserLogin login = started(ActivityUserLogin.class);
        assertTrue(login.topFragment() instanceof RegisterFragment);
        login.showLoginPage();
        passwordLogin(login, "13800000000", "abc123");
        waitFor(login::isFinishing);
        // The main screen survives the kick, and a new login makes it logged in again without a
        // restart.
        assertTrue(CommonUtils.isLogin(main));
        assertFalse(main.isFinishing());
    }

    @Test
    public void registerChecksAgreementPhoneAndOpensTheAgreement() {
        RegisterFragment register = top(open(ActivityUserLogin.PAGE_LOGIN));
        for (View v : new View[]{register.binding.btnNext, register.binding.tvOneKeyLogin, register.binding.tvThirdPartyLogin}) {
            // Clears earlier toasts so each assertion sees the toast raised by that one click.
            ShadowToast.reset();
            v.performClick();
            assertEquals("请阅读并勾选协议.", ShadowToast.getTextOfLatestToast());
        }
        register.binding.cbAgreement.setChecked(true);
        register.binding.btnNext.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Seven digits are too short for a phone number, so the next button turns disabled while
        // clicking it still shows the format toast.
        type(register.binding.etPhone, "1380000");
        assertFalse(register.binding.btnNext.isEnabled());
        register.binding.btnNext.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        register.binding.tvOneKeyLogin.performClick();
        assertEquals("本机号码一键登录不可用，请使用验证码登录", ShadowToast.getTextOfLatestToast());

        TextView agreement = register.binding.tvAgreement;
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[1].onClick(agreement);
        // Clicking the agreement text's second clickable span opens the web screen on the privacy
        // page.
        ActivityWeb web = started(ActivityWeb.class);
        assertEquals(AppServer.BASE + "/files/privacy.html", shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void checkCodeOfAThirdPartyTypeBindsTheLoginAndShowsServerErrors() {
        ActivityUserLogin login = open(ActivityUserLogin.PAGE_LOGIN);
        // Builds third-party login data as JSON under "key_data", the form in which
        // `CheckCodeFragment.newInstance` takes it, so the code page can be reached without the
        // register flow.
        LoginData platform = new LoginData();
        platform.setPhone("13700000002");
        platform.setPlatformId("wx_open_1");
        platform.setNickName("微信用户");
        platform.setLoginType(2);
        android.os.Bundle args = new android.os.Bundle();
        args.putString("key_data", JSON.toJSONString(platform));
        login.addFragment(null, CheckCodeFragment.newInstance(args));
        // Runs pending main-thread work so the fragment is attached before `top` reads it.
        idleFor(0);
        CheckCodeFragment check = top(login);
        check.binding.tvSendCode.performClick();
        waitToast("验证码已发送");
        idleFor(100);
        // 100 ms after sending, the test expects the resend label to show "59s".
        assertEquals("59s重试", check.binding.tvSendCode.getText().toString());

        String code = AppServer.lastSmsCode("13700000002");
        type(check.binding.etCode, code.equals("1111") ? "2222" : "1111");
        check.binding.btnSubmit.performClick();
        waitToast("验证码错误");
        type(check.binding.etCode, code);
        check.binding.btnSubmit.performClick();
        waitFor(login::isFinishing);
        // The confirmed login keeps the platform id and login type 2 from the data the fragment
        // was given.
        assertEquals("wx_open_1", UserManager.getLoginData().getPlatformId());
        assertEquals(2, UserManager.getLoginData().getLoginType());
    }

    @Test
    public void resetChecksPasswordsAndShowsServerErrors() {
        // The empty-phone and password-mismatch checks are made on the page itself, before any
        // request. The wrong code "1234" is refused by the server.
        RetrievePwdFragment page = top(open(ActivityUserLogin.PAGE_RETRIEVE_PWD));
        page.binding.btnReset.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(page.binding.etPhone, "13800000000");
        type(page.binding.etCode, "1234");
        type(page.binding.etPassword, "newpw1");
        type(page.binding.etConfirmPassword, "newpw2");
        page.binding.btnReset.performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(page.binding.etConfirmPassword, "newpw1");
        page.binding.btnReset.performClick();
        waitToast("验证码错误");

        type(page.binding.etPhone, "13700000003");
        // An unregistered number is refused by the server, and the get-code button stays enabled
        // so no countdown starts.
        page.binding.tvGetCode.performClick();
        waitToast("该手机号未注册");
        assertTrue(page.binding.tvGetCode.isEnabled());
    }
}
