/*
 * Sets the SDK debug mode from a Unity request. A missing payload gets an invalid-parameter reply.
 * Otherwise the payload's debugMode flag goes to CynoVioSdk.setDebugMode and the default reply is
 * built.
 */
package com.cynovio.android.unity.core.actions;

import androidx.annotation.NonNull;

import com.cynovio.android.CynoVioSdk;
import com.cynovio.android.unity.core.CommonPluginResultCode;
import com.cynovio.android.unity.core.NativeMessage;
import com.cynovio.android.unity.core.CynoVioUnityRequest;
import com.cynovio.android.unity.core.UnityAction;
import com.cynovio.android.unity.core.uri.CynoVioUnityUri;

import org.json.JSONObject;

public class SetDebugModeCoreAction extends UnityAction {
    public static final CynoVioUnityUri ACTION_URI = CynoVioUnityUri.parse("toast://core/setDebugMode");
    private static final String TAG = "CynoVioUnityCore.SetDebugModeAction";

    @Override
    protected CynoVioUnityUri getUri() {
        return ACTION_URI;
    }

    @NonNull
    @Override
    protected NativeMessage action(@NonNull CynoVioUnityRequest request) {
        JSONObject payload = request.getPayload();
        if (payload == null) {
            return NativeMessage.newBuilder(this)
                    .setSuccess(false)
                    .setResultCode(CommonPluginResultCode.INVALID_PARAMETER.getCode())
                    .setResultMessage("Payload does not exist in received message")
                    .build();
        }

        // optBoolean does not require the key to be present. If debugMode is absent, or is neither
        // a boolean nor a "true"/"false" string, it gives false, so such a payload turns debug
        // mode off instead of failing.
        boolean setDebug = payload.optBoolean("debugMode");
        CynoVioSdk.setDebugMode(setDebug);

        return NativeMessage.newBuilder(this).build();
    }
}
