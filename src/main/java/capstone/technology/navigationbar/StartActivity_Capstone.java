/*
 * Runs the start screen. onCreate requests any missing storage permissions. If this app's
 * accessibility service is enabled, it sends AccesService the "guncelle" action and sets
 * navigationBarLayout visible or gone from the stored "locked" flag. It then loads a Facebook
 * native ad, whose listener gets this activity, and wires each button to a listener class that
 * calls back into it, for example openUrl and checkOverlayAndNotificationPermissions.
 * populateNativeAd fills native_ad_container from a loaded ad. Back never leaves the screen
 * directly; it opens a non-cancelable rate dialog instead.
 */
package capstone.technology.navigationbar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class StartActivity_Capstone extends Activity
{
    /**
     * Holds the native ad created by the most recent loadNativeAd call.
     */
    NativeAd nativeAd;
    private LinearLayout nativeAdView;
    private LinearLayout nativeAdContainer;
    ImageView startButton, moreButton, rateButton, shareButton, privacyButton;
    SharedPreferences prefs;
    boolean locked = false;

    /**
     * Rebuilds the native ad view from scratch. It unbinds the ad, replaces the container's
     * content with a freshly inflated layout, adds the AdChoices icon, fills the text fields from
     * the ad, and registers the views for clicks.
     */
    void populateNativeAd(NativeAd nativeAd)
    {
        // Unbinds the ad from any views it was registered on earlier, so populating again does not
        // leave it tied to old views.
        nativeAd.unregisterView();

        // Set up the Native Ad Container
        nativeAdContainer = findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflated with attachToRoot set to false so it can be added explicitly after the
        // container is emptied. Clearing first keeps repeated calls from stacking layouts.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_2, nativeAdContainer, false);
        if (nativeAdContainer != null)
        {
            nativeAdContainer.removeAllViews();
        }
        nativeAdContainer.addView(nativeAdView);

        // Add the Ad Choices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        // Index 0 puts the AdChoices icon first in its container.
        adChoicesContainer.addView(adChoicesView, 0);


        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action; its text is still set on the next line.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button go in the clickable list. The media view
        // and the icon are passed to registerViewForInteraction separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    /**
     * Adds the permission to the list when it is not yet granted on API 23 or higher. It returns
     * false only in that case and only when the system says no rationale should be shown, which
     * covers a permission never asked for or permanently denied. Below API 23, or when the
     * permission is granted, it returns true and leaves the list unchanged.
     */
    private boolean addPermissionIfNeeded(List<String> permissionsNeeded, final String permission)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
            {
                permissionsNeeded.add(permission);
                if (!shouldShowRequestPermissionRationale(permission))
                {

                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks the read and write storage permissions on API 23 or higher and requests the missing
     * ones.
     */
    private void requestStoragePermissions()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            List<String> missingPermissionList = new ArrayList<>();
            List<String> permissionsList = new ArrayList<>();

            if (!addPermissionIfNeeded(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
            {
                missingPermissionList.add("Read Storage");
            }
            if (!addPermissionIfNeeded(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
                missingPermissionList.add("Read Storage");
            }
            // All missing permissions go into one request with code 124. Nothing is requested when
            // both are already granted.
            if (permissionsList.size() > 0)
            {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 124);
            }

        }
    }

    /**
     * Each call creates a new native ad that replaces the field. Load results go to
     * StartAdListener, which holds this activity.
     */
    private void loadNativeAd()
    {
        nativeAd = new NativeAd(this, AdUnitIds.facebookNativeAdPlacement);
        // Set a listener to get notified on changes or when the user interact with the ad.
        nativeAd.setAdListener(new StartAdListener(this));
        nativeAd.loadAd();
    }

    /**
     * Opens the URI with ACTION_VIEW. When no installed app can handle it, the
     * ActivityNotFoundException is caught and a store-missing toast is shown, so callers never see
     * the exception.
     */
    public void openUrl(String url)
    {

        Uri uri = Uri.parse(url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e)
        {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the same colon-split, case-insensitive match as NavigationActivity, but a missing
     * ACCESSIBILITY_ENABLED setting is swallowed silently and the method returns false.
     */
    boolean isAccessibilityServiceEnabled()
    {
        String serviceName = getPackageName() + "/" + AccesService.class.getCanonicalName();
        int accessibilityEnabled = 0;
        try
        {
            accessibilityEnabled = Settings.Secure.getInt(getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        }
        catch (Settings.SettingNotFoundException e)
        {
        }

        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        if (accessibilityEnabled == 1)
        {
            String enabledServices = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (enabledServices != null)
            {
                splitter.setString(enabledServices);
                while (splitter.hasNext())
                {
                    String componentName = splitter.next();
                    if (componentName.equalsIgnoreCase(serviceName))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when nothing is missing. On API 23 or higher without overlay permission,
     * it opens the overlay settings for this package. On API 24 or higher without notification
     * policy access, it opens that access screen. Either gap makes the result false, and both
     * screens can be launched in one call.
     */
    boolean checkOverlayAndNotificationPermissions()
    {
        try
        {
            boolean granted = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                if (!Settings.canDrawOverlays(this))
                {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    // Both settings screens use request code 0.
                    startActivityForResult(intent, 0);
                    granted = false;
                }
            }
            NotificationManager notificationService = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // A null NotificationManager skips the notification check, so on its own it does not
            // make the result false.
            if (notificationService != null)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationService.isNotificationPolicyAccessGranted())
                {
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                    startActivityForResult(intent, 0);
                    granted = false;
                }
            }
            return granted;
        }
        catch (Exception ignored)
        {

        }
        // Reached only when an exception was thrown above, so any failure counts as not granted.
        return false;
    }

    /**
     * Builds a one-off dialog from ratedialog with a transparent window background, so only the
     * layout's own drawing shows. "later" uses ExitClickListener; "ratenow" gets
     * RateDialogClickListener along with the dialog.
     */
    public void showRateDialog()
    {
        Dialog dialog = new Dialog(StartActivity_Capstone.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.ratedialog);
        // Not cancelable, so back and outside taps do not dismiss it; the user must press one of
        // its two buttons.
        dialog.setCancelable(false);

        ImageView later = dialog.findViewById(R.id.later);
        ImageView rateNow = dialog.findViewById(R.id.ratenow);

        later.setOnClickListener(new ExitClickListener(this));
        rateNow.setOnClickListener(new RateDialogClickListener(this, dialog));

        dialog.show();
    }

    @Override
    public void onBackPressed()
    {
        // Back never finishes this activity directly; it always opens the rate dialog instead.
        showRateDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start__capstone);

        // Runs on every creation; only the storage permissions still missing are requested.
        requestStoragePermissions();

        // prefs and locked are loaded only inside this branch, so with the service off prefs stays
        // null and locked stays false.
        if (isAccessibilityServiceEnabled())
        {
            Intent intent = new Intent(getApplicationContext(), AccesService.class);
            intent.setAction("guncelle");
            startService(intent);

            prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);

            locked = prefs.getBoolean("locked", false);

            // The bar is hidden when locked is false and shown when it is true; the stored flag is
            // only read here, never written.
            if (!locked)
            {
                AccesService.navigationBarLayout.setVisibility(View.GONE);
            }
            else AccesService.navigationBarLayout.setVisibility(View.VISIBLE);
        }

        // The ad loads in the background, so the buttons below are wired without waiting for it.
        loadNativeAd();

        startButton = findViewById(R.id.start);
        moreButton = findViewById(R.id.more);
        rateButton = findViewById(R.id.rate);
        privacyButton = findViewById(R.id.privacy);
        shareButton = findViewById(R.id.share);

        // Each button listener holds this activity and calls back into it, for example openUrl
        // from RateClickListener.
        startButton.setOnClickListener(new OpenNavigationClickListener(this));

        rateButton.setOnClickListener(new RateClickListener(this));

        moreButton.setOnClickListener(new MoreClickListener(this));

        privacyButton.setOnClickListener(new PrivacyClickListener(this));

        shareButton.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    protected void onDestroy()
    {
        // Asks the VM to run garbage collection before the activity is torn down; the VM treats
        // the call only as a hint.
        System.gc();
        super.onDestroy();
    }
}
