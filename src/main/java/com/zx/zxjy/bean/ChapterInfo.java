/*
 * Groups a chapter's id and name with its VideoInfo list, the level that Course.getChapterList
 * holds.
 */
package com.zx.zxjy.bean;

import java.util.List;

/**
 * A chapter of a recorded course with its videos.
 */
public class ChapterInfo {
    private String id;
    private String name;
    /**
     * The getter returns this same list, not a copy, and it is null until set.
     */
    private List<VideoInfo> videoList;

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

    public List<VideoInfo> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoInfo> videoList) {
        this.videoList = videoList;
    }
}
