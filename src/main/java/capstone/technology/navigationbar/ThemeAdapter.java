/*
 * RecyclerView adapter with one row per theme, showing the back, home and recent icons from
 * DrawableLists at the same index, and a native ad row at every non-zero multiple of 7. Each ad
 * row requests a new NativeAd when its view is created, and ThemeAdListener calls bindNativeAd on
 * load to inflate the ad layout into that row. A click on a theme row goes to a
 * ThemeItemClickListener built with this adapter and the row position. ThemeSelectListener is the
 * callback the hosting screen implements.
 */
package capstone.technology.navigationbar;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>
{
	/**
	 * View type codes: 0 marks a theme row and 1 an ad row. ThemeViewHolder stores one of them so
	 * onBindViewHolder can tell the rows apart.
	 */
	private int adViewType = 1, themeViewType = 0;
	Context context;
	/**
	 * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
	 */
	View itemView;
	int adSlotCount = 0;
	private LinearLayout adContainer, adView;
	ThemeSelectListener themeSelectListener;
	/**
	 * The ad most recently requested by an ad row. Each new ad row replaces it, and
	 * ThemeAdListener binds only while the loaded ad is still this object.
	 */
	NativeAd nativeAd;

	public ThemeAdapter(Context context, ThemeSelectListener themeSelectListener)
	{
        this.themeSelectListener = themeSelectListener;
        this.context = context;
    }

	/**
	 * Position 0 is always a theme; after that, 7, 14, 21 and so on are ad rows. For example, 0–6
	 * are themes, 7 is an ad, 8–13 are themes and 14 is an ad.
	 */
	@Override
	public int getItemViewType(int position)
	{
		if (position > 0)
			if (position % 7 == 0)
			{
				return adViewType;
			}
		return themeViewType;
	}

	/**
	 * Returns null for any other view type, but getItemViewType only produces these two.
	 */
	@Override
	public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (viewType == themeViewType)
		{
			itemView = LayoutInflater.from(context).inflate(R.layout.item_theme, parent, false);
			return new ThemeViewHolder(itemView, viewType);
		}
		else if (viewType == adViewType)
		{
			itemView = LayoutInflater.from(context).inflate(R.layout.item_add_fb, parent, false);
			// The ad load starts when the view is created, not when it is bound. onBindViewHolder
			// does nothing for ad rows, so a reused ad row keeps whatever was bound into it
			// earlier.
			loadNativeAd(itemView);
			return new ThemeViewHolder(itemView, viewType);
		}
		return null;
	}

	/**
	 * Only backIcons' length is counted. homeIcons and recentIcons are indexed with the same theme
	 * index, so they need at least as many entries.
	 */
	@Override
	public int getItemCount()
	{
		Integer[] icons=DrawableLists.backIcons;
		// Lists of 7 or fewer icons get no ad row; after the first 7 icons each ad row is followed by
		// 6 icons, so for example 20 icons give (20 - 2) / 6 = 3 ads, so 23 rows.
		int adCount  = (icons.length > 0 && icons.length > 7) ?  (icons.length - 2) / 6 : 0;
		return DrawableLists.backIcons.length + adCount;
	}

	@Override
       	public void onBindViewHolder(ThemeViewHolder holder, final int pos)
	{
		if (holder.viewType != adViewType)
		{
			// toThemeIndex turns the row position into an index into the three icon arrays; for
			// example, row 9 gives 9 - 9/7 = 8.
			holder.backButton.setImageResource(DrawableLists.backIcons[toThemeIndex(pos)]);
			holder.homeButton.setImageResource(DrawableLists.homeIcons[toThemeIndex(pos)]);
			holder.recentButton.setImageResource(DrawableLists.recentIcons[toThemeIndex(pos)]);
			// The click listener gets the row position pos, not the theme index from toThemeIndex.
			holder.itemLayout.setOnClickListener(new ThemeItemClickListener(this, pos));
		}

       
    }
	// every 7th row is an ad, so skip those when mapping a row to a theme
	int toThemeIndex(int arrayPosition)
	{
		// For example, row 15 gives 15 - 2 = 13, since ads sit at rows 7 and 14. Rows that are
		// themselves ads are never passed here, because onBindViewHolder skips them.
		return arrayPosition - (arrayPosition / 7);
	}

	/**
	 * Creates a new NativeAd with the shared placement id, replacing the field each time. Its
	 * ThemeAdListener is tied to the row view v, so the ad is bound into the row that requested
	 * it.
	 */
	private void loadNativeAd(View v)
	{
        nativeAd = new NativeAd(context, AdUnitIds.facebookNativeAdPlacement);
		nativeAd.setAdListener(new ThemeAdListener(this, v));
		nativeAd.loadAd();
	}

	void bindNativeAd(NativeAd ad, View v)
	{
		// Drops any earlier view registration for this ad before it is registered again at the end
		// of this method.
		ad.unregisterView();
		adContainer = v.findViewById(R.id.native_ad_container);
		LayoutInflater inflater = LayoutInflater.from(context);
		// The ad layout is inflated with adContainer only as the source of layout params. It is
		// then added after the container's old children are removed, so a row that is bound again
		// shows a single ad.
		adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_2, adContainer, false);
		if (adContainer != null)
			adContainer.removeAllViews();
		adContainer.addView(adView);
		// ad_choices_container is looked up in the row view v, not in adView, and the AdChoices
		// view is put first in it.
		LinearLayout adChoicesContainer = v.findViewById(R.id.ad_choices_container);
		AdChoicesView adChoicesView = new AdChoicesView(context, ad, true);
		adChoicesContainer.addView(adChoicesView, 0);
		AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
		MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
		TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
		Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(ad.getAdvertiserName());
		nativeAdBody.setText(ad.getAdBodyText());
		nativeAdSocialContext.setText(ad.getAdSocialContext());
		// Without a call to action, the button becomes INVISIBLE and so still takes up its space
		// in the layout.
		nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
		sponsoredLabel.setText(ad.getSponsoredTranslation());
		// Only the title and the call-to-action button are registered as clickable. adView is
		// registered as the whole ad, together with its media and icon views.
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
		ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
	}
	
	/**
	 * Same check as ThemeActivtiy.isAccessibilityServiceEnabled, but using the given context and
	 * logging each step under ContentValues.TAG instead of showing toasts. A missing
	 * ACCESSIBILITY_ENABLED setting is logged as an error and gives false.
	 */
	boolean isAccessibilityEnabled(Context context)
	{

		boolean acc = false;
		String service = context.getPackageName() + "/" + AccesService.class.getCanonicalName();
        int accessibilityEnabled = 0;
			
			try
			{
				accessibilityEnabled = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
				Log.v(TAG, "accessibilityEnabled = " + accessibilityEnabled);
			}
			
			catch (Settings.SettingNotFoundException e) 
			{
				Log.e(TAG, "Error finding setting, default accessibility to not found: " + e.getMessage());
			}

			TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

			if (accessibilityEnabled == 1)
			{
				Log.v(TAG, "***ACCESSIBILITY IS ENABLED*** -----------------");
				String settingValue = Settings.Secure.getString(
					context.getApplicationContext().getContentResolver(),
					Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
				if (settingValue != null)
				{
					mStringColonSplitter.setString(settingValue);
					// Each colon-separated entry is compared, ignoring case, with the package
					// name, slash and AccesService's canonical name; the first match ends the
					// loop.
					while (mStringColonSplitter.hasNext())
					{
						String serviceName = mStringColonSplitter.next();

						Log.v(TAG, "-------------- > accessibilityService :: " + serviceName + " " + service);
						if (serviceName.equalsIgnoreCase(service))
						{
							Log.v(TAG, "We've found the correct setting - accessibility is switched on!");
							acc = true;
							break;
						}
					}
				}
			}
			else
			{
				Log.v(TAG, "***ACCESSIBILITY IS DISABLED***");
			}

		return acc;
	}

	/**
	 * Implemented by ThemeActivtiy, which receives the selected position and saves it as the
	 * chosen theme.
	 */
	public interface ThemeSelectListener
	{
		void onThemeSelected(int pos);
	}

	public class ThemeViewHolder extends RecyclerView.ViewHolder
	{
		ImageView backButton, homeButton, recentButton;
		int viewType;
		LinearLayout itemLayout;


		/**
		 * Finds the icon and layout views only for theme rows. For ad rows these fields stay null,
		 * which is why onBindViewHolder checks viewType before using them.
		 */
		public ThemeViewHolder(View view, int viewType)
		{
			super(view);
			if (viewType == adViewType)
			{
				this.viewType = adViewType;
			}
			else
			{
				this.viewType = themeViewType;
				backButton = view.findViewById(R.id.back4);
				recentButton = view.findViewById(R.id.recent4);
				homeButton = view.findViewById(R.id.home4);
				itemLayout = view.findViewById(R.id.layout);
				Log.println(Log.ASSERT, "log6", "batavo");
			}
		}
	}
}
