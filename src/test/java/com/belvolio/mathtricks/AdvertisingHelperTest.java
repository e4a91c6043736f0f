/*
 * Checks that showInterstitial shows nothing when passed 0 and shows once when passed 1, and that
 * a pro user gets nothing even with 1. Shows are counted from the log lines captured under the
 * InterstitialAd tag.
 */
package com.belvolio.mathtricks;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingHelperTest
{

	private static int shown()
	{
		// The count is cumulative over the test, since captured logs are not cleared between
		// calls.
		return ShadowLog.getLogsForTag("InterstitialAd").size();
	}

	@Test
	public void interstitialFollowsProbabilityAndNeverShowsToPro()
	{
		final Context context = RuntimeEnvironment.getApplication();

		AdvertisingHelper.showInterstitial(context, 0);
		assertEquals(0, shown());
		AdvertisingHelper.showInterstitial(context, 1);
		assertEquals(1, shown());

		PreferenceHelper.setPro(context);
		AdvertisingHelper.showInterstitial(context, 1);
		// Still 1: after setPro, the call adds no log line.
		assertEquals(1, shown());
	}
}
