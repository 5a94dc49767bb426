/*
 * Checks the app's start-up, splash, menu and pages under Robolectric, reading their effects only
 * from the log lines the two SDK stubs write. Each test reaches a screen through StartApp's
 * helpers, moves the main looper's clock with waitSeconds, then matches log() against expected
 * lines. The Appodeal stub's static ad state persists across calls within a test, so showing an ad
 * directly uses it up and forces the app to fall back to another type. ShadowLog.clear() is called
 * before a step whose own lines must be isolated.
 */
package pro.norvelia.markelzombiecatchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pro.norvelia.markelzombiecatchers.StartApp.launch;
import static pro.norvelia.markelzombiecatchers.StartApp.start;
import static pro.norvelia.markelzombiecatchers.StartApp.waitSeconds;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZombieCatchersTest {
    /**
     * 131 has the bits 128, 2 and 1 set. The stub logs cache with types & initialized, so the
     * second line reads 131 only if initialize ran first with all of those bits.
     */
    private static final String ADS_SET_UP = "Appodeal: initialize " + Constants.APPODEAL_KEY + " for 131\nAppodeal: cache 131\n";
    private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};

    /**
     * Each entry ends in a newline, so contains() can match several lines that must appear
     * adjacent and in order, as ADS_SET_UP requires.
     */
    private static String log() {
        return ShadowLog.getLogs().stream().map(item -> item.tag + ": " + item.msg + "\n").collect(Collectors.joining());
    }

    /**
     * Five seconds is past the splash: splashShowsAndSetsAdsUp finds no button1 at four.
     */
    private static Activity menu() throws Exception {
        Activity home = launch();
        waitSeconds(5);
        return home;
    }

    /**
     * number is 1-based; 0 or anything above 5 throws ArrayIndexOutOfBoundsException. The click
     * only records the intent in the shadow, and start() then builds the page. Clearing the log
     * first leaves only the page's own lines, which pageSetsAdsUpAgain depends on.
     */
    private static AppCompatActivity openPage(int number) throws Exception {
        Activity home = menu();
        home.findViewById(BUTTONS[number - 1]).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ShadowLog.clear();
        return (AppCompatActivity) start(intent);
    }

    @Test
    public void appStartActivatesAnalyticsAndTracksActivities() throws Exception {
        // Checked before any activity is launched, so activation must already have happened when
        // Robolectric created the application.
        assertTrue(log().contains("AppMetrica: activated with " + Constants.YANDEX_KEY));
        launch();
        assertTrue(log().contains("AppMetrica: resume HomeZombieCatchers"));
    }

    @Test
    public void splashShowsAndSetsAdsUp() throws Exception {
        Activity home = launch();
        waitSeconds(4);
        assertNull(home.findViewById(R.id.button1));
        assertTrue(log().contains(ADS_SET_UP));
        assertFalse(log().contains("Appodeal: show"));
    }

    @Test
    public void rotatingDuringTheSplashShowsOneAdOverTheNewScreen() throws Exception {
        // Built directly rather than through the launcher intent, then recreated at four seconds,
        // inside the splash.
        ActivityController<HomeZombieCatchers> home = Robolectric.buildActivity(HomeZombieCatchers.class).setup();
        waitSeconds(4);
        home.recreate();
        ShadowLog.clear();
        waitSeconds(5);
        // The multiline regex deletes every line not starting with "Appodeal: show". Exactly one
        // show line must remain, so the timer of the first instance must not show a second ad.
        assertEquals("Appodeal: show 128 over HomeZombieCatchers\n", log().replaceAll("(?m)^(?!Appodeal: show).*\n", ""));
        assertTrue(home.get().findViewById(R.id.button1).isShown());
    }

    @Test
    public void afterFiveSecondsAnAdAndTheMenuShow() throws Exception {
        Activity home = menu();
        assertTrue(log().contains("Appodeal: show 128 over HomeZombieCatchers"));
        for (int button : BUTTONS) {
            assertTrue(home.findViewById(button).isShown());
        }
    }

    @Test
    public void withoutType128TheSplashShowsType3() throws Exception {
        Activity home = launch();
        // Showing the loaded 128 ad clears its bit in the stub, unless auto-cache is on for 128,
        // so the splash can only fall back to type 1.
        Appodeal.show(home, 128);
        ShadowLog.clear();
        waitSeconds(5);
        assertTrue(log().contains("Appodeal: show 1 over HomeZombieCatchers"));
    }

    @Test
    public void eachButtonOpensItsPage() throws Exception {
        for (int page = 1; page <= 5; page++) {
            AppCompatActivity activity = openPage(page);
            assertEquals("PageZombieCatchers" + page, activity.getClass().getSimpleName());
            // A page without a support action bar would throw a NullPointerException here rather
            // than fail the assertion.
            assertEquals("Page " + page, activity.getSupportActionBar().getTitle().toString());
        }
    }

    @Test
    public void pageSetsAdsUpAgain() throws Exception {
        openPage(2);
        assertTrue(log().contains(ADS_SET_UP));
    }

    @Test
    public void backFromAPageClosesItAndShowsAnAd() throws Exception {
        Activity page = openPage(3);
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertTrue(log().contains("Appodeal: show 128 over PageZombieCatchers3"));

        page = openPage(4);
        // Same fallback as on the splash: with 128 used up, pressing back must show type 1.
        Appodeal.show(page, 128);
        page.onBackPressed();
        assertTrue(log().contains("Appodeal: show 1 over PageZombieCatchers4"));
    }
}
