package com.lormeria.inspect.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The screens opened so far, newest on top. Finishing an activity that has already finished does
 * nothing, so entries left after a screen closed do no harm.
 */
public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * Finishes every screen above the newest one of class cls, which stays open. isIncludeSelf
     * tells whether the top screen (the caller) is finished too.
     */
    public void finishToActivity(Class<?> cls, boolean isIncludeSelf) {
        Activity self = activityStack.isEmpty() ? null : activityStack.peek();
        while (!activityStack.isEmpty() && !activityStack.peek().getClass().equals(cls)) {
            Activity activity = activityStack.pop();
            if (activity != self || isIncludeSelf) {
                activity.finish();
            }
        }
    }
}
