/*
 * Fetches the workbook list. The SendBase is serialized to JSON and passed to ApiClient.getBooks,
 * and the reply arrives through the callback as an ArrayList of Book.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zx.zxjy.bean.Book;
import com.zx.zxjy.bean.SendBase;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.callback.GenericApi;
import app.base.BaseApi;

import java.util.ArrayList;

/**
 * describe : 获取练习册
 */
public class BookListRequest extends BaseApi implements GenericApi<ArrayList<Book>> {

    @Override
    public void requestGeneric(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<Book>> callback) {
        // NotWriteDefaultValue leaves out fields still at their default values, such as 0 or
        // false, so a field deliberately set to 0 or false is omitted as well.
        ApiClient.getInstance().getBooks(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);
    }
}
