package com.quaberio.kjjl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.education.qihuivideo.R;

/**
 * A title bar: its children in the layout are the title (tv_title) and the right action (tv_right).
 */
public class TitleBarView extends LinearLayout {
    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getTv_right() {
        return findViewById(R.id.tv_right);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }
}
