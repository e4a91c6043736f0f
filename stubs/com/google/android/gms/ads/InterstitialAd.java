/*
 * Stand-in for Google's ad service (com.google.android.gms.ads), which is neither served nor
 * reachable here: no network, no real ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * loadAd reports onAdLoaded at once; show() writes one log line with the unit id.
 */
public class InterstitialAd
{
	private String mAdUnitId;
	private AdListener mAdListener;

	public InterstitialAd(final Context context)
	{
	}

	public void setAdUnitId(final String adUnitId)
	{
		mAdUnitId = adUnitId;
	}

	public void setAdListener(final AdListener adListener)
	{
		mAdListener = adListener;
	}

	public void loadAd(final AdRequest request)
	{
		// Calls back synchronously, whereas the real load is asynchronous.
		mAdListener.onAdLoaded();
	}

	public void show()
	{
		Log.i("InterstitialAd", "shown: " + mAdUnitId);
	}
}
