/*
 * Feeds the GIF list with one row per entry in DrawableLists.gifs, each showing the animation, a
 * numbered label and a set button. Tapping set stores the row in selectedIndex through
 * GifSelectListener and opens a dialog that can't be cancelled. Its two buttons either close it
 * through DismissListener or go on through WatchVideoListener. Those listeners, and RewardListener
 * once a video completes, reach the current choice and the open dialog through this adapter's
 * fields, so each new tap overwrites both. showRewardedVideo depends on GifFragment having already
 * created its static ad.
 */
package capstone.technology.navigationbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

import static android.content.ContentValues.TAG;

public class GifAdapter extends BaseAdapter {
     LayoutInflater inflater;
    Context context;
    /**
     * Only the most recently shown dialog is kept here; each showRewardDialog call replaces it,
     * and the listeners dismiss whatever it points to when clicked.
     */
    Dialog dialog;
    /**
     * The last tapped row; it starts at 0, so the first GIF is what gets read if nothing has been
     * tapped yet.
     */
    int selectedIndex = 0;
    Activity activity;
    public GifAdapter( Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Same check as ColorAdapter's. It is true only when accessibility is on (value 1) and one
     * colon-separated entry of the enabled-services list equals package/AccesService, ignoring
     * case.
     */
    final boolean isAccessibilityServiceEnabled(Context context)
    {
        String service = context.getPackageName() + "/" + AccesService.class.getCanonicalName();
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            Log.v(TAG, "accessibilityEnabled = " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            Log.e(TAG, "Error finding setting, default accessibility to not found: "
                    + e.getMessage());
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            Log.v(TAG, "***ACCESSIBILITY IS ENABLED*** -----------------");
            String settingValue = Settings.Secure.getString(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();

                    Log.v(TAG, "-------------- > accessibilityService :: " + accessibilityService + " " + service);
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        Log.v(TAG, "We've found the correct setting - accessibility is switched on!");
                        return true;
                    }
                }
            }
        } else {
            Log.v(TAG, "***ACCESSIBILITY IS DISABLED***");


        }

        return false;
    }


    /**
     * GifFragment.rewardedVideoAd is static and is set when the fragment's view is built, so it
     * must exist before any row is tapped.
     */
    final void showRewardedVideo() {
        // Show the ad if it's ready, otherwise just log.
        if (GifFragment.rewardedVideoAd.isLoaded()) {
            GifFragment.rewardedVideoAd.show();
        } else {
            Log.println(Log.ASSERT,"adfailed ","lod nhi thati");

        }
    }
    public void showRewardDialog() {
        dialog = new Dialog(context);
        // A transparent window background, so only the inflated layout shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(R.layout.addviewdilog);
        // The back key and outside taps won't close it, so one of its two buttons must be used.
        dialog.setCancelable(false);

        ImageView cancelButton = dialog.findViewById(R.id.later);
        ImageView okButton = dialog.findViewById(R.id.ratenow);
        // later only dismisses the dialog; ratenow passes this adapter to WatchVideoListener, so
        // it can read selectedIndex and dialog.
        cancelButton.setOnClickListener(new DismissListener(this));
        okButton.setOnClickListener(new WatchVideoListener(this));
        dialog.show();
    }

    @Override
    public int getCount() {
        // 17 rows, one per gifs entry.
        return DrawableLists.gifs.length;
    }

    @Override
    public Object getItem(int i) {
        return DrawableLists.gifs[i];
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, and convertview is not read.
        View view = inflater.inflate(R.layout.gif, null);
        GifImageView imageview = view.findViewById(R.id.imageview1);

        TextView txt = view.findViewById(R.id.textview);
        // Labels start at 1, so position 0 shows as GIF 1.
        txt.setText("Cousteme GIF "+(position+1));
        imageview.setImageResource(DrawableLists.gifs[position]);
        ImageView setButton=view.findViewById(R.id.setview);
        // The listener keeps this row's position, so each set button selects its own row.
        setButton.setOnClickListener(new GifSelectListener(this,position));

        return view;
    }

}
