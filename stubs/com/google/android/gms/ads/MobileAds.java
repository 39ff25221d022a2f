// Stand-in for Google Mobile Ads' entry point that hands out the rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds
{
    /** Gives a rewarded video ad; a new one on each call. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context)
    {
        // Google's returns one shared instance instead.
        return new RewardedVideoAd();
    }
}
