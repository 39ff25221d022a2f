/*
 * Listener for the native ad that an ad row of ThemeAdapter requests. On load it calls
 * bindNativeAd with that row's containerView; errors are only logged, and click, impression and
 * media events are ignored.
 */
package capstone.technology.navigationbar;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class ThemeAdListener implements NativeAdListener
{
	final ThemeAdapter adapter;
	final View containerView;
	
	ThemeAdListener(ThemeAdapter adapter, View containerView)
	{
		this.adapter = adapter;
		this.containerView = containerView;
	}
	
	@Override
	public void onAdLoaded(Ad ad)
	{
		// Binding happens only if ad is still the adapter's nativeAd. Each new ad row replaces
		// that field, so a load that finishes after a later request returns without filling its
		// row.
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
