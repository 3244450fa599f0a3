package com.cynovio.android.unity.core.uri;

/**
 * Literal segment. CynoVioUnityUri stores its name lower-cased and matches it exactly.
 */
public class StringPathSegment extends AbstractPathSegment {
    public StringPathSegment(String name) {
        super(name, false);
    }
}
