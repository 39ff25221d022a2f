/*
 * Listener for the native ad that BackgroundAdapter requests. When the ad loads, it is bound into
 * containerView through bindNativeAd. Load errors are only logged, and click, impression and media
 * events do nothing.
 */
package capstone.technology.navigationbar;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class BackgroundAdListener implements NativeAdListener
{
	final BackgroundAdapter adapter;
	final View containerView;
	
	BackgroundAdListener(BackgroundAdapter adapter, View containerView)
	{
		this.adapter = adapter;
		this.containerView = containerView;
	}

	@Override
	public void onAdLoaded(Ad ad)
	{
		// Returns early unless ad is the very object the adapter holds in nativeAd now, so an ad
		// the adapter has cleared or replaced is never bound.
		if(adapter.nativeAd==null||adapter.nativeAd!=ad)
			return;
		adapter.bindNativeAd(adapter.nativeAd, containerView);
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
