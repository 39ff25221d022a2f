// Stand-in for Google Mobile Ads' interstitial listener: every callback is empty by default.
package com.google.android.gms.ads;

public abstract class AdListener
{
    public void onAdClosed()
    {
    }

    public void onAdLeftApplication()
    {
    }

    public void onAdLoaded()
    {
    }

    public void onAdOpened()
    {
    }

    public void onAdFailedToLoad(int errorCode)
    {
    }
}
