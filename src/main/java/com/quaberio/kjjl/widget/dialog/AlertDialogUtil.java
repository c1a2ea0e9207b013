/*
 * Both overloads build a NORMAL PromptDialog through DialogUtils, show it at once and return it so
 * the caller can dismiss it later. The short overload sends its message as the title, with empty
 * content and no cancel callback.
 */
package com.quaberio.kjjl.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import prompt.PromptDialog;
import util.DialogUtils;

/**
 * Confirmation dialogs: a message (title or content), a cancel and a confirm button.
 */
public class AlertDialogUtil {
    public static PromptDialog show(Context context, String message, String cancel, String confirm, View.OnClickListener onConfirm) {
        return show(context, message, "", cancel, confirm, onConfirm, null);
    }

    public static PromptDialog show(Context context, String title, String content, String cancel, String confirm,
                                    View.OnClickListener onConfirm, View.OnClickListener onCancel) {
        // When the title is empty the content is used as the title instead.
        PromptDialog dialog = DialogUtils.createDialog(context, PromptDialog.NORMAL)
                .setTitleText(TextUtils.isEmpty(title) ? content : title);
        // An empty cancel label falls back to the platform's Cancel string.
        dialog.setCancelText(TextUtils.isEmpty(cancel) ? context.getString(android.R.string.cancel) : cancel);
        // With an empty confirm label, the confirm text is left unset.
        if (!TextUtils.isEmpty(confirm)) dialog.setConfirmText(confirm);
        dialog.setConfirmClickListener(d -> {
            // The dialog is dismissed before onConfirm runs, and onConfirm receives a null view.
            d.dismiss();
            if (onConfirm != null) onConfirm.onClick(null);
        });
        // onCancel is tied to the dialog's cancel listener and also receives a null view.
        if (onCancel != null) dialog.setOnCancelListener(d -> onCancel.onClick(null));
        dialog.show();
        return dialog;
    }
}
