package com.quaberio.kjjl.ui.qa.model;

/**
 * One tag of a TagsView: its id and title.
 */
public class TagBean {
    public int id;
    public String title;
}
