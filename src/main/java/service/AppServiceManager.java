package service;

import android.content.Context;

import download.Downloader;

/**
 * Owns the app's background work that outlives a screen; release stops it when the main screen
 * goes.
 */
public class AppServiceManager {
    private static final AppServiceManager INSTANCE = new AppServiceManager();

    public static AppServiceManager getInstance() {
        return INSTANCE;
    }

    public void release(Context context) {
        Downloader.getInstance().cancel();
    }
}
