/*
 * Listener for StartActivity_Capstone's native ad. A loaded ad is handed to populateNativeAd,
 * errors are only logged, and click, impression and media events are ignored.
 */
package capstone.technology.navigationbar;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class StartAdListener implements NativeAdListener
{
	final StartActivity_Capstone activity;
	
	StartAdListener(StartActivity_Capstone activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onAdLoaded(Ad ad)
	{
		// Returns early unless ad is the same object the activity currently holds in nativeAd, so
		// a cleared or replaced ad never reaches the screen.
		if(activity.nativeAd==null||activity.nativeAd!=ad)
			return;
			
		activity.populateNativeAd(activity.nativeAd);
	}

	@Override
	public void onError(Ad ad, AdError error)
	{
		Log.e("FB Ad TAG", "The native wasn't loaded yet, Error Code : " + error.getErrorMessage());
	}

	@Override
	public void onAdClicked(Ad ad) {}

	@Override
	public void onLoggingImpression(Ad ad) {}

	@Override
	public void onMediaDownloaded(Ad ad) {}
	
}
