/*
 * Sets the SDK user id from a Unity request. The payload is logged, then checked for existence and
 * for the userId key; either failure gives an invalid-parameter reply. Otherwise the value goes to
 * CynoVioSdk.setUserId and the default reply is built.
 */
package com.cynovio.android.unity.core.actions;

import androidx.annotation.NonNull;

import com.cynovio.android.CynoVioSdk;
import com.cynovio.android.unity.core.CommonPluginResultCode;
import com.cynovio.android.unity.core.NativeMessage;
import com.cynovio.android.unity.core.CynoVioUnityRequest;
import com.cynovio.android.unity.core.UnityAction;
import com.cynovio.android.unity.core.UnityLog;
import com.cynovio.android.unity.core.ValidatePayload;
import com.cynovio.android.unity.core.uri.CynoVioUnityUri;

import org.json.JSONObject;

public class SetUserIdCoreAction extends UnityAction {
    public static final CynoVioUnityUri ACTION_URI = CynoVioUnityUri.parse("toast://core/setUserId");
    private static final String TAG = "CynoVioUnityCore.SetUserIdAction";

    private static final String USER_ID_KEY = "userId";

    @Override
    protected CynoVioUnityUri getUri() {
        return ACTION_URI;
    }

    @NonNull
    @Override
    protected NativeMessage action(@NonNull CynoVioUnityRequest request) {
        JSONObject payload = request.getPayload();
        // Logged before the null check, so a missing payload is also recorded; string
        // concatenation prints it as null.
        UnityLog.d(TAG, "payload: " + payload);
        if (payload == null) {
            return NativeMessage.newBuilder(this)
                    .setSuccess(false)
                    .setResultCode(CommonPluginResultCode.INVALID_PARAMETER.getCode())
                    .setResultMessage("Payload does not exist in received message")
                    .build();
        }

        if (!ValidatePayload.hasParameters(payload, USER_ID_KEY)) {
            return NativeMessage.newBuilder(this)
                    .setSuccess(false)
                    .setResultCode(CommonPluginResultCode.INVALID_PARAMETER.getCode())
                    .setResultMessage("SetUserId must have userId parameter")
                    .build();
        }

        // optString turns a non-string value such as 42 into the text "42" instead of failing, so
        // a number or boolean under userId is accepted as an id.
        String userId = payload.optString(USER_ID_KEY);
        CynoVioSdk.setUserId(userId);

        return NativeMessage.newBuilder(this).build();
    }
}
