/*
 * Supplies a list with one row per gradient drawable in DrawableLists.gradients, each a rounded
 * image whose tap goes to a ColorItemClickListener bound to this adapter and that row's position.
 * It also carries a check, read from the platform's secure settings, of whether this app's
 * AccesService is switched on.
 */
package capstone.technology.navigationbar;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.makeramen.roundedimageview.RoundedImageView;

import static android.content.ContentValues.TAG;

public class ColorAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    public ColorAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }
    /**
     * Package-private so ColorItemClickListener can check the service before applying a gradient.
     * True only when accessibility is globally on and the enabled-services list, split on ':',
     * contains this app's AccesService component, compared ignoring case.
     */
    final boolean isAccessibilityServiceEnabled(Context context)
    {
        // Builds the package/class form that the enabled-services setting lists; for example,
        // package a.b with class a.b.AccesService gives "a.b/a.b.AccesService".
        String service = context.getPackageName() + "/" + AccesService.class.getCanonicalName();
        // Stays 0 when the setting is missing, so a missing setting counts as accessibility off.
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

        // Any value other than 1 skips the scan and ends in false.
        if (accessibilityEnabled == 1) {
            Log.v(TAG, "***ACCESSIBILITY IS ENABLED*** -----------------");
            String settingValue = Settings.Secure.getString(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            // A null list means no services are listed, and the method falls through to false.
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();

                    Log.v(TAG, "-------------- > accessibilityService :: " + accessibilityService + " " + service);
                    // The first match returns at once; for example, "x/x.Y:a.b/a.b.AccesService"
                    // splits into two entries and matches on the second.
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

     @Override
     public int getCount() {
        // The row count follows the array length, 14 now, so adding a gradient there adds a row.
        return DrawableLists.gradients.length;
    }


    @Override
    public Object getItem(int i) {
        return DrawableLists.gradients[i];
    }


    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertview, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, and convertview is not read.
        View view = inflater.inflate(R.layout.item_color, null);
        RoundedImageView imageview = view.findViewById(R.id.imageview);

        imageview.setImageResource(DrawableLists.gradients[position]);
        // Each row gets its own listener holding the row's position, so a tap knows which gradient
        // was picked.
        imageview.setOnClickListener(new ColorItemClickListener(this,position));
        return view;
    }
}
