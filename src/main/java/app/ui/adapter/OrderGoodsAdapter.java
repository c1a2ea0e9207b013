/*
 * Binds order goods rows: combo rows (type 10) show a cover and a nested non-scrolling list of
 * their sub-items with title and price, and single-course rows (any other type) show just name and
 * cover. Both kinds share a bottom divider that is hidden on the last row.
 */
package app.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.education.qihuivideo.R;
import com.fenterex.app.librarycore.view.NoScrollRecyclerView;
import com.zx.zxjy.bean.OrderGoods;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrderGoodsAdapter extends BaseMultiItemQuickAdapter<OrderGoods, BaseViewHolder> {
    public OrderGoodsAdapter(List<OrderGoods> data) {
        super(data);
        addItemType(10, R.layout.item_fragment_order_list_combocourse);
        addItemType(20, R.layout.item_fragment_order_list_course);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderGoods item) {
        switch (helper.getItemViewType()) {
            case 10:
                // A combo with sub-items gets a new layout manager and a new inner adapter on
                // every bind; an empty list hides the nested view.
                if (item.getSubItems().size() > 0) {
                    helper.setVisible(R.id.rvDesc, true);
                    NoScrollRecyclerView rvDesc = helper.getView(R.id.rvDesc);
                    rvDesc.setLayoutManager(new LinearLayoutManager(mContext));
                    rvDesc.setAdapter(
                            new BaseQuickAdapter<OrderGoods, BaseViewHolder>(R.layout.item_order_goods, item.getSubItems()) {
                                @Override
                                public void convert(BaseViewHolder helper, OrderGoods item) {
                                    // The sub-item title is cut at its first comma, for example
                                    // "A,B,C" gives "A"; without a comma the whole title is used.
                                    helper
                                            .setText(R.id.tvTitle, item.getComboSkuSkuTitle().contains(",") ? item.getComboSkuSkuTitle().substring(0, item.getComboSkuSkuTitle().indexOf(",")) : item.getComboSkuSkuTitle())
                                            .setText(R.id.tvPrice, "¥ " + item.getPrice());
                                }
                            }
                    );
                } else {
                    helper.setVisible(R.id.rvDesc, false);
                }
                helper.setText(R.id.tvName, item.getGoodsName());
                ImageView ivIcon1 = helper.getView(R.id.ivIcon);
                // The image request is tied to the row view's context, and a combo placeholder
                // covers loading and failure.
                Glide
                        .with(helper.itemView.getContext())
                        .load(item.getCoverImg())
                        .apply(
                                new RequestOptions()
                                        .placeholder(com.quaberio.kjjl.R.mipmap.ic_default_combo_course)
                                        .error(com.quaberio.kjjl.R.mipmap.ic_default_combo_course)
                        )
                        .into(ivIcon1);
                break;
            default:
                helper.setText(R.id.tvName, item.getGoodsName());
                ImageView ivIcon2 = helper.getView(R.id.ivIcon);
                // Single-course rows use the course placeholder for loading and failure.
                Glide
                        .with(helper.itemView.getContext())
                        .load(item.getCoverImg())
                        .apply(
                                new RequestOptions()
                                        .placeholder(com.quaberio.kjjl.R.mipmap.ic_default_course)
                                        .error(com.quaberio.kjjl.R.mipmap.ic_default_course)
                        )
                        .into(ivIcon2);
                break;
        }
        // Applied to both row types, this hides the divider only on the final row; with 3 items,
        // position 2 hides it.
        helper
                .setVisible(R.id.line1, helper.getAdapterPosition() != getData().size() - 1);
    }
}
