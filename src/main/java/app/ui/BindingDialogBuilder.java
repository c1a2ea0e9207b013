/*
 * Builder base whose setContentView first binds ButterKnife fields and listeners on this builder
 * to the given view, then hands the view to BaseDialog.Builder.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * desc   : 设置布局时绑定 ButterKnife 视图
 */
public class BindingDialogBuilder<B extends BindingDialogBuilder> extends BaseDialog.Builder<B> {
    public BindingDialogBuilder(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public B setContentView(View view) {
        ButterKnife.bind(this, view);
        return super.setContentView(view);
    }
}
