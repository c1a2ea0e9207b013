/*
 * A ViewHolder over ViewCallbackA receiving one String result on success.
 */
package app.callback;

import mvp.ViewHolder;
import ui.ViewCallbackA;

public interface StringResultView extends ViewHolder<ViewCallbackA>{

    void onSuccess(String value);

}
