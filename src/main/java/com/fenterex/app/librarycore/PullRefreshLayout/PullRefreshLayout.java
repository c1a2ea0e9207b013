/*
 * A SwipeRefreshLayout under the library's name. Its only constructor takes XML attributes, so it
 * is made by inflating a layout.
 */
package com.fenterex.app.librarycore.PullRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The library's pull-to-refresh container (a SwipeRefreshLayout).
 */
public class PullRefreshLayout extends SwipeRefreshLayout {

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
