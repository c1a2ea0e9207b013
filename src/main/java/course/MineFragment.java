/*
 * Builds the mine tab: a list of function rows whose clicks run actions kept in a parallel list,
 * plus a header that switches between the user and a login prompt. The header is refreshed on
 * every resume and whenever the tab is shown again. Logout ends the app login and the chat
 * session, then posts bus event 5, the event the home tab reloads its lives on.
 */
package course;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.education.qihuivideo.R;
import com.hyphenate.chat.EMClient;
import com.tianhuaedu.app.common.bean.LoginData;
import com.zx.zxjy.activity.ActivityCamp;
import com.zx.zxjy.activity.ActivityClasses;
import com.zx.zxjy.activity.ActivityCourseCdkey;
import com.zx.zxjy.activity.ActivityDownLoadCenter;
import com.zx.zxjy.activity.ActivityMain;
import com.zx.zxjy.activity.ActivityOrder;
import com.zx.zxjy.activity.ActivitySimpleList;
import com.zx.zxjy.activity.ActivityUserLogin;
import com.zx.zxjy.bean.MineFunc;

import java.util.ArrayList;
import java.util.List;

import app.course.CampListFragment;
import app.course.ClassListFragment;
import app.course.FeedbackListFragment;
import app.ui.adapter.MineFuncAdapter;
import base.BaseFragment;
import bus.EventBus;
import databinding.FragmentMineBinding;
import fa.ChatMessageWrapper;
import mvp.EmptyPresenter;
import user.UserManager;
import util.CommonUtils;

/**
 * The mine tab of the main screen: the user (or the login prompt), the user's own screens and
 * logout.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, EmptyPresenter> {
    /**
     * Built once in initView from the rows that add collects.
     */
    public MineFuncAdapter adapter;
    /** What each row of the list opens; null for title rows. */
    private final List<Runnable> actions = new ArrayList<>();

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both buttons sit outside the list; showUser decides which one shows.
        binding.btnLogin.setOnClickListener(v -> openActivity(ActivityUserLogin.class));
        binding.btnLogout.setOnClickListener(v -> logout());
        // Each add call appends one row and one action at the same index, so a row's position
        // picks its action.
        List<MultiItemEntity> rows = new ArrayList<>();
        add(rows, R.string.mine_title_study, null);
        add(rows, R.string.mine_orders, () -> openActivity(ActivityOrder.class));
        add(rows, R.string.mine_exchange, () -> openActivity(ActivityCourseCdkey.class));
        add(rows, R.string.mine_camps, () -> startActivity(new Intent(activity, ActivityCamp.class)
                .putExtra("key_type", CampListFragment.class.getCanonicalName())));
        add(rows, R.string.mine_classes, () -> startActivity(new Intent(activity, ActivityClasses.class)
                .putExtra("key_type", ClassListFragment.class.getCanonicalName())));
        add(rows, R.string.mine_download, () -> openActivity(ActivityDownLoadCenter.class));
        add(rows, R.string.mine_feedback, () -> startActivity(new Intent(activity, ActivitySimpleList.class)
                .putExtra("key_type", FeedbackListFragment.class.getCanonicalName())));
        add(rows, R.string.mine_title_account, null);
        add(rows, R.string.mine_phone_bind, () -> startActivity(new Intent(activity, ActivityUserLogin.class)
                .putExtra("key_type", ActivityUserLogin.PAGE_PHONE_BIND)));
        add(rows, R.string.mine_password, () -> startActivity(new Intent(activity, ActivityUserLogin.class)
                .putExtra("key_type", ActivityUserLogin.PAGE_RETRIEVE_PWD)));
        // Casts the host to ActivityMain, so this row only works inside that activity.
        add(rows, R.string.mine_version, () -> ((ActivityMain) activity).requestAppVersion(true));
        // the closing title row is the list's bottom gap
        add(rows, 0, null);
        adapter = new MineFuncAdapter(rows);
        // Positions come straight from the adapter; a null action, as on title rows, makes the
        // click do nothing.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (actions.get(position) != null) actions.get(position).run();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
    }

    /** Clears the login, ends the chat session and tells the app as a login does (event 5). */
    private void logout() {
        ((ActivityMain) activity).forceLogout(getString(R.string.mine_logout_done));
        // Runs after the app's own logout so the chat SDK session ends too.
        EMClient.getInstance().logout(true);
        // Posts true on event 5; the home tab's subscriber reloads its lives on it and ignores the
        // value.
        EventBus.getInstance().post(5, true);
    }

    private void add(List<MultiItemEntity> rows, int name, Runnable action) {
        // Name 0 stands for no text and gives a row with an empty label; every row gets the same
        // icon.
        ChatMessageWrapper<MineFunc> row = new ChatMessageWrapper<>(
                new MineFunc(name == 0 ? "" : getString(name), R.drawable.ic_mine_func));
        // Type 10 marks a title row; rows with an action keep the wrapper's default type.
        if (action == null) row.setItemType(10);
        rows.add(row);
        actions.add(action);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header each time the tab resumes, e.g. on return from the login screen.
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not resume it, so the header is refreshed here too.
        if (!hidden) showUser();
    }

    /** Logged in: the user, the functions and logout; otherwise the login prompt. */
    private void showUser() {
        boolean login = CommonUtils.isLogin(activity);
        // Every view follows the one login flag, so exactly one of the prompt and the user block
        // shows.
        binding.llNotLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        binding.llUser.setVisibility(login ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(login ? View.VISIBLE : View.GONE);
        binding.btnLogout.setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            LoginData user = UserManager.getLoginData();
            // Falls back to the user name when the nickname is empty or null.
            binding.tvName.setText(TextUtils.isEmpty(user.getNickName()) ? user.getUserName() : user.getNickName());
            binding.tvPhone.setText(user.getPhone());
        }
    }
}
