/*
 * Thin wrapper that writes debug messages to the Android log under the given tag.
 */
package com.cynovio.android.unity.core;

import android.util.Log;

public class UnityLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
