package callback;

import com.zx.zxjy.bean.ExchangeCourse;

import java.util.ArrayList;

import mvp.ViewHolder;
import ui.ViewCallbackA;

/**
 * The activation-code screen: the courses redeemed and the answer to a redeemed code.
 */
public interface ExchangeView extends ViewHolder<ViewCallbackA> {
    void showExchangeCourses(ArrayList<ExchangeCourse> courses);

    void showExchangeResult(String result);
}
