package app.ui;

import android.app.Dialog;
import android.content.Context;

import com.education.qihuivideo.R;

/**
 * Tells that a camp's study period is over.
 */
public class TipDialog extends Dialog {

    public TipDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tip);
        findViewById(R.id.btnConfirm).setOnClickListener(v -> dismiss());
    }
}
