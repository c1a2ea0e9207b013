// Stand-in for the Aria downloader's HTTP task builder (returned by DownloadReceiver.load).
package com.arialyy.aria.core.download;

public class HttpBuilderTarget {
    private final String url;
    private String filePath;
    private boolean ignoreOccupy;

    HttpBuilderTarget(String url) {
        this.url = url;
    }

    /** Where the finished file goes (any file already there is replaced). */
    public HttpBuilderTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /** Start even if another task's file has the same path. */
    public HttpBuilderTarget ignoreFilePathOccupy() {
        ignoreOccupy = true;
        return this;
    }

    /** Starts the download; returns the task id, or -1 if it was not started. */
    public long create() {
        return DownloadReceiver.start(url, filePath, ignoreOccupy);
    }
}
