// Stand-in for Facebook Audience Network's ad type, shared by NativeAd and InterstitialAd.
package com.facebook.ads;

/**
 * Empty in this stub, while Audience Network's Ad declares methods such as destroy.
 */
public interface Ad
{
}
