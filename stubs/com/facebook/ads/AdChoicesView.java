// Stand-in for Facebook Audience Network's AdChoices badge: an empty view of a small fixed size.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View
{
    private static final int BADGE_SIZE_DP = 16;

    /**
     * nativeAd and expandable are ignored. Audience Network's view uses them to show the ad's
     * badge.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable)
    {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int size = Math.round(BADGE_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(size, size);
    }
}
