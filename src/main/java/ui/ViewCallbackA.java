package ui;

/**
 * Marks a view that answers the presenter with plain callbacks.
 */
public interface ViewCallbackA {
}
