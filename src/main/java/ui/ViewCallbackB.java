package ui;

/**
 * Marks a view that shows lists the presenter loads.
 */
public interface ViewCallbackB {
}
