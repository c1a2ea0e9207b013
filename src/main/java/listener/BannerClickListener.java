package listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenterex.app.librarycore.activity.ActivityWeb;
import com.tianhuaedu.app.common.bean.BannerAD;
import com.youth.banner.listener.OnBannerListener;

/**
 * A tapped banner opens its link in the web page; a banner without a link does nothing.
 */
public class BannerClickListener implements OnBannerListener<BannerAD> {
    private final Context context;

    public BannerClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void OnBannerClick(BannerAD banner, int position) {
        if (!TextUtils.isEmpty(banner.getLink())) {
            context.startActivity(new Intent(context, ActivityWeb.class).putExtra("key_data", banner.getLink()));
        }
    }
}
