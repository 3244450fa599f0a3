// Stand-in for Unity's own UnityPlayer: Unity sets the activity that it runs in.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /**
     * Nothing in this stub assigns the field; it stays null until a caller sets it.
     */
    public static Activity currentActivity;
}
