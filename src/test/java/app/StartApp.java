/*
 * Runs the app's main screen once under Robolectric and prints its visible text for a person to
 * read. It also prints any dialog still showing and any screen the main screen opened on top.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zx.zxjy.activity.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/**
 * The host's part of the start command (README): starts the server stand-in, launches the
 * launcher activity in Robolectric and prints the text the screen shows, top to bottom.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppServer.start();
        // setup() drives the activity through create, start and resume. The 1500 ms idle gives
        // startup work time to finish before the text is read.
        Activity activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        AppTestBase.idleFor(1500);
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
        print(activity.getWindow().getDecorView());
        // Only the latest dialog is printed, and only if it is still showing after the idle.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("=== dialog ===");
            print(dialog.getWindow().getDecorView());
        }
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        if (intent != null) {
            Activity next = AppTestBase.started(classOf(intent));
            System.out.println("=== " + next.getClass().getSimpleName() + " (opened on top) ===");
            AppTestBase.idleFor(1500);
            print(next.getWindow().getDecorView());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks the view tree depth-first in child order, which prints text top to bottom for plain
     * layouts. A view that is not VISIBLE is skipped along with all its children, and empty texts
     * print nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
