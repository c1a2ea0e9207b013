/*
 * Loads shop categories and shop banners through separate service methods, delivering an ArrayList
 * of ShopCategory or BannerData to an ApiObserver. Both serialize the query with
 * NotWriteDefaultValue, bind to the lifecycle provider and subscribe the observer. Neither changes
 * the observer's showLoading flag.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fenterex.app.librarycore.http.lifecycle.LifecycleProvider;
import com.tianhuaedu.app.common.bean.BannerData;
import com.zx.zxjy.bean.SendBase;
import com.zx.zxjy.bean.ShopCategory;
import com.zx.zxjy.http.ApiObserver;

import java.util.ArrayList;

import base.BaseRemote;
import callback.ShopApi;

/**
 * 远程商店接口实现
 */
public class ShopRemote extends BaseRemote implements ShopApi {

    @Override
    public void loadShopCategories(LifecycleProvider lifecycleOwner, SendBase query, ApiObserver<ArrayList<ShopCategory>> callback) {
        // Primitive fields left at 0 or false are omitted from the JSON.
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getShopCategories(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }

    @Override
    public void loadBanners(LifecycleProvider lifecycleOwner, SendBase query, ApiObserver<ArrayList<BannerData>> callback) {
        String jsonStr = JSON.toJSONString(query, SerializerFeature.NotWriteDefaultValue);
        ApiClient.getService().getShopBanners(jsonStr)
                .bindLifecycle(lifecycleOwner)
                .subscribe(callback);
    }
}
