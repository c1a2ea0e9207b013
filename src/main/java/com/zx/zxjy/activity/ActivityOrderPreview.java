package com.zx.zxjy.activity;

import android.os.Bundle;

import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.activity.ActivityBase;
import com.zx.zxjy.bean.OrderPreviewGood;

import java.util.List;

import databinding.ActivityOrderPreviewBinding;
import mvp.EmptyPresenter;
import util.DataCache;

/**
 * The order preview of goods to buy; the goods list comes through DataCache under "key_data".
 * Placing and paying the order is not in this tree: it only shows the goods.
 */
public class ActivityOrderPreview extends ActivityBase<ActivityOrderPreviewBinding, EmptyPresenter> {
    public List<OrderPreviewGood> goods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_preview;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goods = (List<OrderPreviewGood>) DataCache.getInstance().get("key_data");
        StringBuilder text = new StringBuilder();
        for (OrderPreviewGood good : goods) {
            text.append(good.getName()).append("  x").append(good.getGoodsCount()).append("  ¥").append(good.getPrice()).append('\n');
        }
        binding.tvGoods.setText(text.toString().trim());
    }
}
