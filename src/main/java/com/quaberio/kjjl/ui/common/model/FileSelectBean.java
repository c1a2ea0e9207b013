package com.quaberio.kjjl.ui.common.model;

/**
 * A picked file: where the picker gave it (uri) and the app's own copy (path).
 */
public class FileSelectBean {
    private String uri;
    private String path;

    public FileSelectBean(String uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }
}
