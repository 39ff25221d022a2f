// Stand-in for Google Mobile Ads' interstitial listener: every callback is empty by default.
package com.google.android.gms.ads;

public abstract class AdListener
{
    /** Ad closed. */
    public void a()
    {
    }

    /** User left the application. */
    public void c()
    {
    }

    /** Ad loaded. */
    public void d()
    {
    }

    /** Ad opened. */
    public void e()
    {
    }

    public void onAdFailedToLoad(int errorCode)
    {
    }
}
