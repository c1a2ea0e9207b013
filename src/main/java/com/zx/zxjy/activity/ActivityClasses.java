package com.zx.zxjy.activity;

import com.zx.zxjy.bean.Classes;

/**
 * The classes' screens: the camp screen's fragment stack and layout, the extra "key_type" naming the
 * first page's class (ClassListFragment); it keeps the class being looked at.
 */
public class ActivityClasses extends ActivityCamp {
    public Classes classes;

    public Classes getClasses() {
        return classes;
    }

    public void setClasses(Classes classes) {
        this.classes = classes;
    }
}
