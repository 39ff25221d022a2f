/*
 * Helpers that put a Robolectric test into the state the app would get from the system.
 * enableAccessibility writes the secure settings that list AccesService as enabled, and
 * connectService calls it before it builds the service and connects it. grantPermissions sets the
 * overlay and notification policy flags on Robolectric shadows. deliverUpdate takes the next
 * service intent a screen started and passes it to the service by hand. Tests call connectService
 * first whenever they read the bar through AccesService's static views.
 */
package capstone.technology.navigationbar;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * Plays the system: switches accessibility on for the app as a user would in Settings, binds and
 * connects the service, grants the overlay and notification policy permissions, and delivers the
 * intents that the screens start.
 */
final class BarTestSupport
{
    private BarTestSupport()
    {
    }

    /**
     * Sets the global flag to 1 and lists only this service, as package, a slash, then the
     * canonical class name, which is the component form Settings stores.
     */
    static void enableAccessibility()
    {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putInt(resolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "capstone.technology.navigationbar/" + AccesService.class.getCanonicalName());
    }

    static AccesService connectService()
    {
        enableAccessibility();
        // setupService runs the service's create step only. onServiceConnected is called by hand
        // because Robolectric does not bind an accessibility service the way the system does.
        AccesService service = Robolectric.setupService(AccesService.class);
        service.onServiceConnected();
        return service;
    }

    static void grantPermissions()
    {
        ShadowSettings.setCanDrawOverlays(true);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationPolicyAccessGranted(true);
    }

    /** Hands the service the next "guncelle" intent a screen started; fails when there is none. */
    static void deliverUpdate(AccesService service)
    {
        // getNextStartedService removes the intent it returns. A screen that started some other
        // service first leaves a non-guncelle intent here, and the call fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent == null || !"guncelle".equals(intent.getAction()))
        {
            throw new AssertionError("no guncelle intent was started: " + intent);
        }
        // Robolectric only records startService, so the intent is handed over directly, with flags
        // 0 and start id 1.
        service.onStartCommand(intent, 0, 1);
    }
}
