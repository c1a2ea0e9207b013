package background;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler for file, database and network work.
 */
public class BackgroundSchedulers {
    public static Scheduler io() {
        return Schedulers.io();
    }
}
