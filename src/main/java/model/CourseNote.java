/*
 * Plain data holder for one note: its own id, the course, chapter and video it belongs to, its
 * text and its creation time. All values are strings with getters and setters, and nothing here
 * checks them or requires them to be set.
 */
package model;

/**
 * A note written for one video of a course.
 */
public class CourseNote {
    private String id;
    private String courseId;
    private String chapterId;
    private String videoId;
    private String content;
    /**
     * Kept as text; nothing here parses or formats it.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
