package com.zx.zxjy.bean;

/**
 * One row of the mine tab's function list: a title row or a function with its icon.
 */
public class MineFunc {
    private final String name;
    private final int iconRes;

    public MineFunc(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
