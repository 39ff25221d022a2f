/*
 * Receives the Facebook interstitial callbacks for NavigationActivity. Only onError does anything:
 * it logs the SDK's error message. The load, click, impression, display and dismiss callbacks are
 * left empty, so a shown or closed interstitial triggers nothing here.
 */
package capstone.technology.navigationbar;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * NavigationActivity's Facebook interstitial; a failed load is only logged, since onResume loads
 * again.
 */
class NavigationFacebookAdListener implements InterstitialAdListener
{
    final NavigationActivity activity;

    NavigationFacebookAdListener(NavigationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError error)
    {
        // getErrorMessage gives the SDK's text for the failure.
        Log.e("FB Ad TAG", "The interstitial wasn't loaded yet, Error Code : " + error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {}

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onInterstitialDisplayed(Ad ad) {}

    @Override
    public void onInterstitialDismissed(Ad ad) {}
}
