/*
 * Builds the JSON reply to Unity. A Builder starts from a uri: either the action's pattern via
 * newBuilder, or a raw string from CynoVioUnityCore. It defaults to success true, code 0 and an
 * empty message, and collects payload entries with put. build assembles the five fields into a
 * JSONObject, which toJsonString serializes.
 */
package com.cynovio.android.unity.core;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to Unity: {"uri", "success", "resultCode", "resultMessage", "payload"}.
 */
public class NativeMessage {
    private final JSONObject mJson;

    private NativeMessage(JSONObject json) {
        mJson = json;
    }

    @NonNull
    public static Builder newBuilder(@NonNull UnityAction action) {
        // The uri comes from the action's pattern, not from the request, so the reply names the
        // action whatever case the message used.
        return new Builder(action.getUri().toUriString());
    }

    public String toJsonString() {
        return mJson.toString();
    }

    public static class Builder {
        private final String mUri;
        private final JSONObject mPayload = new JSONObject();
        private boolean mSuccess = true;
        private int mResultCode = 0;
        private String mResultMessage = "";

        /**
         * Package-private, so code outside this package gets builders only through newBuilder.
         */
        Builder(String uri) {
            mUri = uri;
        }

        public Builder put(String key, Object value) {
            try {
                // A null value is stored as JSONObject.NULL so the key stays present with a JSON
                // null; a plain null would remove the key instead.
                mPayload.put(key, value == null ? JSONObject.NULL : value);
            } catch (JSONException e) {
                // put throws JSONException for a null key or a non-finite number such as NaN; it
                // is rethrown unchecked so callers can chain.
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public Builder setSuccess(boolean success) {
            mSuccess = success;
            return this;
        }

        public Builder setResultCode(int resultCode) {
            mResultCode = resultCode;
            return this;
        }

        public Builder setResultMessage(String resultMessage) {
            mResultMessage = resultMessage;
            return this;
        }

        /**
         * A null uri or result message leaves that key out, because put with a null value removes
         * the mapping; a failure from CynoVioUnityCore's parse error has no "uri" key.
         */
        public NativeMessage build() {
            try {
                return new NativeMessage(new JSONObject()
                        .put("uri", mUri)
                        .put("success", mSuccess)
                        .put("resultCode", mResultCode)
                        .put("resultMessage", mResultMessage)
                        .put("payload", mPayload));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
