package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's open activities, kept by MyActivityLifecycleCallbacks. The home tab screen is held
 * apart as rootActivity; every other open activity is in activityMap, oldest first.
 */
public final class ActivityStack {

    private static final String MAIN_ACTIVITY = "com.hikvision.hikconnect.main.MainTabActivity";
    private static final ActivityStack INSTANCE = new ActivityStack();

    public final Map<String, Activity> activityMap = new LinkedHashMap<>();
    public Activity rootActivity;
    /** Every open activity, the home screen included, in the order they were opened. */
    private final List<Activity> opened = new ArrayList<>();
    /** The last resumed activity, null once it is destroyed. */
    public Activity topActivity;
    private int startedCount;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    private static String keyOf(Activity activity) {
        return activity.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(activity));
    }

    public synchronized void add(Activity activity) {
        opened.add(activity);
        if (MAIN_ACTIVITY.equals(activity.getClass().getName())) {
            rootActivity = activity;
        } else {
            activityMap.put(keyOf(activity), activity);
        }
    }

    public synchronized void remove(Activity activity) {
        opened.remove(activity);
        if (activity == rootActivity) {
            rootActivity = null;
        } else {
            activityMap.remove(keyOf(activity));
        }
        if (activity == topActivity) {
            topActivity = null;
        }
    }

    public synchronized void onResumed(Activity activity) {
        topActivity = activity;
    }

    public synchronized void onStarted() {
        startedCount++;
    }

    public synchronized void onStopped() {
        startedCount = Math.max(0, startedCount - 1);
    }

    /** True while one of the app's activities is visible. */
    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    public Activity getMainActivity() {
        return rootActivity;
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    /** The newest open activity that is not finishing (the newest one when all are), the home screen included. */
    public synchronized Activity getCurrentActivity() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).isFinishing()) {
                return opened.get(i);
            }
        }
        return opened.isEmpty() ? null : opened.get(opened.size() - 1);
    }

    public synchronized int getActivityCount() {
        return activityMap.size() + (rootActivity != null ? 1 : 0);
    }

    /** Finishes every open activity, the home screen included. */
    public void finishAllActivity() {
        List<Activity> all;
        synchronized (this) {
            all = new ArrayList<>(activityMap.values());
            if (rootActivity != null) {
                all.add(rootActivity);
            }
            activityMap.clear();
            rootActivity = null;
        }
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
