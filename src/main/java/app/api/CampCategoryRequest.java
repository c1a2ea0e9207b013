/*
 * Fetches training camp subjects by serializing the SendBase for ApiClient.getCampCategories and
 * delivering an ArrayList of CampCategory to the callback.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.zx.zxjy.bean.CampCategory;
import com.zx.zxjy.bean.SendBase;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.callback.GenericApi;
import app.base.BaseApi;

import java.util.ArrayList;

/**
 * describe : 获取训练营科目
 */
public class CampCategoryRequest extends BaseApi implements GenericApi<ArrayList<CampCategory>> {

    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<CampCategory>> callback) {
        // Serialized with fastjson defaults, so null fields are dropped while default-valued
        // primitives are still written.
        ApiClient.getInstance().getCampCategories(JSON.toJSONString(sendBase)).bindToLifecycle(lifecycle).subscribe(callback);

    }

}
