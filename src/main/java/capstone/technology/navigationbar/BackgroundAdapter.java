/*
 * Feeds a list of background thumbnails with native ad rows mixed in, and checks whether the bar's
 * accessibility service is on. getView decides for each row whether it is an ad row. An ad row is
 * inflated as a placeholder and handed to loadNativeAd; a background row gets its image, label and
 * a BackgroundItemClickListener. That listener calls back into adjustPosition and
 * isAccessibilityServiceEnabled before applying a choice. bindNativeAd takes an ad and a row view,
 * the same pair that loadNativeAd gives to BackgroundAdListener.
 */
package capstone.technology.navigationbar;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import static android.content.ContentValues.TAG;

/**
 * List that mixes background rows with native ad rows. Each background row shows one entry of
 * DrawableLists.backgrounds, and every row at a positive multiple of 7 holds a native ad instead.
 */
public class BackgroundAdapter extends BaseAdapter{
    /**
     * The activity is used both as the ad SDK's context and as the inflater's source. context is
     * read by the click listener for settings and resources.
     */
    private Activity activity;
    LayoutInflater inflater;
    Context context;

    /**
     * Refers only to the latest ad request, because every ad row overwrites it.
     */
    NativeAd nativeAd;

    /**
     * activity and context are kept separately; the listener uses context for preferences,
     * settings and resources.
     */
    public BackgroundAdapter(Activity activity, Context context){
        this.activity = activity;
        this.context = context;
        inflater = LayoutInflater.from(activity);

    }

    // Every seventh row is a native ad, so skip those when indexing the backgrounds
    int adjustPosition(int position) {
        // Subtracts the ad rows at or before this position, and is only meaningful for non-ad
        // rows. Row 8 gives 8 - 1 = 7; row 31 gives 31 - 4 = 27, the last index of a 28-entry
        // array.
        return position - (position/7);
    }
    private void loadNativeAd(final View view) {
        // A new NativeAd is created for each ad row and replaces the field. The listener gets this
        // adapter and the row view the ad was requested for.
        nativeAd = new NativeAd(activity, AdUnitIds.facebookNativeAdPlacement);
        nativeAd.setAdListener(new BackgroundAdListener(this, view));
        nativeAd.loadAd();
    }
    /**
     * These are fields, not locals, and are reassigned on every bind, so they always refer to the
     * last ad row bound.
     */
    private LinearLayout adLayout,nativeAdContainer;
    final void bindNativeAd(NativeAd nativeAd, View view) {

        // Detaches the ad from any view it was registered with earlier, before it is registered
        // with the new layout below.
        nativeAd.unregisterView();

        // Looked up inside the row passed in, so that row's layout must contain
        // native_ad_container.
        nativeAdContainer = view.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with attachToRoot false so it can be added by hand after the container is
        // emptied.
        adLayout = (LinearLayout) inflater.inflate(
                R.layout.native_ad_layout_2, nativeAdContainer, false);
        if(nativeAdContainer != null) {
            nativeAdContainer.removeAllViews();
        }
        // The new ad layout becomes the container's only child.
        nativeAdContainer.addView(adLayout);
        // This container is found in the row, not in adLayout. Unlike nativeAdContainer, it is not
        // emptied before the AdChoices view is added.
        LinearLayout adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd, true);
        // Index 0 puts the AdChoices view ahead of any existing children.
        adChoicesContainer.addView(adChoicesView, 0);
        AdIconView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The label is set whether or not the button is shown.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // The list is built fresh for every bind, so only this row's title and button are
        // registered.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and call-to-action are clickable; the media and icon views are passed
        // separately.
        nativeAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }
    /**
     * True only when accessibility is globally on and this app's AccesService appears in the
     * colon-separated enabled-services list, compared ignoring case.
     */
    boolean isAccessibilityServiceEnabled(Context context)
    {
        // The list entry must be in the form package/fully.qualified.ClassName; a short entry such
        // as package/.AccesService does not match.
        String service = context.getPackageName() + "/" + AccesService.class.getCanonicalName();
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            // This logs at verbose level every time the check runs, with the tag imported from
            // ContentValues.
            Log.v(TAG, "accessibilityEnabled = " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            Log.e(TAG, "Error finding setting, default accessibility to not found: "
                    + e.getMessage());
        }
        // The splitter yields the pieces between colons, so "a/b:c/d" gives "a/b" and then "c/d".
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        // If the setting is missing, the value stays 0 and the service counts as disabled.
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
                    // The method returns on the first matching entry; any later entries are not
                    // read.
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
        int adCount = 0;
        if(DrawableLists.backgrounds.length>0)
            adCount = (DrawableLists.backgrounds.length> 7)? (DrawableLists.backgrounds.length - 2)/6:0;
        return (DrawableLists.backgrounds.length+ adCount);
    }

    @Override
    public Object getItem(int position) {
        // Both getItem and getItemId return fixed values for every row, because getView reads
        // straight from DrawableLists.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertview, ViewGroup viewGroup) {
        View view;
        // Row 0 is never an ad. Ad rows are 7, 14, 21 and so on, matching the rows counted in
        // getCount.
        if(position>0&&position%7==0)
        {
            // convertview is ignored, so every call inflates a new row, and for ad rows requests a
            // new ad.
            view = inflater.inflate(R.layout.nativefor_background, null);
            // loadAd only starts the request, so the row is returned empty and the listener is
            // given this row to fill.
            loadNativeAd(view);
        }
        else{
            view = inflater.inflate(R.layout.item_background, null);
            RoundedImageView imageview = view.findViewById(R.id.imageview);
            TextView textView =view.findViewById(R.id.textview);
            // adjustPosition is meaningful here because this branch never receives an ad row.
            imageview.setImageResource(DrawableLists.backgrounds[adjustPosition(position)]);
            ImageView setButton=view.findViewById(R.id.setview);
            // Numbering uses the background index, so labels skip ad rows: row 8 shows "Cousteme
            // Theme 8".
            textView.setText("Cousteme Theme "+ (adjustPosition(position)+1));
            // The listener receives the raw list position, ad rows included, not the background
            // index.
            setButton.setOnClickListener(new BackgroundItemClickListener(this,position));
        }

        return view;
    }
}
