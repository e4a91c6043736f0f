/*
 * Stand-in for Google's ad service (com.google.android.gms.ads), which is neither served nor
 * reachable here: no network, no real ads.
 */
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdClosed()
	{
	}
}
