/*
 * Passes a list of optional policy names from a Unity request to CynoVioSdk.setOptionalPolicies.
 * Checks run in order: the payload exists, the properties key is present, its value is a JSON
 * array, and each element reads as a string. The first check that fails returns an
 * invalid-parameter reply, and then the SDK is not called.
 */
package com.cynovio.android.unity.core.actions;

import androidx.annotation.NonNull;

import com.cynovio.android.CynoVioSdk;
import com.cynovio.android.unity.core.CommonPluginResultCode;
import com.cynovio.android.unity.core.NativeMessage;
import com.cynovio.android.unity.core.CynoVioUnityRequest;
import com.cynovio.android.unity.core.UnityAction;
import com.cynovio.android.unity.core.ValidatePayload;
import com.cynovio.android.unity.core.uri.CynoVioUnityUri;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetOptionalPoliciesCoreAction extends UnityAction {
    public static final CynoVioUnityUri ACTION_URI = CynoVioUnityUri.parse("toast://core/setOptionalPolicies");
    private static final String TAG = "CynoVioUnityCore.SetOptionalPoliciesAction";
    private static final String PROPERTIES_KEY = "properties";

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

        // The key check comes before the type check, so an absent key and a wrong type give
        // different reply messages.
        if (!ValidatePayload.hasParameters(payload, PROPERTIES_KEY)) {
            return NativeMessage.newBuilder(this)
                    .setSuccess(false)
                    .setResultCode(CommonPluginResultCode.INVALID_PARAMETER.getCode())
                    .setResultMessage(String.format("setOptionalPolicies must have %s parameters", PROPERTIES_KEY))
                    .build();
        }

        // optJSONArray returns null when the value is not a JSONArray, for example a single string
        // "a" sent in place of ["a"].
        JSONArray propertiesJsonArray = payload.optJSONArray(PROPERTIES_KEY);
        if (propertiesJsonArray == null) {
            return NativeMessage.newBuilder(this)
                    .setSuccess(false)
                    .setResultCode(CommonPluginResultCode.INVALID_PARAMETER.getCode())
                    .setResultMessage("properties must be array")
                    .build();
        }

        int length = propertiesJsonArray.length();
        // The whole list is built before the SDK is called, so one bad element leaves the SDK
        // unchanged. An empty array passes every check and sends an empty list.
        List<String> properties = new ArrayList<>();
        for(int i=0; i<length; i++) {
            try {
                // getString throws JSONException when an element cannot be read as a string. The
                // loop then stops at that element and puts the exception message in the reply.
                properties.add(propertiesJsonArray.getString(i));
            } catch (JSONException e) {
                return NativeMessage.newBuilder(this)
                        .setSuccess(false)
                        .setResultCode(CommonPluginResultCode.INVALID_PARAMETER.getCode())
                        .setResultMessage("Value at properties cannot get string : " + e.getMessage())
                        .build();
            }
        }

        CynoVioSdk.setOptionalPolicies(properties);

        return NativeMessage.newBuilder(this).build();
    }
}
