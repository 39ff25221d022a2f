/*
 * Posted by SplashAdListener after the splash interstitial loads. It launches the start screen,
 * shows the interstitial over it, and then finishes the splash activity.
 */
package capstone.technology.navigationbar;

import android.content.Intent;

class OpenStartAfterAdLoaded implements Runnable
{
    final SplashAdListener splashListener;

    OpenStartAfterAdLoaded(SplashAdListener splashListener)
    {
        this.splashListener = splashListener;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent(splashListener.splashActivity, StartActivity_Capstone.class);
        splashListener.splashActivity.startActivity(intent);
        // Called after the start screen is launched, so the ad is shown on top of it.
        // showAdMobInterstitial only logs an error if the ad is not loaded.
        splashListener.splashActivity.showAdMobInterstitial();

        splashListener.splashActivity.finish();
    }
}
