/*
 * Shared base for path segments. It holds a name and a variable flag, both set in the constructor,
 * and its getters are final, so a subclass only picks the flag.
 */
package com.cynovio.android.unity.core.uri;

public abstract class AbstractPathSegment implements PathSegment {
    private String mName;
    private boolean mIsVariable;

    protected AbstractPathSegment(String name, boolean isVariable) {
        mName = name;
        mIsVariable = isVariable;
    }

    @Override
    public final String name() {
        return mName;
    }

    @Override
    public final boolean isVariable() {
        return mIsVariable;
    }
}
