/*
 * Adds nothing to ArrowTabPagerBase; every view comes from the parent constructor.
 */
package databinding;

import android.view.View;

/**
 * Views of layout fragment_camp_study.
 */
public class FragmentCampStudyBinding extends ArrowTabPagerBase {

    public FragmentCampStudyBinding(View root) {
        super(root);
    }
}
