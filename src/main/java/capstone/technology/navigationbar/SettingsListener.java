/*
 * Click handler that opens SettingActivity from the given activity and then has that activity show
 * its AdMob interstitial.
 */
package capstone.technology.navigationbar;

import android.content.Intent;
import android.view.View;

class SettingsListener implements View.OnClickListener {
    final NavigationActivity activity;
    SettingsListener(NavigationActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
        activity.showAdMobInterstitial();
    }
}
