/*
 * Checks the main navigation screen. Without the service connected, the on/off switch shows an
 * overlay that leads to accessibility settings. With the service connected, the switch shows and
 * hides the bar and stores locked. The settings screen's spinners save their positions and send an
 * update that the service applies. The colour, background and theme buttons open their dialog or
 * screens. Started activities and services are read from Robolectric's shadow queues, where each
 * get call removes the entry it returns.
 */
package capstone.technology.navigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * The navigation screen: the switch, its overlay, and the way to the settings and dressing screens.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest
{
    private NavigationActivity launch()
    {
        // setup runs create, start and resume, so the views and listeners are ready when a test
        // clicks.
        return Robolectric.buildActivity(NavigationActivity.class).setup().get();
    }

    private Intent nextActivity(android.app.Activity activity)
    {
        // Removes the intent it returns, so two calls give two different starts, or null once none
        // are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withAccessibilityOffTheSwitchShowsTheOverlayThatLeadsToSettings()
    {
        NavigationActivity activity = launch();
        // With the accessibility settings unset, the switch shows the overlay instead of the bar.
        activity.onOffButton.performClick();
        assertEquals(View.VISIBLE, activity.overlayLayout.getVisibility());

        // Back closes the overlay first and leaves the activity open.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.overlayLayout.getVisibility());
        assertFalse(activity.isFinishing());

        activity.onOffButton.performClick();
        activity.findViewById(R.id.gosetting).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextActivity(activity).getAction());
        // Going to settings both starts the accessibility settings screen and hides the overlay.
        assertEquals(View.GONE, activity.overlayLayout.getVisibility());
    }

    @Test
    public void theSwitchTurnsTheBarOnAndOff()
    {
        BarTestSupport.connectService();
        NavigationActivity activity = launch();
        TextView status = (TextView) activity.findViewById(R.id.textview1);
        // The status text is compared exactly, spelling included.
        assertEquals("Navogation bar - OFF", status.getText().toString());

        activity.onOffButton.performClick();
        assertEquals(View.VISIBLE, AccesService.navigationBarLayout.getVisibility());
        assertEquals(R.drawable.switchon, shadowOf(activity.onOffButton.getDrawable()).getCreatedFromResId());
        assertEquals("Navogation bar - ON", status.getText().toString());
        assertTrue(activity.prefs.getBoolean("locked", false));

        activity.onOffButton.performClick();
        assertEquals(View.GONE, AccesService.navigationBarLayout.getVisibility());
        assertEquals(R.drawable.switchoff, shadowOf(activity.onOffButton.getDrawable()).getCreatedFromResId());
        assertEquals("Navogation bar - OFF", status.getText().toString());
    }

    @Test
    public void settingsSpinnersSaveThePlacesAndReachTheBar()
    {
        AccesService service = BarTestSupport.connectService();
        BarTestSupport.grantPermissions();
        NavigationActivity navigation = launch();
        navigation.settingButton.performClick();
        Intent open = nextActivity(navigation);
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());

        // Clears the services started so far, so later checks see only what SettingActivity
        // starts.
        shadowOf(navigation.getApplication()).clearStartedServices();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        Spinner left = (Spinner) settings.findViewById(R.id.spinner_left);
        assertEquals(0, left.getSelectedItemPosition());
        // Idling lets the spinner's first selection callback run. null shows that position 0 at
        // launch neither saves nor sends anything.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(settings.getApplication()).getNextStartedService());

        left.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, settings.prefs.getInt("sol", 0));
        BarTestSupport.deliverUpdate(service);
        // Position 2 on the left spinner gives the left slot the recent icon from the first icon
        // list.
        assertEquals(DrawableLists.recentIcons[0].intValue(), shadowOf(((android.widget.ImageView)
                AccesService.navigationBarLayout.findViewById(R.id.bar_left)).getDrawable()).getCreatedFromResId());

        // Opened again, each spinner starts from its saved place.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The middle spinner was never set, so its 1 is the default, while the left spinner keeps
        // the saved 2.
        assertEquals(2, ((Spinner) again.findViewById(R.id.spinner_left)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) again.findViewById(R.id.spinner_middle)).getSelectedItemPosition());
    }

    @Test
    public void missingPermissionStopsTheUpdate()
    {
        BarTestSupport.grantPermissions();
        // Only the overlay flag is withheld, so the false result and the intent come from that
        // check alone.
        ShadowSettings.setCanDrawOverlays(false);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(settings.checkOverlayAndNotificationPermissions());
        // Besides returning false, the check starts the overlay permission screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextActivity(settings).getAction());
    }

    @Test
    public void colorBackgroundAndThemeOpenTheirScreens()
    {
        NavigationActivity activity = launch();
        // Idle first, so work posted at launch has run before the buttons are tapped.
        shadowOf(Looper.getMainLooper()).idle();

        activity.colorButton.performClick();
        Dialog colors = ShadowDialog.getLatestDialog();
        assertTrue(colors.isShowing());
        GridView grid = (GridView) colors.findViewById(R.id.color_grid);
        // One grid cell per gradient.
        assertEquals(DrawableLists.gradients.length, grid.getAdapter().getCount());

        activity.backgroundButton.performClick();
        assertEquals(BackgroundActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        activity.themeButton.performClick();
        assertEquals(ThemeActivtiy.class.getName(), nextActivity(activity).getComponent().getClassName());
    }
}
