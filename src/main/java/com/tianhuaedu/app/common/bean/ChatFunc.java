package com.tianhuaedu.app.common.bean;

/**
 * An entry of the chat input's function panel; the icon tells entries apart.
 */
public class ChatFunc {
    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
