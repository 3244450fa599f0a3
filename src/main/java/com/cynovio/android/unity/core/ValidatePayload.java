/*
 * Checks that a payload object holds required keys before an action reads them.
 */
package com.cynovio.android.unity.core;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class ValidatePayload {
    /**
     * True when the payload holds every key.
     */
    public static boolean hasParameters(@NonNull JSONObject payload, String... keys) {
        for (String key : keys) {
            // has is true even for a key mapped to JSON null, so only presence is checked, not
            // value or type; with no keys the result is true.
            if (!payload.has(key)) {
                return false;
            }
        }
        return true;
    }
}
