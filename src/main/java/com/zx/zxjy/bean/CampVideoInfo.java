/*
 * Holds a course's id, name, cover and an int videoType with plain getters and setters.
 */
package com.zx.zxjy.bean;

/**
 * The course of a camp task.
 */
public class CampVideoInfo {
    private String id;
    private String name;
    private String cover;
    /**
     * videoType is an int code with no constants or checks here; it reads 0 when never set.
     */
    private int videoType;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

}
