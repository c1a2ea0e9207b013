/*
 * Holds a banner's id, title, picture and link, with a getter and a setter for each. Nothing is
 * checked or derived, and each value is kept exactly as it was set.
 */
package com.tianhuaedu.app.common.bean;

/**
 * A banner: its picture and the page it links to.
 */
public class BannerAD {
    private String id;
    private String title;
    private String pic;
    /**
     * The link is a plain string and is not parsed here.
     */
    private String link;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
