/*
 * Hands the image picker one shared, stateless engine that loads each url into the given view with
 * Glide.
 */
package util;

import com.bumptech.glide.Glide;

import picker.ImagePicker;

/**
 * Media helpers for the image picker.
 */
public class MediaFileUtils {
    private static final ImagePicker.ImageEngine ENGINE = (context, url, view) -> Glide.with(context).load(url).into(view);

    public static ImagePicker.ImageEngine getImageEngine() {
        return ENGINE;
    }
}
