/*
 * Checks that the manifest's launcher entry is Splashscreen, then starts the splash with that
 * launch intent and drains the main looper. The test then checks that it started MainActivity and
 * is finishing itself.
 */
package battleroyale.dances.emotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher does; the README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

    @Test
    public void launcherStartsSplashscreenWhichOpensMainActivity() {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the activity that the manifest registers for the MAIN
        // action and LAUNCHER category.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Splashscreen.class.getName(), launch.getComponent().getClassName());

        // The splash is built with the launcher's own intent, so it starts the way it does on a
        // device.
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class, launch).setup().get();
        // Draining the looper runs the work the splash posted during setup, such as the stub
        // interstitial's load.
        shadowOf(Looper.getMainLooper()).idle();

        // The ad closes at once, so the splash goes on to MainActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The remote config does not name this package, so the check closes the splash.
        assertTrue(splash.isFinishing());
    }
}
