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
}
