// The start, under Robolectric (the app's host here): does what the phone's launcher does,
// lets the splash run out and prints the stand-ins' log and the buttons on the screen reached.
// Run: mvn -q test -Dtest=StartApp
package pro.norvelia.markelzombiecatchers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Robolectric runs each test inside an Android application built from the app's manifest, so the
 * package manager, the main looper and ShadowLog are all available here.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Asks the package manager for the launcher intent of the app's own package, which names the
     * activity the phone's home screen would open. If the manifest declares no launcher activity,
     * the intent is null and start throws a NullPointerException.
     */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /**
     * Loads the intent's component class by reflection, so the intent must name an explicit
     * component; asSubclass throws if that class is not an Activity. setup() creates, starts and
     * resumes the activity and makes it visible before returning it.
     */
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Advances the main looper's clock and runs every message due within that span, so delayed
     * splash timers fire without real waiting.
     */
    static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void start() throws ClassNotFoundException {
        Activity activity = launch();
        waitSeconds(5);
        // ShadowLog holds every Log call made since the test began; only the two SDK tags are
        // printed.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("Appodeal") || item.tag.equals("AppMetrica")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        printButtons(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first walk that prints buttons in layout order. Visibility is not checked, so hidden
     * buttons are printed too.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
