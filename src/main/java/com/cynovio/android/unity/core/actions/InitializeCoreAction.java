/*
 * Handles the Unity initialize request. It finds the Unity activity through the inherited
 * getUnityActivity and, if there is none, replies with an internal-error code. Otherwise it
 * initializes the SDK with that activity's application context, but only the first time.
 */
package com.cynovio.android.unity.core.actions;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.cynovio.android.CynoVioSdk;
import com.cynovio.android.application.ActivityLifecycleTracker;
import com.cynovio.android.unity.core.CommonPluginResultCode;
import com.cynovio.android.unity.core.NativeMessage;
import com.cynovio.android.unity.core.CynoVioUnityRequest;
import com.cynovio.android.unity.core.UnityAction;
import com.cynovio.android.unity.core.uri.CynoVioUnityUri;

public class InitializeCoreAction extends UnityAction {
    public static final CynoVioUnityUri ACTION_URI = CynoVioUnityUri.parse("toast://core/initialize");
    private static final String TAG = "CynoVioUnityCore.InitializeAction";

    /**
     * Given to the lifecycle tracker after first initialization; it is separate from the activity
     * that getUnityActivity returns, which supplies the context.
     */
    @NonNull
    private final Activity mActivity;

    public InitializeCoreAction(@NonNull Activity activity) {
        mActivity = activity;
    }

    @Override
    protected CynoVioUnityUri getUri() {
        return ACTION_URI;
    }

    @NonNull
    @Override
    protected NativeMessage action(@NonNull CynoVioUnityRequest request) {
        Activity unityActivity = getUnityActivity();
        if (unityActivity == null) {
            return NativeMessage.newBuilder(this)
                    .setSuccess(false)
                    .setResultCode(CommonPluginResultCode.PLUGIN_INTERNAL_ERROR.getCode())
                    .setResultMessage("UnityActivity is null")
                    .build();
        }

        // The isInitialized guard stops repeated initialize requests from reinitializing the SDK
        // or reporting the activity start a second time; both paths end with the same reply.
        if (!CynoVioSdk.isInitialized()) {
            CynoVioSdk.initialize(unityActivity.getApplicationContext());
            ActivityLifecycleTracker.onActivityStarted(mActivity);
        }

        return NativeMessage.newBuilder(this).build();
    }
}
