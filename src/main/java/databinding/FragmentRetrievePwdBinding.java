/*
 * Binds a password-reset form: phone, code, new password and confirmation fields, a get-code label
 * and a reset button, all found by id at construction.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_retrieve_pwd.
 */
public class FragmentRetrievePwdBinding extends ViewDataBinding {
    public final EditText etPhone;
    public final EditText etCode;
    public final TextView tvGetCode;
    public final EditText etPassword;
    public final EditText etConfirmPassword;
    public final Button btnReset;

    public FragmentRetrievePwdBinding(View root) {
        super(root);
        etPhone = root.findViewById(R.id.etPhone);
        etCode = root.findViewById(R.id.etCode);
        tvGetCode = root.findViewById(R.id.tvGetCode);
        // The two password fields are separate views; comparing them is left to the code using
        // this binding.
        etPassword = root.findViewById(R.id.etPassword);
        etConfirmPassword = root.findViewById(R.id.etConfirmPassword);
        btnReset = root.findViewById(R.id.btnReset);
    }
}
