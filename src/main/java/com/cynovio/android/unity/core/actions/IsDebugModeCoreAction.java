/*
 * Lets the Unity side read the SDK's debug-mode flag through the action URI below.
 */
package com.cynovio.android.unity.core.actions;

import androidx.annotation.NonNull;

import com.cynovio.android.CynoVioSdk;
import com.cynovio.android.unity.core.NativeMessage;
import com.cynovio.android.unity.core.CynoVioUnityRequest;
import com.cynovio.android.unity.core.UnityAction;
import com.cynovio.android.unity.core.uri.CynoVioUnityUri;

/**
 * Reports CynoVioSdk.isDebugMode() under the "debugMode" key. The request payload is ignored and
 * the reply is always a success.
 */
public class IsDebugModeCoreAction extends UnityAction {
    /**
     * Has no variable segments, so a request must match host core and this single path segment
     * exactly.
     */
    public static final CynoVioUnityUri ACTION_URI = CynoVioUnityUri.parse("toast://core/isDebugMode");
    private static final String TAG = "CynoVioUnityCore.IsDebugModeAction";

    /**
     * Same key string that SetDebugModeCoreAction reads from its request payload.
     */
    private static final String DEBUG_MODE_KEY = "debugMode";

    @Override
    protected CynoVioUnityUri getUri() {
        return ACTION_URI;
    }

    @NonNull
    @Override
    protected NativeMessage action(@NonNull CynoVioUnityRequest request) {
        return NativeMessage.newBuilder(this)
                .put(DEBUG_MODE_KEY, CynoVioSdk.isDebugMode())
                .build();
    }
}
