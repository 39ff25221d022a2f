/*
 * Handles rewarded-video events for the GIF picker, reaching the adapter's selectedIndex, dialog
 * and context through owner.owner. When a load finishes it shows the ad. When a video completes
 * and the accessibility service is on, it saves the chosen GIF in shared preferences and puts it
 * in the service's GIF view; otherwise it shows a toast. In both cases it then closes the dialog.
 */
package capstone.technology.navigationbar;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardListener implements RewardedVideoAdListener {
    final WatchVideoListener owner;
    RewardListener(WatchVideoListener owner){
        this.owner = owner;
    }
    @Override
    public void onRewardedVideoAdLoaded() {

        // Shows rewardedVideoAd only if it is already loaded; any exception is swallowed.
        try {
            if(GifFragment.rewardedVideoAd.isLoaded()) {
                GifFragment.rewardedVideoAd.show();
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onRewardedVideoCompleted() {
        if (owner.owner.isAccessibilityServiceEnabled(owner.owner.context)) {
            // The view is hidden, the preferences are written, and then the view is shown again
            // with the new image.
            AccesService.gifView.setVisibility(View.GONE);
            SharedPreferences pref = owner.owner.context.getSharedPreferences("capstone.technology.navigationbar", Context.MODE_PRIVATE);
            SharedPreferences.Editor myEdit = pref.edit();
            myEdit.putInt("gif_position", owner.owner.selectedIndex);
            myEdit.putInt("visible", 0);
            myEdit.putInt("background", 10);
            // apply writes to disk later, but the in-memory values change at once, so the read
            // just below already sees visible as 0.
            myEdit.apply();
            Log.println(Log.ASSERT, "batavoshard", pref.getInt("visible", 0) + "");
            AccesService.gifView.setVisibility(View.VISIBLE);
            // selectedIndex must be a valid gifs index, from 0 to 16; GifAdapter sets it only from
            // its own row positions.
            AccesService.gifView.setImageResource(DrawableLists.gifs[owner.owner.selectedIndex]);}
        else{
            Toast.makeText(owner.owner.context, "Please give Permissions & Accessibility", Toast.LENGTH_LONG).show();
        }
        // This runs on both branches and closes the dialog that has stayed open since the tap.
        owner.owner.dialog.dismiss();

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewarded(RewardItem reward) {

    }
}
