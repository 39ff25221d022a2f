/*
 * Saves the item picked in a settings spinner as an int under the "sag" key and then re-applies
 * the settings through the SettingActivity it holds, but only when both checks on that activity
 * pass.
 */
package capstone.technology.navigationbar;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

class RightPositionListener implements AdapterView.OnItemSelectedListener
{
    final SettingActivity activity;
    final SharedPreferences.Editor editor;

    RightPositionListener(SettingActivity activity, SharedPreferences.Editor editor)
    {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l)
    {
        // The spinner position itself is stored, not the item's text, and apply writes it
        // asynchronously.
        editor.putInt("sag", position).apply();

        // Because && short-circuits, the permission check runs only when the accessibility service
        // is already enabled.
        if (activity.isAccessibilityServiceEnabled() && activity.checkOverlayAndNotificationPermissions())
        {
            activity.applySettings();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }
}
