package callback;

import com.alibaba.fastjson.JSONObject;

/**
 * What the subject screen asks its presenter for.
 */
public interface SubjectContract {
    void loadSubjects(JSONObject params);
}
