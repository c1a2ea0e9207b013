/*
 * Binds a phone-binding form: a phone field, an image-code field with its image, an SMS code
 * field, a countdown view and a commit button. The views are found by id when the binding is
 * built.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

import widget.CountdownView;

/**
 * Views of layout edit_phoneb (its root tag names this class).
 */
public class FragmentPhoneBindBinding extends ViewDataBinding {
    public final EditText phoneEdit;
    public final EditText imageCodeEdit;
    public final ImageView captchaImage;
    public final EditText captchaEdit;
    public final CountdownView countdownView;
    public final Button commitButton;

    public FragmentPhoneBindBinding(View root) {
        super(root);
        phoneEdit = root.findViewById(R.id.phoneEdit);
        imageCodeEdit = root.findViewById(R.id.imageCodeEdit);
        // Several fields are named differently from their ids (img_code, cv_register_countdown,
        // btnCommit), so search by id, not by field name, when editing the layout.
        captchaImage = root.findViewById(R.id.img_code);
        captchaEdit = root.findViewById(R.id.captchaEdit);
        countdownView = root.findViewById(R.id.cv_register_countdown);
        commitButton = root.findViewById(R.id.btnCommit);
    }
}
