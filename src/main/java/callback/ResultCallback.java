package callback;

/**
 * The outcome of a request that gathers several answers: the data, or the error.
 */
public interface ResultCallback<T> {
    void onSuccess(T data);

    void onError(Throwable error);
}
