/*
 * Checks how CynoVioUnityUri matches message uris against a parsed pattern and pulls values out of
 * brace-named path segments.
 */
package com.cynovio.android.unity.core.uri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CynoVioUnityUriTest {
    @Test
    public void literalRouteMatchesOnlyItsLowerCasedForm() {
        // Parsing lower-cases the literal path, so only the all-lower-case text matches; scheme,
        // host and segment count must also agree exactly.
        CynoVioUnityUri uri = CynoVioUnityUri.parse("toast://core/getUserId");
        assertTrue(uri.isMatch("toast://core/getuserid"));
        assertFalse(uri.isMatch("toast://core/getUserId"));
        assertFalse(uri.isMatch("toast://other/getuserid"));
        assertFalse(uri.isMatch("http://core/getuserid"));
        assertFalse(uri.isMatch("toast://core/getuserid/more"));
        // Too few segments fail, just as too many do.
        assertFalse(uri.isMatch("toast://core"));
    }

    @Test
    public void variableSegmentMatchesAnyValueAndReturnsIt() {
        // A {id} segment matches any text and keeps its case, as the getPathVariables result
        // shows, while the literal segments around it must still match.
        CynoVioUnityUri uri = CynoVioUnityUri.parse("toast://core/user/{id}");
        assertTrue(uri.isMatch("toast://core/user/Abc42"));
        assertFalse(uri.isMatch("toast://core/other/Abc42"));
        assertEquals(Collections.singletonMap("id", "Abc42"), uri.getPathVariables("toast://core/user/Abc42"));
    }
}
