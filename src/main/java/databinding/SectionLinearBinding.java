/*
 * Base for a binding of a layout with three linear sections, two text views and two included
 * layouts, each included part being a binding itself. The single constructor, which every subclass
 * must call, passes the component, root and observed-field count up to ViewDataBinding. It then
 * stores each reference in a final field.
 */
package databinding;

import android.view.View;

public abstract class SectionLinearBinding extends androidx.databinding.ViewDataBinding {
    public final commonbinding.IncludedLayoutBinding includedLayout;
    public final android.widget.LinearLayout firstSection;
    public final android.widget.LinearLayout secondSection;
    public final android.widget.LinearLayout thirdSection;
    public final commonbinding.TitleLayoutBinding titleLayout;
    public final android.widget.TextView leftText;
    public final android.widget.TextView rightText;

    public SectionLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , commonbinding.IncludedLayoutBinding includedLayout
        , android.widget.LinearLayout firstSection
        , android.widget.LinearLayout secondSection
        , android.widget.LinearLayout thirdSection
        , commonbinding.TitleLayoutBinding titleLayout
        , android.widget.TextView leftText
        , android.widget.TextView rightText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = includedLayout;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.titleLayout = titleLayout;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
