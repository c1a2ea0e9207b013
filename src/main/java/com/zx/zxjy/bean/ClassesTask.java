/*
 * Holds one task as id, name, content, endTime and a finished flag with plain accessors.
 */
package com.zx.zxjy.bean;

/**
 * A task of a class with its deadline; finished once the account has done it.
 */
public class ClassesTask {
    private String id;
    private String name;
    private String content;
    /**
     * endTime is an unparsed String, so comparing it with the current time needs parsing first;
     * nothing here keeps finished in step with it.
     */
    private String endTime;
    private boolean finished;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
