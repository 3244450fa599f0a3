/*
 * Answers the Unity side's getUserId request with CynoVioSdk.getUserId() under the "userId" key;
 * the request payload is never read, and no setter on the builder marks the reply as a failure.
 */
package com.cynovio.android.unity.core.actions;

import androidx.annotation.NonNull;

import com.cynovio.android.CynoVioSdk;
import com.cynovio.android.unity.core.NativeMessage;
import com.cynovio.android.unity.core.CynoVioUnityRequest;
import com.cynovio.android.unity.core.UnityAction;
import com.cynovio.android.unity.core.uri.CynoVioUnityUri;

public class GetUserIdCoreAction extends UnityAction {
    /**
     * Parsed when the class loads; parse accepts only the toast scheme, so a different scheme here
     * would throw on first use of the class.
     */
    public static final CynoVioUnityUri ACTION_URI = CynoVioUnityUri.parse("toast://core/getUserId");
    private static final String TAG = "CynoVioUnityCore.GetUserIdAction";

    @Override
    protected CynoVioUnityUri getUri() {
        return ACTION_URI;
    }

    @NonNull
    @Override
    protected NativeMessage action(@NonNull CynoVioUnityRequest request) {
        return NativeMessage.newBuilder(this)
                .put("userId", CynoVioSdk.getUserId())
                .build();
    }
}
