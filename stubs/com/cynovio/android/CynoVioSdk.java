// Stand-in for the CynoVio SDK that this plug-in wraps; the host app ships the real one.
// It keeps what it is given, so what was set reads back.
package com.cynovio.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CynoVioSdk {
    private static Context sContext;
    private static String sUserId;
    private static boolean sDebugMode;
    private static List<String> sOptionalPolicies = new ArrayList<>();

    public static void initialize(Context context) {
        sContext = context;
    }

    public static boolean isInitialized() {
        return sContext != null;
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getUserId() {
        return sUserId;
    }

    public static void setUserId(String userId) {
        sUserId = userId;
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static List<String> getOptionalPolicies() {
        return sOptionalPolicies;
    }

    public static void setOptionalPolicies(List<String> policies) {
        sOptionalPolicies = policies;
    }
}
