/*
 * An EmptyPresenter subtype that adds no methods of its own.
 */
package app.callback;

import mvp.EmptyPresenter;

public interface BaseSendView extends EmptyPresenter{




}
