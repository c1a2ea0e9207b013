/*
 * Builds the "mine" function grid from title rows (type 10) and function entries (any other type),
 * each a ChatMessageWrapper around a MineFunc. Title rows switch their spacers and separator on
 * list position, and entries show a name and icon.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.education.qihuivideo.R;
import com.zx.zxjy.bean.MineFunc;

import fa.ChatMessageWrapper;

import java.util.List;

public class MineFuncAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public MineFuncAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(10, R.layout.item_main_func_title);
        addItemType(20, R.layout.item_main_func);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The cast runs before the switch, so every item, titles included, must wrap a MineFunc.
        MineFunc mineFunc = ((ChatMessageWrapper<MineFunc>) item).getData();
        switch (helper.getItemViewType()) {
            case 10:
                // The first title hides its top spacer and line. A title in the last position (for
                // example position 7 of 8) hides everything but its top spacer, including its own
                // text, which is set anyway below. Middle titles show all views.
                if (helper.getAdapterPosition() == 0) {
                    helper.setVisible(R.id.viewTop, false)
                            .setVisible(R.id.viewLine, false)
                            .setVisible(R.id.viewBottom, true)
                            .setVisible(R.id.tvTitle, true);
                } else if (helper.getAdapterPosition() == getData().size() - 1) {
                    helper.setVisible(R.id.viewTop, true)
                            .setVisible(R.id.viewLine, false)
                            .setVisible(R.id.viewBottom, false)
                            .setVisible(R.id.tvTitle, false);
                } else {
                    helper.setVisible(R.id.viewTop, true)
                            .setVisible(R.id.viewLine, true)
                            .setVisible(R.id.viewBottom, true)
                            .setVisible(R.id.tvTitle, true);
                }
                helper.setText(R.id.tvTitle, mineFunc.getName());
                break;
            // Every type other than 10 is bound as a function entry with a text label and an icon
            // resource.
            default:
                helper
                        .setText(R.id.tvText, mineFunc.getName());
                helper.setImageResource(R.id.ivIcon, mineFunc.getIconRes());
                break;
        }
    }
}
