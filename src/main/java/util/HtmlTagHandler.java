package util;

import android.content.Context;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Tags of question HTML that Html does not know: their text is kept, the tag dropped.
 */
public class HtmlTagHandler implements Html.TagHandler {
    private final Context context;

    public HtmlTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }
}
