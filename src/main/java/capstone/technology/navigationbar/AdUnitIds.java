/*
 * Holds the ad unit and placement identifiers, the publisher name and the privacy policy link as
 * public static, non-final strings. ThemeAdapter, for one, reads facebookNativeAdPlacement each
 * time it creates a native ad.
 */
package capstone.technology.navigationbar;

public class AdUnitIds 
{
	//admob
	public static String adMobUnitIdA = "YOUR_ADMOB_AD_UNIT_ID_A";
	public static String adMobUnitIdB = "YOUR_ADMOB_AD_UNIT_ID_B";
	public static String adMobUnitIdC = "YOUR_ADMOB_AD_UNIT_ID_C";
	public static String rewardedAdUnitId = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
	
	//facebook
	public static String facebookUnitIdA="YOUR_FACEBOOK_PLACEMENT_ID_A";
	public static String facebookNativeAdPlacement="YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
	
	//store and privacy policy
	public static String publisherName = "YOUR_PUBLISHER_NAME";
	public static String privacyPolicyUrl = "YOUR_PRIVACY_POLICY_URL";
}
