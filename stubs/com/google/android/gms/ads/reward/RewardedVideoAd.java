// Stand-in for Google Mobile Ads' rewarded video ad: offline, a load always succeeds and a show
// plays through to the reward and closes.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd
{
    private RewardedVideoAdListener listener;
    private boolean loaded;

    /**
     * Ignores both arguments, which Google's uses to fetch an ad.
     */
    public void loadAd(String adUnitId, AdRequest request)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                loaded = true;
                // Read at run time: the app sets the listener after starting the load.
                RewardedVideoAdListener current = listener;
                if (current != null)
                {
                    current.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener)
    {
        this.listener = listener;
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void show()
    {
        if (!loaded)
        {
            return;
        }
        loaded = false;
        RewardedVideoAdListener current = listener;
        if (current != null)
        {
            // All five callbacks run at once inside show, while Google's spreads them over
            // playback.
            current.onRewardedVideoAdOpened();
            current.onRewardedVideoStarted();
            current.onRewarded(new RewardItem());
            current.onRewardedVideoCompleted();
            current.onRewardedVideoAdClosed();
        }
    }

    /** Nothing to do offline. */
    public void resume(Context context)
    {
    }

    /** Nothing to do offline. */
    public void pause(Context context)
    {
    }

    /** Nothing to do offline. */
    public void destroy(Context context)
    {
    }
}
