/*
 * Posted by SplashAdListener when the splash interstitial fails to load. It opens the start screen
 * and finishes the splash activity, so back does not return to it.
 */
package capstone.technology.navigationbar;

import android.content.Intent;

class OpenStartAfterAdFailed implements Runnable
{
    final SplashAdListener splashListener;

    OpenStartAfterAdFailed(SplashAdListener splashListener)
    {
        this.splashListener = splashListener;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent(splashListener.splashActivity, StartActivity_Capstone.class);
        splashListener.splashActivity.startActivity(intent);
        splashListener.splashActivity.finish();
    }
}
