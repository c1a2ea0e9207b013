package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AppServer;

/**
 * Starts the server stand-in with fresh state before each test, and waits for answers that come
 * back from it on the main looper.
 */
public abstract class AppTestBase {

    @Before
    public void startServer() {
        AppServer.start();
        AppServer.reset();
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

    /** The activity the given one started last, created and resumed; null if none. */
    @SuppressWarnings("unchecked")
    public static Activity nextActivity(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The activity of the given class that the app started next (started intents are queued app-wide,
     * so others are skipped), created and resumed; null if none.
     */
    public static <T extends Activity> T started(Class<T> cls) {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return Robolectric.buildActivity(cls, intent).setup().get();
            }
        }
        return null;
    }
}
