/*
 * Sits between CampTerm and CampTaskContent in the camp tree, holding an id, a name and a task
 * list.
 */
package com.zx.zxjy.bean;

/**
 * One stage of a camp term, with its tasks.
 */
public class CampStage {
    private String id;
    private String name;
    /**
     * getTasks returns this same ArrayList, so edits through it change the stage; it is null until
     * set.
     */
    private java.util.ArrayList<CampTaskContent> tasks;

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

    public java.util.ArrayList<CampTaskContent> getTasks() {
        return tasks;
    }

    public void setTasks(java.util.ArrayList<CampTaskContent> tasks) {
        this.tasks = tasks;
    }

}
