/*
 * Shows a camp either as raw text or as a parsed Camp.
 */
package app.callback;

import com.zx.zxjy.bean.Camp;
import mvp.ViewHolder;
import ui.ViewCallbackB;

public interface CampView extends ViewHolder<ViewCallbackB>{

    void showCampText(String text);
    void showCamp(Camp camp);
}
