package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zx.zxjy.bean.Category;
import com.zx.zxjy.bean.SendBase;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.zx.zxjy.http.HttpCallback;
import app.callback.CategoryApi;
import app.base.BaseApi;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * describe : 获取科目或者上传图片
 */
public class CategoryUploadRequest extends BaseApi implements CategoryApi {

    @Override
    public void requestCategoryRaw(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback callback) {
        // The callback is raw, so the response type is left to the caller.
        ApiClient.getInstance().getCategoryRaw(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);

    }

    /**
     * path is a local file path; that file goes up as the "img" part of
     * a multipart form, and the reply reaches the caller as a string.
     */
    @Override
    public void uploadImage(LifecycleProvider lifecycle, String path, HttpCallback<String> callback) {
        // 创建文件
        File file = new File(path);
        // 根据表单的Content-Type: multipart/form-data 创建请求体
        RequestBody requestFile = RequestBody.create(MediaType.get("image/*"), file);
        // 创建 MultipartBody.Part ， img 为表单中的 key
        MultipartBody.Part body = MultipartBody.Part.createFormData("img", file.getName(), requestFile);
        // uploadType=question is fixed in the path, matching LiveRequest.uploadLiveFile.
        ApiClient.getInstance().uploadFile("FileUpload/UpLoadEduFile?uploadType=question", body).bindToLifecycle(lifecycle).subscribe(callback);
    }

    @Override
    public void requestCategories(LifecycleProvider lifecycle, SendBase sendBase, HttpCallback<ArrayList<Category>> callback) {
        // Same endpoint and serialization as CourseTeacherRequest.requestTeacherCategories.
        ApiClient.getInstance().getCategories(JSON.toJSONString(sendBase, SerializerFeature.NotWriteDefaultValue)).bindToLifecycle(lifecycle).subscribe(callback);

    }
}
