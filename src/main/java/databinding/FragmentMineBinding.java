/*
 * Binds a profile screen with two alternative blocks: one for a signed-in user (name and phone)
 * and one for a signed-out user (a login button). It also holds a menu list and a logout button,
 * all found by snake_case ids at construction.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import com.education.qihuivideo.R;

/**
 * Views of layout fragment_mine.
 */
public class FragmentMineBinding extends ViewDataBinding {
    /**
     * llUser and llNotLogin are plain Views; showing one and hiding the other is left to the
     * binding's user.
     */
    public final View llUser;
    public final TextView tvName;
    public final TextView tvPhone;
    public final View llNotLogin;
    public final View btnLogin;
    public final RecyclerView recyclerView;
    public final View btnLogout;

    public FragmentMineBinding(View root) {
        super(root);
        llUser = root.findViewById(R.id.ll_user);
        tvName = root.findViewById(R.id.tv_name);
        tvPhone = root.findViewById(R.id.tv_phone);
        llNotLogin = root.findViewById(R.id.ll_not_login);
        btnLogin = root.findViewById(R.id.btn_login);
        recyclerView = root.findViewById(R.id.recycler_view);
        btnLogout = root.findViewById(R.id.btn_logout);
    }
}
