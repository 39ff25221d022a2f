/*
 * Starts a rewarded video request on GifFragment's shared static ad object, attaches a
 * RewardListener built from this listener, and asks the owning GifAdapter to show the video.
 */
package capstone.technology.navigationbar;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

class WatchVideoListener implements View.OnClickListener {
    /**
     * The GifAdapter whose showRewardedVideo runs after the request.
     */
    final GifAdapter owner;
    WatchVideoListener(GifAdapter owner)
    {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        GifFragment.rewardedVideoAd.loadAd(
                AdUnitIds.rewardedAdUnitId,
                new AdRequest.Builder().build()
        );
        // The reward listener is attached after the load request. showRewardedVideo only shows an
        // ad that is already loaded; otherwise it logs.
        GifFragment.rewardedVideoAd.setRewardedVideoAdListener(new RewardListener(this));
        owner.showRewardedVideo();
    }


}
