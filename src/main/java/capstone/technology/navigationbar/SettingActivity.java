/*
 * Lets the user assign back, home or recents to each of the bar's three places using spinners.
 * onCreate binds each spinner to its key ("sol", "orta" or "sag") and its default, and the three
 * position listeners share one editor. applySettings sends AccesService the "guncelle" intent so
 * refreshBar rereads those keys. The two check methods test whether the service is enabled and
 * whether overlay and notification-policy access are granted.
 */
package capstone.technology.navigationbar;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * Chooses which of back, home and recents stands in the bar's left, middle and right place.
 */
public class SettingActivity extends Activity
{
    /**
     * The same preferences file that AccesService reads, so values saved here reach refreshBar.
     */
    SharedPreferences prefs;

    /**
     * The saved int is used directly as the spinner index, so each spinner's item order must match
     * refreshBar's codes: 0 back, 1 home, anything else recents.
     */
    private void setUpSpinner(int id, String key, int defaultFunction, AdapterView.OnItemSelectedListener listener)
    {
        Spinner spinner = findViewById(id);
        // Selected before the listener is set and without animation, so opening the screen saves
        // and sends nothing.
        spinner.setSelection(prefs.getInt(key, defaultFunction), false);
        spinner.setOnItemSelectedListener(listener);
    }

    /**
     * Same check as StartActivity_Capstone: true only when accessibility is on and AccesService is
     * in the enabled list.
     */
    boolean isAccessibilityServiceEnabled()
    {
        String serviceName = getPackageName() + "/" + AccesService.class.getCanonicalName();
        String enabledServices = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // The default argument turns a missing setting into 0, so unlike BackgroundAdapter's check
        // nothing has to be caught.
        if (Settings.Secure.getInt(getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1 || enabledServices == null)
        {
            return false;
        }
        // split on "a/b:c/d" yields the two component names; an empty setting yields one empty
        // entry, which never matches.
        for (String componentName : enabledServices.split(":"))
        {
            if (componentName.equalsIgnoreCase(serviceName))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the system screen for each missing permission; false when either is missing.
     */
    boolean checkOverlayAndNotificationPermissions()
    {
        boolean granted = true;
        // The overlay check applies only from API 23 and the notification-policy check only from
        // API 24; older versions count as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this))
        {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 0);
            // When both are missing, both settings screens are started in one call, each with
            // request code 0.
            granted = false;
        }
        NotificationManager notificationService = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationService.isNotificationPolicyAccessGranted())
        {
            startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), 0);
            granted = false;
        }
        // The result reflects the state before the user visits either screen; it does not wait for
        // their answer.
        return granted;
    }

    /**
     * Sends AccesService the "guncelle" update, so the bar shows the saved places.
     */
    void applySettings()
    {
        Intent intent = new Intent(getApplicationContext(), AccesService.class);
        intent.setAction("guncelle");
        startService(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        prefs = getApplicationContext().getSharedPreferences("capstone.technology.navigationbar", MODE_PRIVATE);
        // One editor is shared by all three listeners, so changes put through one are pending on
        // the same editor for the others.
        SharedPreferences.Editor editor = prefs.edit();
        setUpSpinner(R.id.spinner_left, "sol", 0, new LeftPositionListener(this, editor));
        setUpSpinner(R.id.spinner_middle, "orta", 1, new MiddlePositionListener(this, editor));
        setUpSpinner(R.id.spinner_right, "sag", 2, new RightPositionListener(this, editor));
    }
}
