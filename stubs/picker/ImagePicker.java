// Stand-in for the app's PictureSelector wrapper (gallery pick, crop, preview). There is no
// gallery here: a pick ends as cancelled and a preview shows nothing; the options are kept.
package picker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import listener.ResultListener;

public class ImagePicker {
    /** Loads one image into a view for the picker's screens. */
    public interface ImageEngine {
        void loadImage(android.content.Context context, String url, android.widget.ImageView view);
    }

    public int mimeType;
    public int maxSelectNum = 9;
    public String cropOutputDir;
    public String cropFormat;
    public ImageEngine imageEngine;

    public static ImagePicker fromActivity(Activity activity) {
        return new ImagePicker();
    }

    public static ImagePicker fromFragment(Fragment fragment) {
        return new ImagePicker();
    }

    public ImagePicker openGallery(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public ImagePicker themeStyle(int style) {
        return this;
    }

    public ImagePicker disableDownload(boolean disable) {
        return this;
    }

    public ImagePicker imageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public ImagePicker previewImage(boolean preview) {
        return this;
    }

    public ImagePicker maxSelectNum(int max) {
        this.maxSelectNum = max;
        return this;
    }

    public ImagePicker showCamera(boolean show) {
        return this;
    }

    public ImagePicker loadSize(int size) {
        return this;
    }

    public ImagePicker maxPhotoSize(int size) {
        return this;
    }

    public ImagePicker cropOutputDir(String dir) {
        this.cropOutputDir = dir;
        return this;
    }

    public ImagePicker cropQuality(int quality) {
        return this;
    }

    public ImagePicker syncThumbnail(boolean sync) {
        return this;
    }

    public ImagePicker clickSound(boolean sound) {
        return this;
    }

    public ImagePicker freeCrop(boolean free) {
        return this;
    }

    public ImagePicker cropToolbar(boolean show) {
        return this;
    }

    public ImagePicker cropFormat(String format) {
        this.cropFormat = format;
        return this;
    }

    public ImagePicker syncMode(int mode) {
        return this;
    }

    /** No gallery in this build: the pick ends as cancelled. */
    public void forResult(ResultListener<LocalMedia> listener) {
        listener.onCancel();
    }

    /** No preview screen in this build. */
    public void openPreview(int position, List<LocalMedia> medias) {
    }
}
