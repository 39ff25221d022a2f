package capstone.technology.navigationbar;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Leaves the splash 2000 ms after onAdFailedToLoad or onAdLoaded fires; the other callbacks do
 * nothing.
 */
class SplashAdListener extends AdListener
{
    final SplashActivity splashActivity;

    SplashAdListener(SplashActivity activity)
    {
        splashActivity = activity;
    }

    @Override
    public void onAdClosed()
    {

    }

    @Override
    public void onAdFailedToLoad(int i)
    {
        // Open the start screen after 2 seconds
        // The no-argument Handler posts to the calling thread's looper, so the runnable runs on
        // that thread.
        new Handler().postDelayed(new OpenStartAfterAdFailed(this), 2000);

        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + i);
    }

    @Override
    public void onAdLeftApplication()
    {

    }

    @Override
    public void onAdLoaded()
    {
        Log.e("TAG Admob", "The interstitial loaded.");
        new Handler().postDelayed(new OpenStartAfterAdLoaded(this), 2000);

    }

    @Override
    public void onAdOpened()
    {

    }
}
