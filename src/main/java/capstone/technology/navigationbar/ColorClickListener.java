/*
 * Shows a dialog whose grid lists gradients through a new ColorAdapter built from the activity,
 * then asks NavigationActivity to show its Facebook interstitial. Picking an entry is left to the
 * adapter's own click handling.
 */
package capstone.technology.navigationbar;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;

/**
 * Opens the colour choice, a dialog with ColorAdapter's grid of gradients.
 */
class ColorClickListener implements View.OnClickListener {
    final NavigationActivity activity;
    ColorClickListener(NavigationActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_color);
        ((GridView) dialog.findViewById(R.id.color_grid)).setAdapter(new ColorAdapter(activity));
        dialog.show();
        activity.showFacebookInterstitial();
    }
}
