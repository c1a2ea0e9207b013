package common;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A banner page that is one picture.
 */
public class BannerHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public BannerHolder(ImageView view) {
        super(view);
        this.imageView = view;
    }
}
