/*
 * Each test builds a new StartActivity_Capstone, taps its views and reads back the intents it
 * started from the Robolectric shadow. The rate dialog on back either opens the store listing and
 * keeps the screen, or, through later, lets the activity finish.
 */
package capstone.technology.navigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * The start screen's buttons and its rate dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest
{
    /**
     * Store listing URI, expected from both the rate button and the dialog's ratenow.
     */
    private static final String LISTING = "market://details?id=capstone.technology.navigationbar";

    private StartActivity_Capstone activity;

    @Before
    public void launch()
    {
        activity = Robolectric.buildActivity(StartActivity_Capstone.class).setup().get();
    }

    private Intent tap(int id)
    {
        activity.findViewById(id).performClick();
        // Returns and removes the next started activity, or null when the click started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachButtonStartsItsIntent()
    {
        Intent more = tap(R.id.more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=pub:" + AdUnitIds.publisherName, more.getDataString());

        assertEquals(AdUnitIds.privacyPolicyUrl, tap(R.id.privacy).getDataString());
        assertEquals(LISTING, tap(R.id.rate).getDataString());

        // Share wraps the send intent in a chooser, so the send intent is read from EXTRA_INTENT.
        Intent chooser = tap(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=capstone.technology.navigationbar",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // The start button is tapped only after both permissions are granted, and the test then
        // expects NavigationActivity.
        BarTestSupport.grantPermissions();
        assertEquals(NavigationActivity.class.getName(), tap(R.id.start).getComponent().getClassName());
    }

    @Test
    public void permissionCheckFailsWithoutOverlayEvenWithNotificationAccess()
    {
        BarTestSupport.grantPermissions();
        // Notification access alone is not enough, because the check also needs the overlay
        // permission.
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(activity.checkOverlayAndNotificationPermissions());
    }

    @Test
    public void backShowsTheRateDialog()
    {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ratenow).performClick();
        assertEquals(LISTING, shadowOf(activity).getNextStartedActivity().getDataString());
        // ratenow opens the listing and closes the dialog but keeps the activity open.
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // A second back shows a new dialog, and later finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.later).performClick();
        assertTrue(activity.isFinishing());
    }
}
