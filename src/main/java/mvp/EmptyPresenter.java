package mvp;

/**
 * The presenter type of a screen that has none.
 */
public interface EmptyPresenter {
}
