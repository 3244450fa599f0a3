/*
 * Base type for the jobs that CynoVioUnityCore dispatches: each subclass supplies the uri pattern
 * it answers and builds a NativeMessage reply from a parsed request.
 */
package com.cynovio.android.unity.core;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynovio.android.unity.core.uri.CynoVioUnityUri;
import com.unity3d.player.UnityPlayer;

/**
 * One job that Unity can ask for by the uri that getUri() names.
 */
public abstract class UnityAction {
    /**
     * CynoVioUnityCore tests this pattern against the lower-cased message uri.
     */
    protected abstract CynoVioUnityUri getUri();

    @NonNull
    protected abstract NativeMessage action(@NonNull CynoVioUnityRequest request);

    /**
     * The activity that Unity runs in, or null when Unity has none.
     */
    @Nullable
    protected Activity getUnityActivity() {
        // Read on every call, not cached, so it reflects whatever UnityPlayer holds at that
        // moment.
        return UnityPlayer.currentActivity;
    }
}
