/*
 * Screen that lists the bar icon themes in a vertical RecyclerView fed by ThemeAdapter and stores
 * the chosen index under "ikon" in the app's shared preferences. After a choice it restarts
 * AccesService, but only if that service is in the system's enabled accessibility list and the
 * overlay and notification policy permissions are granted. Missing permissions open their settings
 * pages instead. Failed settings lookups and service calls are reported as long toasts.
 */
package capstone.technology.navigationbar;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

public class ThemeActivtiy extends android.support.v7.app.AppCompatActivity implements ThemeAdapter.ThemeSelectListener
{
	private RecyclerView recyclerView;
	SharedPreferences.Editor prefsEditor;
	SharedPreferences prefs;
	
	/**
	 * The index is saved before any check, so it persists even when the service is not restarted.
	 * Because of &&, the permission check, which may open settings screens, runs only once the
	 * service is found enabled.
	 */
	@Override
    public void onThemeSelected(int pos) 
	{
		prefsEditor.putInt("ikon", pos).apply();
		if (isAccessibilityServiceEnabled() && hasOverlayAndNotificationAccess()) 
		{
			restartAccessService();
        }
    }
	void showToast(String string)
	{
		Toast.makeText(getApplicationContext(), string, Toast.LENGTH_LONG).show();
	}
	/**
	 * Returns true only when ACCESSIBILITY_ENABLED reads 1 and this app's AccesService appears in
	 * ENABLED_ACCESSIBILITY_SERVICES. If the first setting is missing, a toast shows and the value
	 * stays 0, so the result is false.
	 */
	boolean isAccessibilityServiceEnabled()
	{
		boolean acc=false;
		// Entries in the enabled list have the form package name, slash, full class name, and they
		// are compared ignoring case.
		String service = getPackageName() + "/" + AccesService.class.getCanonicalName();
        int accessibilityEnabled = 0;
			
			try
			{
				accessibilityEnabled = Settings.Secure.getInt(getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
			}
			
			catch (Settings.SettingNotFoundException e) 
			{
				showToast(e.getLocalizedMessage());
			}

			// The enabled-services setting is a colon-separated list of component names, so it is
			// split on ':' and each part is checked until the first match; a null setting leaves
			// acc false.
			TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

			if (accessibilityEnabled == 1)
			{
				String settingValue = Settings.Secure.getString(
					getContentResolver(),
					Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
				if (settingValue != null)
				{
					mStringColonSplitter.setString(settingValue);
					while (mStringColonSplitter.hasNext())
					{
						String serviceName = mStringColonSplitter.next();
						if (serviceName.equalsIgnoreCase(service))
						{
							acc = true;
							break;
						}
					}
				}
			}

		return acc;
	}
	/**
	 * Returns true only when overlay drawing (checked on API 23+) and notification policy access
	 * (checked on API 24+) are both granted. Each missing permission opens its settings screen
	 * with startActivityForResult, and checking goes on, so both screens can open in one call.
	 */
	boolean hasOverlayAndNotificationAccess()
	{
		boolean ret=true;
		try
		{

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				if (!Settings.canDrawOverlays(this))
				{
					Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
					startActivityForResult(intent, 0);
					ret = false;
				}
			}
			// A null NotificationManager skips the notification check and leaves ret as the
			// overlay check set it; any exception shows a toast and returns false.
			NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
			if (notificationManager != null)
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted())
				{
					Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
					startActivityForResult(intent, 0);
					ret = false;
				}
			}
		}
		catch (Exception e)
		{
			showToast(e.getLocalizedMessage());
			return false;
		}
		return ret;
	}

    /**
     * Hands the "guncelle" action to AccesService through startService, then calls stopService
     * with the same intent right away. An exception from either call is shown as a toast.
     */
    void restartAccessService()
	{
		try{Intent intent = new Intent(getApplicationContext(), AccesService.class);
			intent.setAction("guncelle");
			startService(intent);
			stopService(intent);
		}
		catch(Exception e){
			showToast(e.getLocalizedMessage());
		}
	}

	/**
	 * Builds the list and the preferences access. The editor is created once here and reused by
	 * every onThemeSelected call.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_activtiy);
		// The same preferences file is used by BackgroundItemClickListener, so both see each other's
		// keys.
		prefs = getApplicationContext().getSharedPreferences("capstone.technology.navigationbar", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		recyclerView = findViewById(R.id.recyclerview);
		LinearLayoutManager linearLayoutManager =new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
		// DrawableLists.counter is set back to 0 before the adapter is created, so it starts from
		// zero each time this screen is created.
		DrawableLists.counter = 0;
		ThemeAdapter themeAdapter = new ThemeAdapter(this, this);
		recyclerView.setAdapter(themeAdapter);
    }

}
