package ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.education.qihuivideo.R;
import com.tianhuaedu.app.common.bean.BannerAD;

import java.util.List;

import util.SpUtils;

/**
 * The pop-up banner shown on start: the first banner's picture with a close button. Closing it
 * stores its picture as "alert_banner", so the same banner does not pop up again.
 */
public class BannerDialog extends Dialog {

    public BannerDialog(Context context, int themeResId, List<BannerAD> banners) {
        super(context, themeResId);
        setContentView(R.layout.dialog_banner);
        BannerAD banner = banners.get(0);
        Glide.with(context).load(banner.getPic()).into((ImageView) findViewById(R.id.iv_banner));
        findViewById(R.id.iv_banner_close).setOnClickListener(v -> {
            SpUtils.put(context, "alert_banner", banner.getPic());
            dismiss();
        });
    }
}
