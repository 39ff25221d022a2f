// Stand-in for Google Mobile Ads' rewarded video ad: offline, a load always succeeds and a show
// plays through to the reward and closes.
package com.google.android.gms.ads.e;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.d_2;

public class c
{
    private d listener;
    private boolean loaded;

    /** Loads an ad for the unit. */
    public void a(String adUnitId, d_2 request)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                loaded = true;
                // Read at run time: the app sets the listener after starting the load.
                d current = listener;
                if (current != null)
                {
                    current.L();
                }
            }
        });
    }

    /** Sets the listener. */
    public void a(d listener)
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
        d current = listener;
        if (current != null)
        {
            current.C();
            current.I();
            current.a(new b_2());
            current.onRewardedVideoCompleted();
            current.w();
        }
    }

    /** Resume: nothing to do offline. */
    public void b(Context context)
    {
    }

    /** Pause: nothing to do offline. */
    public void c(Context context)
    {
    }

    /** Destroy: nothing to do offline. */
    public void a(Context context)
    {
    }
}
