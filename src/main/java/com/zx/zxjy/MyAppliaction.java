package com.zx.zxjy;

import android.app.Application;

import org.litepal.LitePal;

/**
 * The application: keeps itself for the classes that need a context and opens the database.
 */
public class MyAppliaction extends Application {
    private static MyAppliaction instance;

    public static MyAppliaction getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }

    /** A meta-data value of the application's manifest entry, or null. */
    public String getMateData(String key) {
        try {
            android.os.Bundle data = getPackageManager().getApplicationInfo(getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            return data == null ? null : data.getString(key);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
