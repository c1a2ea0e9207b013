/*
 * Builds a BaseDialog step by step. The Builder creates the dialog at once, and each setter
 * applies its setting to that dialog immediately and returns the builder typed as B, so a subclass
 * builder keeps its own type through chained calls. showDialog shows the same dialog and returns
 * it, and dismiss closes it.
 */
package app.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * A dialog put together by a builder: content layout, animation style, cancel rules; shown with
 * showDialog().
 */
public class BaseDialog extends Dialog {

    public BaseDialog(FragmentActivity activity) {
        super(activity);
    }

    /**
     * B is the subclass's own builder type; the setters cast this to B unchecked, which holds only
     * when a subclass declares itself as B.
     */
    public static class Builder<B extends Builder> {
        private final FragmentActivity activity;
        private final BaseDialog dialog;
        /**
         * Kept so that findViewById can search the content; it stays null until setContentView or
         * setContentLayout runs.
         */
        private View contentView;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
            this.dialog = new BaseDialog(activity);
        }

        @SuppressWarnings("unchecked")
        public B setContentView(View view) {
            contentView = view;
            dialog.setContentView(view);
            return (B) this;
        }

        public B setContentLayout(int layoutId) {
            // The layout is inflated with a null parent, so no parent supplies layout params for
            // its root; the view then goes through setContentView.
            return setContentView(LayoutInflater.from(activity).inflate(layoutId, null));
        }

        @SuppressWarnings("unchecked")
        public B setAnimStyle(int styleId) {
            // getWindow() is read from the dialog made in the constructor, so this can be called
            // before showDialog.
            dialog.getWindow().setWindowAnimations(styleId);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            // Call this only after a content view is set; before that contentView is null and this
            // throws NullPointerException.
            return contentView.findViewById(id);
        }

        public FragmentActivity getActivity() {
            return activity;
        }

        public String getString(int resId) {
            return activity.getString(resId);
        }

        public Dialog getDialog() {
            return dialog;
        }

        public BaseDialog showDialog() {
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
