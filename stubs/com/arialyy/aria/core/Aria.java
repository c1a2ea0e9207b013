// Stand-in for the Aria downloader's entry point (com.arialyy.aria.core.Aria). The registry's Aria
// AARs were tried under Robolectric: the task ended in onTaskFail with no file written, so this
// small downloader (see download.DownloadReceiver) replaces it.
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

public final class Aria {
    private Aria() {
    }

    /** Downloads on behalf of obj; obj is the listener register() adds when it is a DownloadTaskListener. */
    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
