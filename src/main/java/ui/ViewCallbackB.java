package ui;

/**
 * Marks a view that answers the presenter with more than one kind of data.
 */
public interface ViewCallbackB {
}
