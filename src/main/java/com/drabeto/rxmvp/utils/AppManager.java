/*
 * Keeps one process-wide list of open activities, oldest first, so callers can close all of them,
 * all but one class, or every screen above the newest instance of a class. The methods change the
 * list directly and do no locking.
 */
package com.drabeto.rxmvp.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the live activities (XBaseActivity adds and removes itself), used to close several
 * screens at once.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Looping over a copy keeps the loop running even if finish() leads the activity to remove
        // itself from the list while the loop is still going.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 结束除cls以外的所有Activity
     */
    public void finishAllActivityExceptActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // The check compares exact classes, so a subclass of cls is finished too.
            if (activity.getClass() != cls) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    /**
     * 回到最近打开的cls页面: finishes every activity above it. Nothing happens when no cls is open.
     */
    public void returnToActivity(Class<?> cls) {
        int index = -1;
        // Searching from the end picks the newest instance of cls; for example, with [A, B, C, D]
        // and cls B, index is 1, then D and C are removed and finished, leaving [A, B].
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        while (activities.size() > index + 1) {
            activities.remove(activities.size() - 1).finish();
        }
    }
}
