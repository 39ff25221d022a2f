// Stand-in for Facebook Audience Network's native ad: offline, a load always succeeds and the
// ad's texts are placeholders.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad
{
    private final String placementId;
    private NativeAdListener listener;
    private final List<View> registeredViews = new ArrayList<>();

    public NativeAd(Context context, String placementId)
    {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd()
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                // Read at run time, in case the listener is set after loadAd.
                NativeAdListener current = listener;
                if (current != null)
                {
                    current.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdvertiserName()
    {
        // Returns the placement id, unlike Audience Network, which returns the advertiser's name
        // from the loaded ad.
        return placementId;
    }

    public String getAdBodyText()
    {
        return "";
    }

    public String getAdSocialContext()
    {
        return "";
    }

    public String getAdCallToAction()
    {
        return "";
    }

    public String getSponsoredTranslation()
    {
        return "";
    }

    public boolean hasCallToAction()
    {
        return false;
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView,
            List<View> clickableViews)
    {
        for (View view : clickableViews)
        {
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View clicked)
                {
                    NativeAdListener current = listener;
                    if (current != null)
                    {
                        current.onAdClicked(NativeAd.this);
                    }
                }
            });
            registeredViews.add(view);
        }
        NativeAdListener current = listener;
        if (current != null)
        {
            // Fires the impression at once, while Audience Network logs it only after the ad view
            // is shown on screen.
            current.onLoggingImpression(this);
        }
    }

    public void unregisterView()
    {
        for (View view : registeredViews)
        {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }
}
