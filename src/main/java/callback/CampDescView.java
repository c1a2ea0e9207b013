package callback;

import com.zx.zxjy.bean.Camp;

import mvp.ViewHolder;
import ui.ViewCallbackA;

/**
 * A camp page: shows the camp, and is told when the account has joined it.
 */
public interface CampDescView extends ViewHolder<ViewCallbackA> {
    void showCamp(Camp camp);

    void onJoinSuccess(String message);
}
