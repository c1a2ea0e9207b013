// Stand-in for the Aria downloader's DownloadEntity (com.arialyy.aria.core.download): the record of
// one download, keyed by its URL, kept in memory.
package com.arialyy.aria.core.download;

public class DownloadEntity {
    static final int RUNNING = 1;
    static final int COMPLETE = 2;
    static final int STOPPED = 3;
    static final int FAILED = 4;

    private final String key;
    private final long id;
    String filePath;
    volatile int state;
    volatile boolean stopRequested;

    DownloadEntity(String key, long id) {
        this.key = key;
        this.id = id;
    }

    /** The download URL. */
    public String getKey() {
        return key;
    }

    public long getId() {
        return id;
    }
}
