// Stand-in for Google Mobile Ads' interstitial: offline, a load always succeeds and a show
// reports opened then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd
{
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context)
    {
    }

    /** Offline there is no ad unit to ask, so the id is not kept. */
    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdListener(AdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd(AdRequest request)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                loaded = true;
                // Read at run time: the app sets the listener after calling loadAd.
                AdListener current = listener;
                if (current != null)
                {
                    current.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    /** Shows the ad if loaded. */
    public void show()
    {
        if (!loaded)
        {
            return;
        }
        loaded = false;
        AdListener current = listener;
        if (current != null)
        {
            current.onAdOpened();
            // Closes in the same call, while Google's fires onAdClosed only after the user
            // dismisses the ad.
            current.onAdClosed();
        }
    }
}
