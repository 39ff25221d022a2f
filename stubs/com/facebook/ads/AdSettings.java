// Stand-in for Facebook Audience Network's settings: only remembers test device hashes.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings
{
    private static final Set<String> TEST_DEVICES = new HashSet<>();

    private AdSettings()
    {
    }

    public static void addTestDevice(String deviceIdHash)
    {
        TEST_DEVICES.add(deviceIdHash);
    }
}
