package listener;

import java.util.List;

/**
 * The outcome of a media pick.
 */
public interface ResultListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
