/*
 * A ViewHolder over ViewCallbackA receiving two title strings and a Category list to display.
 */
package app.callback;

import com.zx.zxjy.bean.Category;
import mvp.ViewHolder;
import ui.ViewCallbackA;

import java.util.ArrayList;

public interface CategoryTextView extends ViewHolder<ViewCallbackA>{

    void showTitleL(String text);
    void showTitleX(String text);
    void showCategoryItems(ArrayList<Category> list);
}
