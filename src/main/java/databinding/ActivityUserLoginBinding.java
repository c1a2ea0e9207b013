/*
 * Holds the login screen's views: the layoutLogin LinearLayout, account and password fields, a
 * login button, two TextViews for code login and forgotten password, and the FrameLayout
 * fl_content. Every field is final and assigned once, by id, in the constructor. Input handling
 * and switching between layoutLogin and fl_content belong to the owner, since nothing here sets
 * listeners or visibility.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout activity_user_login.
 */
public class ActivityUserLoginBinding extends ViewDataBinding {
    public final LinearLayout layoutLogin;
    public final EditText etAccount;
    public final EditText etPassword;
    public final Button btnLogin;
    public final TextView tvCodeLogin;
    public final TextView tvForgetPwd;
    public final FrameLayout flContent;

    public ActivityUserLoginBinding(View root) {
        super(root);
        layoutLogin = root.findViewById(R.id.layoutLogin);
        etAccount = root.findViewById(R.id.etAccount);
        etPassword = root.findViewById(R.id.etPassword);
        btnLogin = root.findViewById(R.id.btnLogin);
        tvCodeLogin = root.findViewById(R.id.tvCodeLogin);
        tvForgetPwd = root.findViewById(R.id.tvForgetPwd);
        flContent = root.findViewById(R.id.fl_content);
    }
}
