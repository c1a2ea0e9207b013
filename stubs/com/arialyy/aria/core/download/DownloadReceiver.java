// Stand-in for the Aria downloader's DownloadReceiver (com.arialyy.aria.core.download): a small
// downloader. Each task (key = URL, kept in memory for the process) runs HttpURLConnection on its
// own background thread, writes "<path>.part" and renames it to the path when done. Registered
// DownloadTaskListeners get onTaskStart, onTaskRunning (at most once a second), onTaskComplete,
// onTaskFail and onTaskStop on the main looper.
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;
import com.arialyy.aria.core.task.DownloadTask;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike Aria, which keeps task records in its database and resumes broken downloads, tasks here
 * live only in this process's memory, and each start fetches the whole file again from byte zero.
 */
public class DownloadReceiver {
    private static final Map<String, DownloadEntity> TASKS = new LinkedHashMap<>();
    private static final List<DownloadTaskListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static long lastId;

    private final Object target;

    public DownloadReceiver(Object target) {
        this.target = target;
    }

    public HttpBuilderTarget load(String url) {
        return new HttpBuilderTarget(url);
    }

    /** Adds the target as a listener of all tasks, if it is a DownloadTaskListener. */
    public void register() {
        // Aria's register() hooks the target's annotated callback methods; here only a target that
        // implements DownloadTaskListener is added, and any other target gets no events.
        if (target instanceof DownloadTaskListener && !LISTENERS.contains(target)) {
            LISTENERS.add((DownloadTaskListener) target);
        }
    }

    public void unRegister() {
        LISTENERS.remove(target);
    }

    public boolean taskExists(String url) {
        synchronized (TASKS) {
            return TASKS.containsKey(url);
        }
    }

    public List<DownloadEntity> getAllCompleteTask() {
        return inState(DownloadEntity.COMPLETE);
    }

    public List<DownloadEntity> getDRunningTask() {
        return inState(DownloadEntity.RUNNING);
    }

    /** Asks every running task to stop; each reports onTaskStop. */
    public void stopAllTask() {
        for (DownloadEntity e : getDRunningTask()) e.stopRequested = true;
    }

    private static List<DownloadEntity> inState(int state) {
        List<DownloadEntity> list = new ArrayList<>();
        synchronized (TASKS) {
            for (DownloadEntity e : TASKS.values()) if (e.state == state) list.add(e);
        }
        return list;
    }

    static long start(String url, String filePath, boolean ignoreOccupy) {
        final DownloadEntity entity;
        synchronized (TASKS) {
            for (DownloadEntity e : TASKS.values()) {
                if (!ignoreOccupy && !e.getKey().equals(url) && filePath.equals(e.filePath)) return -1;
            }
            DownloadEntity old = TASKS.get(url);
            if (old != null && old.state == DownloadEntity.RUNNING) return old.getId();
            entity = old != null ? old : new DownloadEntity(url, ++lastId);
            entity.filePath = filePath;
            entity.state = DownloadEntity.RUNNING;
            entity.stopRequested = false;
            TASKS.put(url, entity);
        }
        Thread thread = new Thread(() -> run(entity), "download-" + entity.getId());
        thread.setDaemon(true);
        thread.start();
        return entity.getId();
    }

    private static void run(DownloadEntity entity) {
        DownloadTask task = new DownloadTask(entity, entity.filePath);
        File file = new File(entity.filePath);
        File part = new File(entity.filePath + ".part");
        post(task, "start", null);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(entity.getKey()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + entity.getKey());
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16384];
                long lastReport = System.currentTimeMillis();
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (entity.stopRequested) break;
                    out.write(buffer, 0, n);
                    if (System.currentTimeMillis() - lastReport >= 1000) {
                        lastReport = System.currentTimeMillis();
                        post(task, "running", null);
                    }
                }
            }
            // Unlike Aria, which keeps the partial file so the download can resume later, a stop
            // here deletes it, so the next create() downloads from the start.
            if (entity.stopRequested) {
                part.delete();
                entity.state = DownloadEntity.STOPPED;
                post(task, "stop", null);
                return;
            }
            if (file.exists() && !file.delete() || !part.renameTo(file)) throw new IOException("cannot write " + file);
            entity.state = DownloadEntity.COMPLETE;
            post(task, "complete", null);
        } catch (IOException e) {
            part.delete();
            entity.state = DownloadEntity.FAILED;
            post(task, "fail", e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static void post(DownloadTask task, String event, Exception error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (DownloadTaskListener l : LISTENERS) {
                switch (event) {
                    case "start": l.onTaskStart(task); break;
                    case "running": l.onTaskRunning(task); break;
                    case "stop": l.onTaskStop(task); break;
                    case "complete": l.onTaskComplete(task); break;
                    default: l.onTaskFail(task, error); break;
                }
            }
        });
    }
}
