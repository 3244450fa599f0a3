/*
 * Models action URIs of the toast scheme as a host plus an ordered list of path segments, each
 * either literal or variable. parse and of build a pattern; isMatch tests an incoming URI string
 * against it, and getPathVariables then takes the values of variable segments by position. Literal
 * segments are stored lower-cased and compared exactly, while a variable segment matches any
 * single segment. getPathVariables indexes the target's segments without checking their count, so
 * it relies on isMatch having passed first.
 */
package com.cynovio.android.unity.core.uri;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CynoVioUnityUri {
    private static final String TOAST_SCHEME = "toast";

    @NonNull
    public static CynoVioUnityUri parse(String uriString) {
        Uri uri = Uri.parse(uriString);
        // The scheme is checked before anything is built, so every instance from parse or of
        // carries the toast scheme.
        if (!uri.getScheme().equals(TOAST_SCHEME)) {
            throw new RuntimeException(uriString + " MUST starts with " + TOAST_SCHEME + "://");
        }

        CynoVioUnityUri newUri = new CynoVioUnityUri(TOAST_SCHEME, uri.getHost());

        List<String> pathSegments = uri.getPathSegments();
        for (String path: pathSegments) {
            // A segment wrapped in braces, such as {id}, becomes a variable named id; any other
            // segment becomes a lower-cased literal.
            if (path.startsWith("{") && path.endsWith("}")) {
                newUri.addPathWithVariable(path.substring(1, path.length()-1));
            } else {
                newUri.addPathWithLower(path);
            }
        }

        return newUri;
    }

    @NonNull
    public static CynoVioUnityUri of(@NonNull String serviceName, String... paths) {
        CynoVioUnityUri newUri = new CynoVioUnityUri(TOAST_SCHEME, serviceName);

        for (String p : paths) {
            newUri.addPathWithLower(p);
        }

        return newUri;
    }

    private String mScheme;
    private String mHost;
    /**
     * Counts variable segments and only addPathWithVariable raises it; of never adds variables, so
     * URIs built by of report zero.
     */
    private int mVariableCount;
    private List<PathSegment> mPathSegments;

    private CynoVioUnityUri(String scheme, String host) {
        mScheme = scheme;
        mHost = host;
        mVariableCount = 0;
        mPathSegments = new ArrayList<>();
    }

    private void addPathWithLower(String path) {
        mPathSegments.add(new StringPathSegment(path.toLowerCase()));
    }

    private void addPathWithVariable(String variableName) {
        mPathSegments.add(new VariablePathSegment(variableName));
        mVariableCount++;
    }

    public int getVariablesCount() {
        return mVariableCount;
    }

    public boolean isMatch(String targetUriString) {
        Uri targetUri = Uri.parse(targetUriString);
        if (!targetUri.getScheme().equals(mScheme) // Scheme check
                || !targetUri.getHost().equals(mHost)) { // Host check
            return false;
        }

        // path size check
        List<String> targetUriPathSegments = targetUri.getPathSegments();
        // Segment counts must match first, which also keeps the per-index lookups below in range.
        if (targetUriPathSegments.size() != mPathSegments.size()) {
            return false;
        }

        // path compare
        for (int i = 0; i < mPathSegments.size(); i++) {
            PathSegment segment = mPathSegments.get(i);
            if (!segment.isVariable()
                    && !segment.name().equals(targetUriPathSegments.get(i))) {
                return false;
            }
        }

        return true;
    }

    public Map<String, String> getPathVariables(String targetUriString) {
        Map<String, String> result = new HashMap<>();

        Uri targetUri = Uri.parse(targetUriString);

        // path compare
        List<String> targetUriPathSegments = targetUri.getPathSegments();
        for (int i = 0; i < mPathSegments.size(); i++) {
            PathSegment segment = mPathSegments.get(i);

            if (segment.isVariable()) {
                result.put(segment.name(), targetUriPathSegments.get(i));
            }
        }

        return result;
    }

    public String toUriString() {
        final StringBuilder builder = new StringBuilder(mScheme)
                .append("://")
                .append(mHost);

        for (PathSegment segment : mPathSegments) {
            builder.append("/");
            if (segment.isVariable()) {
                builder.append("{").append(segment.name()).append("}");
            } else {
                builder.append(segment.name());
            }
        }

        return builder.toString();
    }

    @Override
    public String toString() {
        return toUriString();
    }
}
