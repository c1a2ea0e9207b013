/*
 * Holds one class record as seven strings: its own id, a separate classId, classTypeId, name,
 * teacherName, teachTimeStart and qrcodes. All are plain accessors with no parsing, so the start
 * time and QR field are returned exactly as stored.
 */
package com.zx.zxjy.bean;

/**
 * A class (term) of the account: its class, class type (question-bank subject), head teacher, start time and QR code.
 */
public class Classes {
    /**
     * id and classId are set independently and nothing keeps them equal, so code must pick the one
     * its lookup needs.
     */
    private String id;
    private String classId;
    private String classTypeId;
    private String name;
    private String teacherName;
    private String teachTimeStart;
    /**
     * qrcodes is one String; this class does no splitting into several codes.
     */
    private String qrcodes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassTypeId() {
        return classTypeId;
    }

    public void setClassTypeId(String classTypeId) {
        this.classTypeId = classTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeachTimeStart() {
        return teachTimeStart;
    }

    public void setTeachTimeStart(String teachTimeStart) {
        this.teachTimeStart = teachTimeStart;
    }

    public String getQrcodes() {
        return qrcodes;
    }

    public void setQrcodes(String qrcodes) {
        this.qrcodes = qrcodes;
    }
}
