package com.quaberio.kjjl.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quaberio.kjjl.ui.common.model.FileSelectBean;

import java.util.List;

/**
 * Picking images with the system's picker and showing a picked one in the system's viewer.
 */
public final class FileSelectUtil {
    public static final int REQUEST_SELECT_IMAGE = 0x1f01;
    /** Images one screen takes at most. */
    public static final int MAX_IMAGES = 9;

    private FileSelectUtil() {
    }

    /** The picks come back to the activity's onActivityResult (REQUEST_SELECT_IMAGE). */
    public static void selectImage(Activity activity, List<FileSelectBean> selected) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, MAX_IMAGES - selected.size() > 1);
        activity.startActivityForResult(intent, REQUEST_SELECT_IMAGE);
    }

    public static void gallery(Context context, List<FileSelectBean> selected, int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(selected.get(position).getUri()), "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
