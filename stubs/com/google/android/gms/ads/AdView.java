/*
 * Stand-in for Google's ad service (com.google.android.gms.ads), which is neither served nor
 * reachable here: no network, no real ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Once loadAd is called, shows as a plain solid bar of its ad size's height.
 */
public class AdView extends View
{
	private AdSize mAdSize;

	public AdView(final Context context)
	{
		super(context);
	}

	public void setAdSize(final AdSize adSize)
	{
		mAdSize = adSize;
	}

	public void setAdUnitId(final String adUnitId)
	{
	}

	/**
	 * Fetches nothing. 50 dp at density 2 gives a 100 px bar.
	 */
	public void loadAd(final AdRequest request)
	{
		final float density = getResources().getDisplayMetrics().density;
		setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(mAdSize.mHeightDp * density)));
	}
}
