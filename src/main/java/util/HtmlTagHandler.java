package util;

import android.content.Context;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Tags Html.fromHtml does not know in question text: their content is kept as plain text.
 */
public class HtmlTagHandler implements Html.TagHandler {
    public HtmlTagHandler(Context context) {
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }
}
