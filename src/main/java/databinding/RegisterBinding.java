/*
 * Binds a sign-up screen: a phone field, a next button, an agreement checkbox with its text, and
 * three alternative login links, all found by id.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_register.
 */
public class RegisterBinding extends ViewDataBinding {
    public final EditText etPhone;
    public final Button btnNext;
    /**
     * cbAgreement is a CheckBox, so its checked state can be read with isChecked before acting on
     * btnNext.
     */
    public final CheckBox cbAgreement;
    public final TextView tvAgreement;
    public final TextView tvLogin;
    public final TextView tvOneKeyLogin;
    public final TextView tvThirdPartyLogin;

    public RegisterBinding(View root) {
        super(root);
        etPhone = root.findViewById(R.id.etPhone);
        btnNext = root.findViewById(R.id.btnNext);
        cbAgreement = root.findViewById(R.id.cbAgreement);
        tvAgreement = root.findViewById(R.id.tvAgreement);
        tvLogin = root.findViewById(R.id.tvLogin);
        tvOneKeyLogin = root.findViewById(R.id.tvOneKeyLogin);
        tvThirdPartyLogin = root.findViewById(R.id.tvThirdPartyLogin);
    }
}
