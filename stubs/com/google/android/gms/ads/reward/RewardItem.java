// Stand-in for Google Mobile Ads' reward item: the app only names the type.
package com.google.android.gms.ads.reward;

/**
 * Lacks Google's getType and getAmount.
 */
public class RewardItem
{
}
