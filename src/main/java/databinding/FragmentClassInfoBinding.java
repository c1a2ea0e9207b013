/*
 * Binds the class info page: a notice area with its content and time labels, a QR-code image,
 * labels for class name, teacher and start date, and a TabLayout over a ViewPager2. Each view is
 * looked up by id under the root once, and a missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.education.qihuivideo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of layout fragment_classes_info.
 */
public class FragmentClassInfoBinding extends ViewDataBinding {
    public final View layoutNotice;
    public final TextView tvNoticeContent;
    public final TextView tvNoticeTime;
    public final ImageView ivQrcode;
    public final TextView tvClassName;
    public final TextView tvTeacher;
    public final TextView tvStartDate;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FragmentClassInfoBinding(View root) {
        super(root);
        layoutNotice = root.findViewById(R.id.layoutNotice);
        tvNoticeContent = root.findViewById(R.id.tvNoticeContent);
        tvNoticeTime = root.findViewById(R.id.tvNoticeTime);
        ivQrcode = root.findViewById(R.id.ivQrcode);
        tvClassName = root.findViewById(R.id.tvClassName);
        tvTeacher = root.findViewById(R.id.tvTeacher);
        tvStartDate = root.findViewById(R.id.tvStartDate);
        tabLayout = root.findViewById(R.id.tabLayout);
        // This ViewPager2 is meant to work with tabLayout, but neither is configured here, so the
        // owner must link them, for example with TabLayoutMediator.
        viewPager = root.findViewById(R.id.viewPager);
    }
}
