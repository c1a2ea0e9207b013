/*
 * Downloads files over HTTP one at a time on a single background thread, writing each to dir/name
 * and reporting to a listener. download queues a job; the job calls onStart, streams the body to
 * disk, and reports whole-number percentages while it reads. Then it calls onSuccess with the
 * path, or deletes the partial file and calls onFail. cancel interrupts the job most recently
 * queued, which the read loop notices between chunks.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Future;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads one file at a time on a background thread, reporting start, progress (percent),
 * failure and the saved file's path.
 */
public class Downloader {
    public interface Listener {
        void onStart();

        void onProgress(int progress);

        void onFail(Exception e);

        void onSuccess(String filePath);
    }

    private static final Downloader INSTANCE = new Downloader();
    /**
     * A single thread means queued downloads run strictly one after another, in the order download
     * was called.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Holds only the latest job's Future, so each download call replaces it and cancel reaches
     * that job alone.
     */
    private Future<?> running;

    public static Downloader getInstance() {
        return INSTANCE;
    }

    public synchronized void download(String url, String dir, String name, Listener listener) {
        running = executor.submit(() -> {
            // Every listener method runs on the executor thread, not the main thread, so UI
            // updates must be posted back.
            listener.onStart();
            File file = new File(dir, name);
            try {
                // mkdirs creates dir when it is missing; a File built from dir and name has dir as
                // its parent.
                file.getParentFile().mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int last = -1;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        // cancel(true) interrupts this thread; the check throws so the catch below
                        // deletes the partial file and calls onFail.
                        if (Thread.currentThread().isInterrupted()) throw new InterruptedException("cancelled");
                        out.write(buffer, 0, n);
                        done += n;
                        // An unknown length (-1) keeps progress at 0. Otherwise 8192 of 200000
                        // bytes gives 819200 / 200000 = 4 percent.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Progress is reported only when the percentage changes, so at most 101
                        // calls per file, from 0 to 100.
                        if (progress != last) listener.onProgress(last = progress);
                    }
                } finally {
                    connection.disconnect();
                }
                listener.onSuccess(file.getPath());
            } catch (Exception e) {
                // Any failure, including one thrown by onSuccess, removes the file and reports
                // through onFail.
                file.delete();
                listener.onFail(e);
            }
        });
    }

    public synchronized void cancel() {
        // A job cancelled before it starts never runs, so its listener gets no callbacks at all.
        if (running != null) running.cancel(true);
    }
}
