// Stand-in for Facebook Audience Network's settings: offline every device is a test device, so
// the hash is not kept.
package com.facebook.ads;

public class AdSettings
{
    private AdSettings()
    {
    }

    /**
     * Empty here, whereas Audience Network records the hash.
     */
    public static void addTestDevice(String deviceIdHash)
    {
    }
}
