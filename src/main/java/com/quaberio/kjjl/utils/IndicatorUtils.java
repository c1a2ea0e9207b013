package com.quaberio.kjjl.utils;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.education.qihuivideo.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The tab titles and the line indicator of the app's pagers (subjects, stages, years).
 */
public final class IndicatorUtils {
    private IndicatorUtils() {
    }

    public static IPagerIndicator getQuestionIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(ContextCompat.getColor(context, R.color.mine));
        return indicator;
    }

    /** A tab with the title; a tap runs the listener. padding is extra horizontal padding in px. */
    public static IPagerTitleView getQuestionTitleView(Context context, String title, int padding, View.OnClickListener listener) {
        SimplePagerTitleView view = new SimplePagerTitleView(context);
        view.setText(title);
        view.setPadding(padding, 0, padding, 0);
        view.setNormalColor(ContextCompat.getColor(context, R.color.text_silver));
        view.setSelectedColor(ContextCompat.getColor(context, R.color.mine));
        view.setOnClickListener(listener);
        return view;
    }
}
