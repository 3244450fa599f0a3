/*
 * Parses one Unity message once, in the constructor, and keeps its uri and optional payload object
 * for actions to read.
 */
package com.cynovio.android.unity.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message from Unity: {"uri": "...", "payload": {...}}.
 */
public class CynoVioUnityRequest {
    private final String mUri;
    @Nullable
    private final JSONObject mPayload;

    public CynoVioUnityRequest(@NonNull String message) throws JSONException {
        JSONObject json = new JSONObject(message);
        // getString throws JSONException when uri is missing; a number or boolean there is turned
        // into text.
        mUri = json.getString("uri");
        // optJSONObject gives null when payload is absent or not an object, e.g. "payload": [1].
        mPayload = json.optJSONObject("payload");
    }

    public String getUri() {
        return mUri;
    }

    @Nullable
    public JSONObject getPayload() {
        return mPayload;
    }
}
