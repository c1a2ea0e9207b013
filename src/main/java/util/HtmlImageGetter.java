package util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

/**
 * Images in question HTML: a placeholder as wide as the view that shows the text and one line
 * high; the picture itself is not loaded.
 */
public class HtmlImageGetter implements Html.ImageGetter {
    private final View view;

    public HtmlImageGetter(View view) {
        this.view = view;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = new ColorDrawable(0xFFEEEEEE);
        drawable.setBounds(0, 0, Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1));
        return drawable;
    }

    /** The placeholder is always as wide as the view: fitWidth changes nothing. */
    public HtmlImageGetter(View view, boolean fitWidth) {
        this(view);
    }
}
