/*
 * Pairs an id with a display name through plain getters and setters; both read null until set and
 * nothing is checked.
 */
package com.zx.zxjy.bean;

/**
 * A subject category of camps and classes.
 */
public class CampCategory {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
