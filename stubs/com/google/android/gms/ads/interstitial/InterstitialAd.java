// Stand-in for the Google Mobile Ads SDK, which is not served here: with no ad network, every load
// fails through the callback, so no InterstitialAd is ever handed out or shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

	public static void load(Context context, String adUnitId, AdRequest request,
			InterstitialAdLoadCallback callback) {
		// Fails before load returns and ignores the context, unit id and request, whereas the SDK
		// loads over the network and calls back later.
		callback.onAdFailedToLoad(new LoadAdError());
	}

	public abstract void show(Activity activity);
}
