package util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

/**
 * Images inside question text: each gets a blank box of the text's line height (no loading here).
 */
public class HtmlImageGetter implements Html.ImageGetter {
    private final TextView textView;

    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = new ColorDrawable(0);
        int size = textView.getLineHeight();
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
