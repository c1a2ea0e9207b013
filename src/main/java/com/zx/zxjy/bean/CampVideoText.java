/*
 * Holds an article's id, title and content as strings; content is stored and returned as given,
 * with no parsing or escaping here.
 */
package com.zx.zxjy.bean;

/**
 * The text (article) of a camp task.
 */
public class CampVideoText {
    private String id;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
