/*
 * Plain data for a subject: its id, its name and the subjects nested under it, so a whole tree is
 * built from linked instances.
 */
package com.zx.zxjy.bean;

import java.util.List;

/**
 * A study subject; a top-level subject groups its children.
 */
public class Subject {
    private String id;
    private String name;
    /**
     * Stays null until set; nothing here creates it.
     */
    private List<Subject> children;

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

    public List<Subject> getChildren() {
        return children;
    }

    public void setChildren(List<Subject> children) {
        this.children = children;
    }
}
