// Stand-in for Google Mobile Ads' rewarded video listener, implemented by the app.
package com.google.android.gms.ads.e;

public interface d
{
    /** Loaded. */
    void L();

    void onRewardedVideoCompleted();

    /** Opened. */
    void C();

    /** Started. */
    void I();

    /** Closed. */
    void w();

    /** User left the application. */
    void i();

    /** Failed to load. */
    void a(int errorCode);

    /** Rewarded. */
    void a(b_2 reward);
}
