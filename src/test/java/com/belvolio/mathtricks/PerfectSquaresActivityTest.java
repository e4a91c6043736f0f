/*
 * Checks that PerfectSquaresActivity shows 25 rows in perfect_squares_root, each reusing the
 * test-item question and answer views. It compares the first and last rows with their expected
 * texts.
 */
package com.belvolio.mathtricks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PerfectSquaresActivityTest
{

	private static String text(final ViewGroup root, final int row, final int id)
	{
		return ((TextView) root.getChildAt(row).findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheSquaresFrom1To25()
	{
		final PerfectSquaresActivity activity = Robolectric.buildActivity(PerfectSquaresActivity.class).setup().get();
		final ViewGroup root = (ViewGroup) activity.findViewById(R.id.perfect_squares_root);
		// Advances the main looper by two seconds, so work posted within that time has run before
		// the rows are counted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		assertEquals(25, root.getChildCount());
		assertEquals("12", text(root, 0, R.id.explanation_test_item_question));
		assertEquals("1", text(root, 0, R.id.explanation_test_item_answer));
		assertEquals("252", text(root, 24, R.id.explanation_test_item_question));
		// The last row's answer is 25 × 25 = 625.
		assertEquals("625", text(root, 24, R.id.explanation_test_item_answer));
	}
}
