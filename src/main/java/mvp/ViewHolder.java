package mvp;

import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;

/**
 * A screen a presenter talks to: the lifecycle its requests are bound to, the loading state and
 * errors.
 */
public interface ViewHolder<T> {
    LifecycleProvider getLifecycleOwner();

    default LifecycleProvider getLifecycleProvider() {
        return getLifecycleOwner();
    }

    void showLoading();

    void hideLoading();

    void showError(Throwable e);
}
