// Stand-in for MagicIndicator's LinePagerIndicator (not served): a line in one colour; it keeps the
// selected position.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private int position;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
    }
}
