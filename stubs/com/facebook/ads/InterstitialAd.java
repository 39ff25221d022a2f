// Stand-in for Facebook Audience Network's interstitial: offline, a load always succeeds and a
// show reports displayed then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad
{
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId)
    {
    }

    public void setAdListener(InterstitialAdListener listener)
    {
        this.listener = listener;
    }

    /**
     * Never fails: onAdLoaded runs on the next main-looper turn, with no request made.
     */
    public void loadAd()
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                loaded = true;
                // Read at run time, in case the listener is set after loadAd.
                InterstitialAdListener current = listener;
                if (current != null)
                {
                    current.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded()
    {
        return loaded;
    }

    /**
     * Displays nothing and reports displayed, then dismissed, at once.
     */
    public void show()
    {
        if (!loaded)
        {
            return;
        }
        loaded = false;
        InterstitialAdListener current = listener;
        if (current != null)
        {
            current.onInterstitialDisplayed(this);
            current.onInterstitialDismissed(this);
        }
    }
}
