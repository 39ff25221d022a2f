package capstone.technology.navigationbar;

import android.view.View;

import com.google.android.gms.ads.d_2;

class RateNowListener implements View.OnClickListener {
    final GifAdapter owner;
    RateNowListener(GifAdapter owner)
    {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        GifFragment.interstitialAd.a(
                AdUnitIds.rewardedAdUnitId,
                new d_2.a_2().a()
        );
        // The reward listener is attached after the load request. showInterstitial only shows an
        // ad that is already loaded; otherwise it logs.
        GifFragment.interstitialAd.a(new RewardListener(this));
        owner.showInterstitial();
    }


}
