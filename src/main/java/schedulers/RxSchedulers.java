package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The main-thread scheduler.
 */
public class RxSchedulers {
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
