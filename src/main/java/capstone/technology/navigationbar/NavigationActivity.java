/*
 * Drives the main on/off screen for the navigation bar. In onCreate and again in every onResume it
 * reads the "locked" flag from "MyPref". When this app's accessibility service is enabled, it
 * sends AccesService the "guncelle" action and matches AccesService.navigationBarLayout, the
 * switch image and the status text to that flag. Each resume also reloads a Facebook and an AdMob
 * interstitial, and the show methods display one only after it has loaded. The buttons hand their
 * clicks to separate listener classes that hold this activity, and back first closes overlayLayout
 * if it is open.
 */
package capstone.technology.navigationbar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

public class NavigationActivity extends Activity
{
    //Admob
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    //Facebook
    private InterstitialAd facebookInterstitial;

    /**
     * Opened as "MyPref" in private mode from the application context, the same file name
     * StartActivity_Capstone uses.
     */
    SharedPreferences prefs;
    ImageView onOffButton, settingButton, colorButton, backgroundButton, themeButton;
    RelativeLayout overlayLayout;
    TextView statusText;
    /**
     * Mirrors the stored "locked" flag, which is read with a default of false; true goes with a
     * visible bar and the switch drawn on.
     */
    boolean locked = false;

    /**
     * Each call builds a new AdMob interstitial that replaces the previous one and starts loading
     * it. NavigationAdMobListener is attached after loadAd is called.
     */
    public void loadAdMobInterstitial()
    {
        // Instantiate the interstitial ad and load the ad.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(AdUnitIds.adMobUnitIdA);

        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);

