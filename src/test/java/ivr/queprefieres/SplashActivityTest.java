/*
 * Robolectric test of the app's start. The splash must have content and start nothing until its
 * delay has run, then open MainActivity and finish. The home screen built from that intent must
 * give its five option labels a non-default typeface.
 */
package ivr.queprefieres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The app's start: the splash, then the home screen with its five options in the asset font. */
    @Test
    public void splashOpensHomeScreenAfterDelay() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertNotNull(((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0));
        // Nothing may start before the 1500 ms delay has run on the main looper.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Builds MainActivity from the very intent the splash started.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        int[] ids = {R.id.tvOpcion1, R.id.tvOpcion2, R.id.tvOpcion3, R.id.tvOpcion4, R.id.tvOpcion5};
        for (int id : ids) {
            TextView opcion = home.findViewById(id);
            assertNotEquals(Typeface.DEFAULT, opcion.getTypeface());
            // Only prints each label's text to the test output; nothing asserts on it.
            System.out.println("Home screen option: " + opcion.getText());
        }
    }
}
