package com.zx.zxjy.bean;

/**
 * One session (video) of a live course; living while it is on air.
 */
public class LiveVideoInfo {
    private String id;
    private String name;
    private boolean living;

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

    public boolean isLiving() {
        return living;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }

    /** The session teacher's introduction (HTML). */
    private String teacherIntro;

    public String getTeacherIntro() {
        return teacherIntro;
    }

    public void setTeacherIntro(String teacherIntro) {
        this.teacherIntro = teacherIntro;
    }
}
