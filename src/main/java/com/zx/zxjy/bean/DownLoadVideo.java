/*
 * Keeps one downloaded video as a row of LitePal's local database; courseId and owner are strings
 * of the same kind DownLoadCourse stores, and isFinish, encrypt and downVideoLoadId record the
 * file's state.
 */
package com.zx.zxjy.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A downloaded video of a course, kept in the local database; encrypt is 1 once the file is encrypted.
 */
public class DownLoadVideo extends LitePalSupport {
    private long id;
    private String videoUrl;
    private String videoName;
    private String courseId;
    private String owner;
    /**
     * The field is named isFinish, but its accessors are isFinish() and setFinish(), so
     * JavaBeans-style readers see a property called finish.
     */
    private boolean isFinish;
    /**
     * An int rather than a boolean; the setter takes any value and nothing here limits it to 0 or
     * 1.
     */
    private int encrypt;
    /**
     * A second long kept apart from id, which is this row's own key; it reads 0 until
     * setDownVideoLoadId is called.
     */
    private long downVideoLoadId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public int getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(int encrypt) {
        this.encrypt = encrypt;
    }

    public long getDownVideoLoadId() {
        return downVideoLoadId;
    }

    public void setDownVideoLoadId(long downVideoLoadId) {
        this.downVideoLoadId = downVideoLoadId;
    }
}
