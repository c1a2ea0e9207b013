package thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the caller: execute on a worker thread, post on the main thread.
 */
public class ThreadUtils {
    private static final ThreadUtils INSTANCE = new ThreadUtils();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ThreadUtils getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        worker.execute(task);
    }

    public void post(Runnable task) {
        main.post(task);
    }
}
