/*
 * Stand-in for Google's ad service (com.google.android.gms.ads), which is neither served nor
 * reachable here: no network, no real ads.
 */
package com.google.android.gms.ads;

public class AdSize
{
	/**
	 * The height is fixed at 50 dp; the real smart banner's height depends on the screen.
	 */
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int mHeightDp;

	private AdSize(final int heightDp)
	{
		mHeightDp = heightDp;
	}
}
