/*
 * Extends AdMob's AdListener and overrides only the failure callback, logging the error code it
 * receives; every other callback keeps the library's default.
 */
package capstone.technology.navigationbar;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * NavigationActivity's AdMob interstitial; a failed load is only logged, since onResume loads
 * again.
 */
class NavigationAdMobListener extends AdListener
{
    final NavigationActivity activity;

    NavigationAdMobListener(NavigationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i)
    {
        // i is the error code AdMob passes for the failed load.
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + i);
    }
}
