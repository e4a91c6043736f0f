/*
 * Stand-in for Google's ad service (com.google.android.gms.ads), which is neither served nor
 * reachable here: no network, no real ads.
 */
package com.google.android.gms.ads;

public class AdRequest
{
	public static class Builder
	{
		/**
		 * Ignores the keyword, which the real builder adds to the request.
		 */
		public Builder addKeyword(final String keyword)
		{
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
