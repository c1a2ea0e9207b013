/*
 * Both camp lookups send the same serialized SendBase. requestCamp gives the callback a parsed
 * Camp, while requestCampString goes through getCampText and hands the callback the body as a
 * String.
 */
package app.api;

import app.callback.CampApi;

import com.alibaba.fastjson.JSON;
import com.zx.zxjy.bean.Camp;
import com.zx.zxjy.bean.SendBase;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.base.BaseApi;

public class CampRequest extends BaseApi implements CampApi {


    @Override
    public void requestCamp(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<Camp> callback) {
        ApiClient.getInstance().getCamp(JSON.toJSONString(sendBase)).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void requestCampString(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<String> callback) {
        // Uses the same default serialization as requestCamp, so both calls send identical JSON
        // for the same SendBase.
        ApiClient.getInstance().getCampText(JSON.toJSONString(sendBase)).bindToLifecycle(lifecycle).subscribe(callback);
    }
}
