package capstone.technology.navigationbar;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

class RateNowListener implements View.OnClickListener {
    final GifAdapter owner;
    RateNowListener(GifAdapter owner)
    {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        GifFragment.interstitialAd.loadAd(
                AdUnitIds.rewardedAdUnitId,
                new AdRequest.Builder().build()
        );
        // The reward listener is attached after the load request. showInterstitial only shows an
        // ad that is already loaded; otherwise it logs.
        GifFragment.interstitialAd.setRewardedVideoAdListener(new RewardListener(this));
        owner.showInterstitial();
    }


}
