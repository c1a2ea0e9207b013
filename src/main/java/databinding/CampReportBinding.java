/*
 * Binds the camp report page: an avatar image, labels for nickname, term name, two result lines
 * and a remark, an image view ivMiniApp, and two action views for viewing the exam and sharing.
 * Each is found by id under the root once, in the constructor. A missing id leaves that field null
 * rather than failing here.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_camp_test_report.
 */
public class CampReportBinding extends ViewDataBinding {
    public final ImageView ivAvatar;
    public final TextView tvNickName;
    public final TextView tvTermName;
    public final TextView tvResultFirst;
    public final TextView tvResultSecond;
    public final TextView tvRemark;
    public final ImageView ivMiniApp;
    /**
     * These two actions are typed as View, so any view class can sit at their ids without breaking
     * the generic cast.
     */
    public final View btnViewExam;
    public final View btnShare;

    public CampReportBinding(View root) {
        super(root);
        ivAvatar = root.findViewById(R.id.ivAvatar);
        tvNickName = root.findViewById(R.id.tvNickName);
        tvTermName = root.findViewById(R.id.tvTermName);
        tvResultFirst = root.findViewById(R.id.tvResultFirst);
        tvResultSecond = root.findViewById(R.id.tvResultSecond);
        tvRemark = root.findViewById(R.id.tvRemark);
        ivMiniApp = root.findViewById(R.id.ivMiniApp);
        btnViewExam = root.findViewById(R.id.btnViewExam);
        btnShare = root.findViewById(R.id.btnShare);
    }
}
