package com.zx.zxjy.bean;

/**
 * One row of the mine tab's function list: a title row or a function with its icon.
 */
public class MineFunc {
    private String name;
    private int iconRes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public MineFunc(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

}
