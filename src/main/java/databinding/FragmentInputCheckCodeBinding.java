/*
 * Binds a code-entry screen: a phone label, four single-code text cells, the actual code input, a
 * resend label, a submit button and a service link. All of them are found by id under the root at
 * construction.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_input_check_code.
 */
public class FragmentInputCheckCodeBinding extends ViewDataBinding {
    public final TextView tvPhone;
    /**
     * The four cells are separate views from etCode; this class only finds them, so copying typed
     * digits into the cells is left to the binding's user.
     */
    public final TextView tvCode1;
    public final TextView tvCode2;
    public final TextView tvCode3;
    public final TextView tvCode4;
    public final EditText etCode;
    public final TextView tvSendCode;
    public final Button btnSubmit;
    public final TextView tvService;

    public FragmentInputCheckCodeBinding(View root) {
        super(root);
        tvPhone = root.findViewById(R.id.tvPhone);
        tvCode1 = root.findViewById(R.id.tvCode1);
        tvCode2 = root.findViewById(R.id.tvCode2);
        tvCode3 = root.findViewById(R.id.tvCode3);
        tvCode4 = root.findViewById(R.id.tvCode4);
        etCode = root.findViewById(R.id.etCode);
        tvSendCode = root.findViewById(R.id.tvSendCode);
        btnSubmit = root.findViewById(R.id.btnSubmit);
        tvService = root.findViewById(R.id.tvService);
    }
}
