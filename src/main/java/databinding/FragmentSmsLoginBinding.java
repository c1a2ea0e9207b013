/*
 * Holds an SMS login form's phone label, code field, send-code label and login button, each found
 * by id when the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_sms_login.
 */
public class FragmentSmsLoginBinding extends ViewDataBinding {
    public final TextView tvPhone;
    public final EditText etCode;
    public final TextView tvSendCode;
    public final Button btnLogin;

    public FragmentSmsLoginBinding(View root) {
        super(root);
        tvPhone = root.findViewById(R.id.tvPhone);
        etCode = root.findViewById(R.id.etCode);
        tvSendCode = root.findViewById(R.id.tvSendCode);
        btnLogin = root.findViewById(R.id.btnLogin);
    }
}
