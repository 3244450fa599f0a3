// Stand-in for the CynoVio SDK's activity tracker: it keeps the activity that it was told of.
package com.cynovio.android.application;

import android.app.Activity;

public class ActivityLifecycleTracker {
    private static Activity sStartedActivity;

    public static void onActivityStarted(Activity activity) {
        sStartedActivity = activity;
    }

    public static Activity getStartedActivity() {
        return sStartedActivity;
    }
}
