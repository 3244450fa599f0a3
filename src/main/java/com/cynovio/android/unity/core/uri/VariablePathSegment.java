/*
 * Placeholder segment whose name is the key for its value in getPathVariables.
 */
package com.cynovio.android.unity.core.uri;

public class VariablePathSegment extends AbstractPathSegment {
    public VariablePathSegment(String name) {
        super(name, true);
    }
}
