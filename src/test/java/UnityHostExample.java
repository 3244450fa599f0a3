/*
 * Runs the Unity bridge outside Unity under Robolectric. It creates a real activity and sets it as
 * UnityPlayer's current activity. It then sends each line of the file named by the messages system
 * property to sendMessage and prints the JSON reply.
 */
import android.app.Activity;

import com.cynovio.android.unity.core.CynoVioUnityCore;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Does what Unity does: sends each line of the file named by -Dmessages and prints each reply.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before sending, because initialize fails while UnityPlayer has no activity.
        UnityPlayer.currentActivity = activity;
        CynoVioUnityCore core = new CynoVioUnityCore(activity);
        // Each line must be one whole message; without -Dmessages, Paths.get receives null and
        // throws.
        for (String message : Files.readAllLines(Paths.get(System.getProperty("messages")))) {
            System.out.println(core.sendMessage(message));
        }
    }
}