        adMobInterstitial.setAdListener(new NavigationAdMobListener(this));
    }

    void showToast(String text)
    {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds "package/canonical class name" for AccesService and compares it, ignoring case,
     * against each colon-separated entry of the ENABLED_ACCESSIBILITY_SERVICES setting, but only
     * when ACCESSIBILITY_ENABLED is 1.
     */
    boolean isAccessibilityServiceEnabled()
    {
        String serviceName = getPackageName() + "/" + AccesService.class.getCanonicalName();
        int accessibilityEnabled = 0;
        try
        {
            accessibilityEnabled = Settings.Secure.getInt(getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        }
        catch (Settings.SettingNotFoundException e)
        {
            // When the setting is missing, accessibilityEnabled stays 0, so after this toast the
            // method returns false.
            showToast(e.getLocalizedMessage());
        }

        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        if (accessibilityEnabled == 1)
        {
            String enabledServices = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (enabledServices != null)
            {
                splitter.setString(enabledServices);
                // For example, if the setting is "a/b.X:P/C" and serviceName is "P/C", the first
                // token fails, the second matches and the method returns true. A null setting or
                // no match falls through to false.
                while (splitter.hasNext())
                {
                    String componentName = splitter.next();
                    if (componentName.equalsIgnoreCase(serviceName))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each call replaces the previous Facebook interstitial. NavigationFacebookAdListener is
     * attached before loadAd, so it receives the result of this load.
     */
    public void loadFacebookInterstitial()
    {
        // Instantiate an InterstitialAd object.
        facebookInterstitial = new InterstitialAd(this, AdUnitIds.facebookUnitIdA);

        facebookInterstitial.setAdListener(new NavigationFacebookAdListener(this));

        // load the ad
        facebookInterstitial.loadAd();
    }

    public void showAdMobInterstitial()
    {

        // show() is called only when the interstitial exists and is loaded; otherwise only an error
        // is logged.
        if (adMobInterstitial != null && adMobInterstitial.isLoaded())
        {
            adMobInterstitial.show();
        }
        else
        {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
        }
    }

    //Show Facebook Interstitial Ad
    public void showFacebookInterstitial()
    {

        // Returns early with a debug log when no ad has been created or it has not finished
        // loading, so show() is reached only for a loaded ad.
        if (facebookInterstitial == null || !facebookInterstitial.isAdLoaded())
        {
            Log.d("Tag FB", "Interstitial ad is not loaded or not ready to be displayed!");
            return;
        }

        facebookInterstitial.show();
    }

    @Override
    public void onBackPressed()
    {
        // A visible overlayLayout takes the first back press by hiding itself. Only when the
        // overlay is already hidden does back reach the default handling, which finishes the
        // activity.
        if (overlayLayout.getVisibility() == View.VISIBLE)

            overlayLayout.setVisibility(View.GONE);

        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);

        onOffButton = findViewById(R.id.onoff);
        // Must be set here, because onResume calls prefs.getBoolean without a null check.
        prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        locked = prefs.getBoolean("locked", false);
        statusText = findViewById(R.id.textview1);
        overlayLayout = findViewById(R.id.view);

        // The switch and the status text are synced only when the service is enabled; otherwise
        // they keep whatever the layout declares.
        if (isAccessibilityServiceEnabled())
        {
            Log.println(Log.ASSERT,"start",""+locked);

            // The "guncelle" action is sent to AccesService before its static navigationBarLayout
            // is read below.
            Intent intent = new Intent(getApplicationContext(), AccesService.class);
            intent.setAction("guncelle");
            startService(intent);
            if (locked)
            {
                // commit writes synchronously, so the stored flag matches locked before the views
                // change.
                prefs.edit().putBoolean("locked", true).commit();
                locked = true;
                AccesService.navigationBarLayout.setVisibility(View.VISIBLE);
                onOffButton.setImageResource(R.drawable.switchon);
                statusText.setText("Navogation bar - ON");
            }
            else
            {
                prefs.edit().putBoolean("locked", false).commit();

                locked = false;
                AccesService.navigationBarLayout.setVisibility(View.GONE);
                onOffButton.setImageResource(R.drawable.switchoff);

                statusText.setText("Navogation bar - OFF");
            }
        }

        // Each control gets its own listener that holds this activity; the "gosetting" text uses
        // AccessibilitySettingsListener.
        onOffButton.setOnClickListener(new NavigationSwitchListener(this));

        TextView goSetting = findViewById(R.id.gosetting);
        goSetting.setOnClickListener(new AccessibilitySettingsListener(this));

        settingButton = findViewById(R.id.setting);
        colorButton = findViewById(R.id.color);
        backgroundButton = findViewById(R.id.background);
        themeButton = findViewById(R.id.theme);

        settingButton.setOnClickListener(new SettingsListener(this));

        colorButton.setOnClickListener(new ColorClickListener(this));
        backgroundButton.setOnClickListener(new BackgroundClickListener(this));
        themeButton.setOnClickListener(new ThemeClickListener(this));
    }

    @Override
    protected void onDestroy()
    {
        Log.println(Log.ASSERT,"log5","destroy");
        super.onDestroy();
        Log.println(Log.ASSERT,"log5","destroy1");

        // The service first gets the "guncelle" action and is then stopped. Any exception from
        // either call is shown as a toast instead of propagating.
        try
        {
            Intent intent = new Intent(getApplicationContext(), AccesService.class);
            intent.setAction("guncelle");
            startService(intent);
            stopService(intent);
        }
        catch (Exception e)
        {
            showToast(e.getLocalizedMessage());
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Both interstitials are reloaded on every resume, so each return to this screen replaces
        // the earlier ad objects.
        loadFacebookInterstitial();
        loadAdMobInterstitial();

        // Re-read on each resume so a value saved while the activity was paused drives the sync
        // below, which repeats the one in onCreate.
        locked = prefs.getBoolean("locked", false);

        if (isAccessibilityServiceEnabled())
        {
            Intent intent = new Intent(getApplicationContext(), AccesService.class);
            intent.setAction("guncelle");
            startService(intent);
            if (locked)
            {
                prefs.edit().putBoolean("locked", true).commit();
                locked = true;
                AccesService.navigationBarLayout.setVisibility(View.VISIBLE);
                onOffButton.setImageResource(R.drawable.switchon);
                statusText.setText("Navogation bar - ON");
            }
            else
            {
                prefs.edit().putBoolean("locked", false).commit();

                locked = false;
                AccesService.navigationBarLayout.setVisibility(View.GONE);
                onOffButton.setImageResource(R.drawable.switchoff);

                statusText.setText("Navogation bar - OFF");
            }
        }
    }
}
