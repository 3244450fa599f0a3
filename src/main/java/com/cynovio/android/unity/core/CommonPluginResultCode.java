/*
 * Numeric result codes that failed replies to Unity carry in their resultCode field.
 */
package com.cynovio.android.unity.core;

public enum CommonPluginResultCode {
    INVALID_PARAMETER(1),
    PLUGIN_INTERNAL_ERROR(2);

    private final int mCode;

    CommonPluginResultCode(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
