/*
 * Holds one process-wide stack of activities behind a lazily made single manager; after a push,
 * each activity sits in it at most once, with the newest on top.
 */
package com.example.administrator.wechatstorevip.app;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Keeps the account screens that registered themselves; finished ones are dropped on each push.
 */
public class AppActivityManager {

    private static AppActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppActivityManager() {
    }

    public static synchronized AppActivityManager getInstance() {
        if (instance == null) {
            instance = new AppActivityManager();
        }
        return instance;
    }

    public void pushOneActivity(Activity activity) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            // Compared by identity, so pushing an activity again moves it to the top instead of
            // adding a second entry.
            if (a == activity || a.isFinishing()) {
                it.remove();
            }
        }
        activityStack.push(activity);
    }
}
