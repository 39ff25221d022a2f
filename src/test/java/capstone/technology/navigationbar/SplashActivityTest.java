/*
 * Walks the launch path while Robolectric holds the main looper. The splash ignores back, waits
 * for its interstitial's load callback and then a 2000 ms delay, starts StartActivity_Capstone and
 * finishes. The start screen is then built from that same intent to check that the native ad title
 * is filled and laid out with a width above zero.
 */
package capstone.technology.navigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: the launcher splash waits for its interstitial, then opens the start screen,
 * whose native ad title has room on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest
{
    @Test
    public void splashOpensStartScreenWithNativeAdTwoSecondsAfterTheAdLoads()
    {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        // Back during the splash neither finishes it nor skips the wait.
        assertFalse(splash.isFinishing());

        // The first idle runs the posted load callback, which schedules the delay. Idling for 1999
        // ms then stops one millisecond short, so nothing has started yet.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        // The last millisecond reaches 2000 ms and runs the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity_Capstone.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        StartActivity_Capstone start = Robolectric.buildActivity(StartActivity_Capstone.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = (TextView) start.findViewById(R.id.native_ad_title);
        assertEquals(AdUnitIds.facebookNativeAdPlacement, title.getText().toString());
        assertTrue(title.getWidth() > 0);
    }
}
