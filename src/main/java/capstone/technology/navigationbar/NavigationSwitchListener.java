/*
 * Toggles the on-screen navigation bar when this app's accessibility service is enabled. It keeps
 * the saved "locked" preference, the activity's locked field, the service's bar visibility, the
 * switch image and the status text in step. When the service is off, it saves locked as true and
 * shows the overlay instead.
 */
package capstone.technology.navigationbar;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class NavigationSwitchListener implements View.OnClickListener {
    final NavigationActivity activity;
    NavigationSwitchListener(NavigationActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if(activity.isAccessibilityServiceEnabled())
        {
            Log.println(Log.ASSERT, "start", activity.locked + "");
            // Before either toggle direction, the service is sent an intent with action guncelle.
            Intent startintent = new Intent(activity.getApplicationContext(), AccesService.class);
            startintent.setAction("guncelle");
            activity.startService(startintent);
            if (activity.locked) {
                // commit writes synchronously, so the new state is stored before the bar is
                // hidden.
                activity.prefs.edit().putBoolean("locked", false).commit();
                activity.locked = false;
                AccesService.navigationBarLayout.setVisibility(View.GONE);
                activity.onOffButton.setImageResource(R.drawable.switchoff);
                activity.statusText.setText("Navogation bar - OFF");
            } else {
                activity.prefs.edit().putBoolean("locked", true).commit();
                activity.locked = true;
                AccesService.navigationBarLayout.setVisibility(View.VISIBLE);
                activity.onOffButton.setImageResource(R.drawable.switchon);
                activity.statusText.setText("Navogation bar - ON");
            }
        }
        else {
            activity.prefs.edit().putBoolean("locked", true).commit();
            activity.overlayLayout.setVisibility(View.VISIBLE);
        }

    }
}
