// Stand-in for MagicIndicator's CommonNavigator (not served): a row of the adapter's title views,
// scrolling unless adjust mode spreads them over the width, with the adapter's indicator below;
// the selected page's title is marked selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private int leftPadding, rightPadding, selected;
    private final LinearLayout titles;

    public CommonNavigator(Context context) {
        super(context);
        titles = new LinearLayout(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    /**
     * Rebuilds the titles at once here; MagicIndicator's CommonNavigator reads adjust mode only
     * when it is attached, so there it must be set first.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        build();
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        titles.setPadding(leftPadding, 0, rightPadding, 0);
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
        titles.setPadding(leftPadding, 0, rightPadding, 0);
    }

    public IPagerTitleView getPagerTitleView(int index) {
        return (IPagerTitleView) titles.getChildAt(index);
    }

    private void build() {
        removeAllViews();
        titles.removeAllViews();
        if (titles.getParent() != null) ((android.view.ViewGroup) titles.getParent()).removeView(titles);
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titles.addView((View) adapter.getTitleView(getContext(), i), lp);
        }
        if (adjustMode) {
            addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.addView(titles);
            addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) addView((View) indicator);
        onPageSelected(Math.min(selected, Math.max(0, adapter.getCount() - 1)));
    }

    /**
     * Scrolling is ignored here, so titles and indicator change only when a page is selected;
     * MagicIndicator's CommonNavigator moves its indicator as the pager scrolls.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        int n = titles.getChildCount();
        for (int i = 0; i < n; i++) {
            if (i == position) getPagerTitleView(i).onSelected(i, n);
            else getPagerTitleView(i).onDeselected(i, n);
        }
        if (indicator != null) indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
