/*
 * Opens BackgroundActivity from NavigationActivity's background button, then asks
 * NavigationActivity to show its Facebook interstitial.
 */
package capstone.technology.navigationbar;

import android.content.Intent;
import android.view.View;

class BackgroundClickListener implements View.OnClickListener {
    final NavigationActivity activity;
    BackgroundClickListener(NavigationActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, BackgroundActivity.class);
        activity.startActivity(intent);
        activity.showFacebookInterstitial();
    }
}
