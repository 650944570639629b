/*
 * Stand-in for the analytics service's SDK, which no registry here serves. It does the page
 * tracking in small: it notes which page came on screen and, on pause, logs the page's class name
 * with how long it was shown. Nothing is sent anywhere.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class TCAgent {
    private static String page;
    private static long shownAt;

    public static void onResume(Context context) {
        page = context.getClass().getName();
        shownAt = SystemClock.elapsedRealtime();
    }

    public static void onPause(Context context) {
        String name = context.getClass().getName();
        long shown = name.equals(page) ? SystemClock.elapsedRealtime() - shownAt : 0;
        Log.d("TCAgent", name + " shown " + shown + " ms");
        page = null;
    }
}
