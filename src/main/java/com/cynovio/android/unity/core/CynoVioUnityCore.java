/*
 * Routes JSON messages from Unity to a fixed list of actions and returns each reply as JSON text.
 * The constructor builds every action once, giving the initialize action the activity. sendMessage
 * parses the message into a CynoVioUnityRequest and lower-cases its uri. It then asks each
 * action's uri pattern in turn whether it matches, and the first match answers. Parse failures and
 * unmatched uris both become a failed NativeMessage with the INVALID_PARAMETER code.
 */
package com.cynovio.android.unity.core;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.cynovio.android.unity.core.actions.GetUserIdCoreAction;
import com.cynovio.android.unity.core.actions.InitializeCoreAction;
import com.cynovio.android.unity.core.actions.IsDebugModeCoreAction;
import com.cynovio.android.unity.core.actions.SetDebugModeCoreAction;
import com.cynovio.android.unity.core.actions.SetOptionalPoliciesCoreAction;
import com.cynovio.android.unity.core.actions.SetUserIdCoreAction;

import org.json.JSONException;

import java.util.Arrays;
import java.util.List;

/**
 * The class that Unity calls: it hands each message to the action whose uri matches.
 */
public class CynoVioUnityCore {
    private final List<UnityAction> mActions;

    public CynoVioUnityCore(@NonNull Activity activity) {
        // When two patterns could match the same text, the action earlier in this list answers.
        mActions = Arrays.asList(
                new InitializeCoreAction(activity),
                new GetUserIdCoreAction(),
                new SetUserIdCoreAction(),
                new IsDebugModeCoreAction(),
                new SetDebugModeCoreAction(),
                new SetOptionalPoliciesCoreAction());
    }

    /**
     * Returns the matching action's reply as JSON text, or a failed reply when the message is not
     * JSON or names no action.
     */
    public String sendMessage(String message) {
        CynoVioUnityRequest request;
        try {
            request = new CynoVioUnityRequest(message);
        } catch (JSONException e) {
            // A message with no "uri" key lands here too, because getString throws JSONException;
            // the failure then carries a null uri.
            return fail(null, "Invalid message : " + e.getMessage());
        }

        // Action uris keep their paths lower-cased, so the uri is lower-cased before matching.
        String uri = request.getUri().toLowerCase();
        for (UnityAction action : mActions) {
            if (action.getUri().isMatch(uri)) {
                // The action's reply is passed on unchanged, so its success flag and code come
                // from the action, not from here.
                return action.action(request).toJsonString();
            }
        }
        return fail(request.getUri(), "No action for uri : " + request.getUri());
    }

    /**
     * Every failure built here uses INVALID_PARAMETER, whatever the cause, and an empty payload.
     */
    private static String fail(String uri, String message) {
        return new NativeMessage.Builder(uri)
                .setSuccess(false)
                .setResultCode(CommonPluginResultCode.INVALID_PARAMETER.getCode())
                .setResultMessage(message)
                .build()
                .toJsonString();
    }
}
