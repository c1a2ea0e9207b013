// Stand-in for the Aria downloader's DownloadTask (com.arialyy.aria.core.task): what listeners get.
package com.arialyy.aria.core.task;

import com.arialyy.aria.core.download.DownloadEntity;

public class DownloadTask {
    private final DownloadEntity entity;
    private final String filePath;

    public DownloadTask(DownloadEntity entity, String filePath) {
        this.entity = entity;
        this.filePath = filePath;
    }

    /** The download URL. */
    public String getKey() {
        return entity.getKey();
    }

    public String getFilePath() {
        return filePath;
    }

    public DownloadEntity getEntity() {
        return entity;
    }
}
