/*
 * Tests MainActivity's launch count, trick list, row taps, menu items and banner. Tapping row 1
 * must send ExplanationActivity the second entries of both arrays. Each menu item must start the
 * matching screen, dialog or chooser. The banner is expected as the second child of main_root only
 * for users who are not pro.
 */
package com.belvolio.mathtricks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{

	private static MainActivity start()
	{
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void listsTricksCountsStartsAndOpensEachPart()
	{
		// The stored count reads 1 before any MainActivity is started in this test, and one launch
		// raises it to 2.
		assertEquals(1, PreferenceHelper.getNumberOfStarts(RuntimeEnvironment.getApplication()));
		final MainActivity activity = start();
		assertEquals(2, PreferenceHelper.getNumberOfStarts(activity));

		final Resources res = activity.getResources();
		final String[] titles = res.getStringArray(R.array.trick_titles);
		final ListView list = (ListView) activity.findViewById(R.id.main_list);
		final String[] shown = new String[list.getAdapter().getCount()];
		for (int i = 0; i < shown.length; ++i)
			shown[i] = (String) list.getAdapter().getItem(i);
		assertArrayEquals(titles, shown);

		final ShadowActivity shadow = shadowOf(activity);
		// Clicks position 1, so the extras must come from index 1 of both arrays.
		list.performItemClick(null, 1, 1);
		final Intent trick = shadow.getNextStartedActivity();
		assertEquals(ExplanationActivity.class.getName(), trick.getComponent().getClassName());
		assertEquals(titles[1], trick.getStringExtra(ExplanationActivity.ARG_TITLE));
		assertEquals(res.getStringArray(R.array.trick_descriptions)[1], trick.getStringExtra(ExplanationActivity.ARG_DESCRIPTION));

		shadow.clickMenuItem(R.id.menu_perfect_squares);
		assertEquals(PerfectSquaresActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		shadow.clickMenuItem(R.id.menu_about);
		assertEquals("About", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		shadow.clickMenuItem(R.id.menu_support);
		// With no mailto handler registered, support mail goes through a chooser.
		assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());
	}

	@Test
	public void bannerOnlyForUsersWhoAreNotPro()
	{
		final ViewGroup root = (ViewGroup) start().findViewById(R.id.main_root);
		// Index 1 means the layout's own single child comes first and the banner is appended after
		// it.
		assertEquals(AdView.class, root.getChildAt(1).getClass());

		PreferenceHelper.setPro(RuntimeEnvironment.getApplication());
		// Only the pro flag changes between the two starts, and the second root keeps just its
		// layout child.
		assertEquals(1, ((ViewGroup) start().findViewById(R.id.main_root)).getChildCount());
	}
}
