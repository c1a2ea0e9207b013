package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import server.AppServer;

/**
 * Starts the server stand-in with fresh state before each test, and waits for answers that come
 * back from it on the main looper.
 */
public abstract class AppTestBase {

    /** Activities this test made: the app's singletons (downloads, chat, events) outlive a test. */
    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    @Before
    public void startServer() {
        AppServer.start();
        AppServer.reset();
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : LAUNCHED) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        LAUNCHED.clear();
    }

    /** Creates, starts and resumes the activity; it is destroyed after the test. */
    public static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        LAUNCHED.add(controller);
        return controller;
    }

    /** Counts the rows the adapter reports as inserted from now on. */
    public static AtomicInteger insertions(RecyclerView.Adapter<?> adapter) {
        AtomicInteger count = new AtomicInteger();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                count.addAndGet(itemCount);
            }
        });
        return count;
    }

    /** Runs the main looper until the condition holds (or fails after 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idleFor(20);
        }
    }

    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The activity of the given class that the app started next (started intents are queued app-wide,
     * so others are skipped), created and resumed; null if none.
     */
    public static <T extends Activity> T started(Class<T> cls) {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return launch(cls, intent).get();
            }
        }
        return null;
    }
}
