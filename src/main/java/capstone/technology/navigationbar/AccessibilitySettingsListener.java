/*
 * Click handler that sends the user from the given activity to the system accessibility settings
 * screen and hides that activity's overlay.
 */
package capstone.technology.navigationbar;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class AccessibilitySettingsListener implements View.OnClickListener {
    final NavigationActivity activity;
    AccessibilitySettingsListener(NavigationActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        activity.startActivity(intent);
        // The overlay is hidden as soon as the settings screen is launched.
        activity.overlayLayout.setVisibility(View.GONE);
    }
}
