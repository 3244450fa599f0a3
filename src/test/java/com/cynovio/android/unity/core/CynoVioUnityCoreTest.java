/*
 * Drives CynoVioUnityCore end to end through sendMessage with JSON strings, checking both the
 * replies and the state left in CynoVioSdk and ActivityLifecycleTracker. Each test gets a fresh
 * Robolectric activity, set as UnityPlayer's current activity, and a new core. The SDK classes
 * keep their state in static fields. The helpers parse each reply and check the failure fields.
 */
package com.cynovio.android.unity.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynovio.android.CynoVioSdk;
import com.cynovio.android.application.ActivityLifecycleTracker;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CynoVioUnityCoreTest {
    /**
     * One code covers parse failures, unknown uris and bad payloads alike.
     */
    private static final int INVALID_PARAMETER = CommonPluginResultCode.INVALID_PARAMETER.getCode();

    private Activity mActivity;
    private CynoVioUnityCore mCore;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Reset before each test because the initialize test sets it to null.
        UnityPlayer.currentActivity = mActivity;
        mCore = new CynoVioUnityCore(mActivity);
    }

    private JSONObject send(String message) throws Exception {
        // Every reply must be valid JSON; a malformed reply fails the test here with
        // JSONException.
        return new JSONObject(mCore.sendMessage(message));
    }

    private static void assertFailed(JSONObject reply, int resultCode) throws Exception {
        // Only success and resultCode are checked, so the message text may change freely.
        assertFalse(reply.getBoolean("success"));
        assertEquals(resultCode, reply.getInt("resultCode"));
    }

    @Test
    public void initialize() throws Exception {
        // With no Unity activity, initialize fails with PLUGIN_INTERNAL_ERROR and leaves the SDK
        // uninitialized, even though the core was built with an activity.
        UnityPlayer.currentActivity = null;
        assertFailed(send("{\"uri\":\"toast://core/initialize\"}"),
                CommonPluginResultCode.PLUGIN_INTERNAL_ERROR.getCode());
        assertFalse(CynoVioSdk.isInitialized());

        UnityPlayer.currentActivity = mActivity;
        assertTrue(send("{\"uri\":\"toast://core/initialize\"}").getBoolean("success"));
        // Success initializes the SDK with the application context, not the activity, and reports
        // the activity as started.
        assertSame(mActivity.getApplicationContext(), CynoVioSdk.getContext());
        assertSame(mActivity, ActivityLifecycleTracker.getStartedActivity());
        // A capitalized path still matches because the core lower-cases the uri; a second
        // initialize also succeeds.
        assertTrue(send("{\"uri\":\"toast://core/Initialize\"}").getBoolean("success"));
    }

    @Test
    public void setUserIdThenGetUserId() throws Exception {
        // Setting and getting use different casing of the same path.
        assertTrue(send("{\"uri\":\"toast://core/setUserId\",\"payload\":{\"userId\":\"player1\"}}").getBoolean("success"));
        JSONObject reply = send("{\"uri\":\"toast://core/getuserid\"}");
        assertEquals("toast://core/getuserid", reply.getString("uri"));
        // The stored id comes back under the payload's userId key.
        assertEquals("player1", reply.getJSONObject("payload").getString("userId"));

        // A numeric userId is accepted and stored as the string "42".
        send("{\"uri\":\"toast://core/setuserid\",\"payload\":{\"userId\":42}}");
        assertEquals("42", CynoVioSdk.getUserId());

        // A missing payload, or one without userId, fails with INVALID_PARAMETER and leaves the
        // previous id in place.
        assertFailed(send("{\"uri\":\"toast://core/setUserId\"}"), INVALID_PARAMETER);
        assertFailed(send("{\"uri\":\"toast://core/setUserId\",\"payload\":{\"id\":\"x\"}}"), INVALID_PARAMETER);
        assertEquals("42", CynoVioSdk.getUserId());
    }

    @Test
    public void setDebugModeThenIsDebugMode() throws Exception {
        // The flag round-trips both ways, with mixed-case and lower-case paths.
        send("{\"uri\":\"toast://core/setDebugMode\",\"payload\":{\"debugMode\":true}}");
        assertTrue(send("{\"uri\":\"toast://core/isDebugMode\"}").getJSONObject("payload").getBoolean("debugMode"));
        send("{\"uri\":\"toast://core/setdebugmode\",\"payload\":{\"debugMode\":false}}");
        assertFalse(send("{\"uri\":\"toast://core/isdebugmode\"}").getJSONObject("payload").getBoolean("debugMode"));

        // setDebugMode with no payload fails.
        assertFailed(send("{\"uri\":\"toast://core/setDebugMode\"}"), INVALID_PARAMETER);
    }

    @Test
    public void setOptionalPolicies() throws Exception {
        // properties is a JSON array of strings, and the stored list keeps its order.
        assertTrue(send("{\"uri\":\"toast://core/setOptionalPolicies\",\"payload\":{\"properties\":[\"ads\",\"stats\"]}}")
                .getBoolean("success"));
        assertEquals(Arrays.asList("ads", "stats"), CynoVioSdk.getOptionalPolicies());

        // An empty payload and a string in place of an array both fail, and the earlier list
        // survives both.
        assertFailed(send("{\"uri\":\"toast://core/setOptionalPolicies\",\"payload\":{}}"), INVALID_PARAMETER);
        assertFailed(send("{\"uri\":\"toast://core/setOptionalPolicies\",\"payload\":{\"properties\":\"ads\"}}"),
                INVALID_PARAMETER);
        assertEquals(Arrays.asList("ads", "stats"), CynoVioSdk.getOptionalPolicies());
    }

    @Test
    public void unknownActionAndInvalidJsonFail() throws Exception {
        // An unknown path and text that is not JSON both answer INVALID_PARAMETER.
        assertFailed(send("{\"uri\":\"toast://core/unknown\"}"), INVALID_PARAMETER);
        assertFailed(send("not json"), INVALID_PARAMETER);
    }
}
