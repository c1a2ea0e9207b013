package mvp;

/**
 * An API a presenter calls.
 */
public interface Presenter {
}
