/*
 * Holds a teacher's id and nickname, the two values a teacher filter needs, as plain data with
 * getters and setters only.
 */
package com.zx.zxjy.bean;

/**
 * A teacher as the filters list them.
 */
public class TeacherInfo {
    private String teacherId;
    private String nickName;

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
