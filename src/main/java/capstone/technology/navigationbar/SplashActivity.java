/*
 * Shows the splash layout and starts loading an AdMob interstitial on every resume.
 * SplashAdListener then waits 2000 ms after the load succeeds or fails and posts a runnable that
 * opens the start screen. Back is disabled, so the user stays here until that happens.
 */
package capstone.technology.navigationbar;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends Activity
{
    /**
     * Replaced on each resume; the success runnable reads it through showAdMobInterstitial.
     */
    private InterstitialAd adMobInterstitial;

    public void loadAdMobInterstitial()
    {
        // Instantiate the interstitial ad and load the ad.
        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId(AdUnitIds.adMobUnitIdA);

        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);

        // SplashAdListener is attached after loadAd is called, and it is the only path out of this
        // screen.
        adMobInterstitial.setAdListener(new SplashAdListener(this));
    }

    /**
     * Shows the ad only if it exists and has loaded; otherwise it logs an error and the caller
     * carries on.
     */
    public void showAdMobInterstitial()
    {

        if (adMobInterstitial != null && adMobInterstitial.isLoaded())
        {
            adMobInterstitial.show();
        }
        else
        {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * The empty body consumes the back press, so the splash cannot be closed by back.
     */
    @Override
    public void onBackPressed()
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Registers the given device hash with the Facebook ad SDK as a test device.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, so returning to the splash starts a new load and a new 2000 ms
        // handoff.
        loadAdMobInterstitial();
    }
}
