/*
 * A ViewHolder generic in its callback type T that receives one String result.
 */
package app.callback;

import mvp.ViewHolder;

public interface GenericStringView<T> extends ViewHolder<T>{

    void onGenericString(String text);
}
