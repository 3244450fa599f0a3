/*
 * One segment of a CynoVioUnityUri path: a name, and whether it matches any value.
 */
package com.cynovio.android.unity.core.uri;

public interface PathSegment {
    String name();
    boolean isVariable();
}
