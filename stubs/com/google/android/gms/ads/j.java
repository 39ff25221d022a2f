// Stand-in for Google Mobile Ads' entry point that hands out the rewarded video ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.e.c;

public class j
{
    /** Gives a rewarded video ad; a new one on each call. */
    public static c a(Context context)
    {
        return new c();
    }
}
