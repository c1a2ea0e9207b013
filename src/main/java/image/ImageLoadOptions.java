package image;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide request options for chat images (placeholder, error image).
 */
public class ImageLoadOptions extends BaseRequestOptions<ImageLoadOptions> {

    public static ImageLoadOptions create() {
        return new ImageLoadOptions();
    }
}
