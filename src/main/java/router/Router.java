/*
 * Resolves a path through the fixed ROUTES table and Class.forName, so a listed class absent from
 * the build is only logged. Callers chain getInstance().build(path), the with methods, then
 * navigation. A started activity also yields null, the same as an unknown path, so a caller cannot
 * tell the two apart by the return value.
 */
package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zx.zxjy.MyAppliaction;

import util.LogUtils;

/**
 * Opens a screen by path. ROUTES is the table of the @Route paths that ARouter's annotation
 * processor would generate (the annotation is not kept at run time). An activity is started with
 * the extras given; a fragment is made with them as its arguments and returned. An unknown path
 * gives null.
 */
public class Router {
    /**
     * Pairs of path and class name. find scans them in order, and a later row with the same path
     * is reached only if an earlier row's class fails to load.
     */
    private static final String[][] ROUTES = {
            {"/exam/fragmentExamHome", "app.course.ExamEntryFragment"},
            {"/app/activitysubject", "com.zx.zxjy.activity.ActivitySubject"},
            {"/app/activityLogin", "com.zx.zxjy.activity.ActivityUserLogin"},
            {"/exam/fragmentQADetail", "com.zx.zxjy.activity.ActivityQaInfo"},
            {"/app/activitsearch", "com.zx.zxjy.activity.ActivityCourseSearch"},
            {"/exam/ActivityQBChapter", "com.zx.zxjy.activity.ActivityExerciseChapterPractice"},
            {"/exam/QBMockActivity", "com.zx.zxjy.activity.ActivityExerciseMockTest"},
            {"/exam/QBDayLxActivity", "com.zx.zxjy.activity.ActivityExerciseDailyPractice"},
            {"/app/activitychat", "com.zx.zxjy.activity.ActivityChat"},
    };
    private static final Router INSTANCE = new Router();

    public static Router getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /**
     * A matching row whose class cannot be loaded is logged, the scan goes on, and null is
     * returned if nothing loads.
     */
    private static Class<?> find(String path) {
        for (String[] route : ROUTES) {
            if (!route[0].equals(path)) continue;
            try {
                return Class.forName(route[1]);
            } catch (ClassNotFoundException e) {
                LogUtils.debug("router", "not built: " + route[1]);
            }
        }
        return null;
    }

    /**
     * An inner class tied to the Router instance. Its single Bundle gathers extras until
     * navigation, and navigating the same Postcard twice gives both fragments that same Bundle
     * object.
     */
    public class Postcard {
        private final String path;
        private final Bundle extras = new Bundle();

        Postcard(String path) {
            this.path = path;
        }

        public Postcard withInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        public Postcard withString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        /**
         * Uses the application context, so an activity target gets FLAG_ACTIVITY_NEW_TASK below.
         */
        public Object navigation() {
            return navigation(MyAppliaction.getInstance());
        }

        public Object navigation(Context context) {
            Class<?> target = find(path);
            if (target == null) {
                LogUtils.debug("router", "no route: " + path);
                return null;
            }
            // newInstance needs a public no-argument constructor; any reflective failure is
            // rethrown as IllegalStateException.
            if (Fragment.class.isAssignableFrom(target)) {
                try {
                    Fragment fragment = (Fragment) target.newInstance();
                    fragment.setArguments(extras);
                    return fragment;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            Intent intent = new Intent(context, target).putExtras(extras);
            // Android refuses to start an activity from a non-Activity context without a new-task
            // flag.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return null;
        }
    }
}
