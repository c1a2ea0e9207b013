/*
 * An EmptyPresenter subtype with one method taking a fastjson JSONObject.
 */
package app.callback;

import com.alibaba.fastjson.JSONObject;
import mvp.EmptyPresenter;

public interface JsonView extends EmptyPresenter{

    void requestCourses(JSONObject json);
}
