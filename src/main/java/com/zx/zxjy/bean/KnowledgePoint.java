/*
 * Holds one knowledge point with its id, name, status code and a taskId string.
 */
package com.zx.zxjy.bean;

/**
 * A knowledge point of a camp stage; status 1 = grasped.
 */
public class KnowledgePoint {
    private String knowledgeId;
    private String knowledgeName;
    /**
     * Plain int; besides 1, no value has a meaning in this class, and the setter accepts any
     * number.
     */
    private int status;
    private String taskId;

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

}
