/*
 * Handles the start button: it opens NavigationActivity and then runs the start screen's overlay
 * and notification permission check, which can launch system settings screens. The check's boolean
 * result is not used here.
 */
package capstone.technology.navigationbar;

import android.content.Intent;
import android.view.View;

class OpenNavigationClickListener implements View.OnClickListener
{
    final StartActivity_Capstone startActivity;

    OpenNavigationClickListener(StartActivity_Capstone startActivity)
    {
        this.startActivity = startActivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(startActivity, NavigationActivity.class);
        startActivity.startActivity(intent);
        // Runs after startActivity, so any settings screen it opens is launched after
        // NavigationActivity.
        startActivity.checkOverlayAndNotificationPermissions();
    }
}
