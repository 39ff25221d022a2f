/*
 * Opens ThemeActivtiy from NavigationActivity's theme button, then asks NavigationActivity to show
 * its Facebook interstitial.
 */
package capstone.technology.navigationbar;

import android.content.Intent;
import android.view.View;

class ThemeClickListener implements View.OnClickListener {
    final NavigationActivity activity;
    ThemeClickListener(NavigationActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ThemeActivtiy.class);
        activity.startActivity(intent);
        activity.showFacebookInterstitial();
    }
}
