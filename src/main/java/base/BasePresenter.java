package base;

/**
 * A presenter: the view it answers (holder) and the API it calls.
 */
public abstract class BasePresenter<V, A> {
    public V holder;
    public A api;

    public BasePresenter(V holder, A api) {
        this.holder = holder;
        this.api = api;
    }
}
