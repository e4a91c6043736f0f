/*
 * Starts ExplanationActivity with a fixed title and a coded description, then checks the views it
 * builds. In the test data, '~' separates explanation sections, '|' splits a section's title from
 * its steps, and '^' starts a test section of '|'-separated "question = answer" items. Each answer
 * starts empty and toggles on click.
 */
package com.belvolio.mathtricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExplanationActivityTest
{

	private static ExplanationActivity start(final String description)
	{
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExplanationActivity.class);
		intent.putExtra(ExplanationActivity.ARG_TITLE, "Trick");
		intent.putExtra(ExplanationActivity.ARG_DESCRIPTION, description);
		// setup() runs the activity through create, start and resume, so its views are built
		// before the result is returned.
		return Robolectric.buildActivity(ExplanationActivity.class, intent).setup().get();
	}

	private static String text(final ViewGroup group, final int id)
	{
		return ((TextView) group.findViewById(id)).getText().toString();
	}

	/**
	 * Casts the background, so it throws ClassCastException unless the answer view's background is
	 * a GradientDrawable.
	 */
	private static int color(final TextView view)
	{
		return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
	}

	@Test
	public void showsExplanationsAndTogglesAnswers()
	{
		// Splits into sections "A|one|x <b>a - b</b>" and "B|two", then the test items "1 + 1 = 2"
		// and "2+2=4". That gives three children of root.
		final ExplanationActivity activity = start("A|one|x <b>a - b</b>~B|two^1 + 1 = 2|2+2=4");
		final ViewGroup root = (ViewGroup) activity.findViewById(R.id.explanation_root);

		assertEquals("Trick", activity.getTitle().toString());
		assertEquals(3, root.getChildCount());

		final ViewGroup first = (ViewGroup) root.getChildAt(0);
		assertEquals("A", text(first, R.id.explanation_title));
		// Title plus two steps, "one" and "x <b>a - b</b>".
		assertEquals(3, first.getChildCount());
		final ViewGroup step = (ViewGroup) first.getChildAt(2);
		// Steps are numbered from 1 with a trailing dot, so the second child after the title reads
		// "2.".
		assertEquals("2.", text(step, R.id.explanation_step_number));
		// The bold tags are rendered away, and the spaces inside them come out as non-breaking
		// spaces; the space before them stays a plain space.
		assertEquals("x a\u00A0-\u00A0b", text(step, R.id.explanation_step_description));
		assertEquals("B", text((ViewGroup) root.getChildAt(1), R.id.explanation_title));

		final ViewGroup test = (ViewGroup) root.getChildAt(2);
		assertEquals(2, test.getChildCount());
		final ViewGroup question = (ViewGroup) test.getChildAt(0);
		assertEquals("1 + 1", text(question, R.id.explanation_test_item_question));
		final TextView answer = (TextView) question.findViewById(R.id.explanation_test_item_answer);
		// Before any click, the answer is blank; its background color is kept to compare after
		// each toggle.
		assertEquals("", answer.getText().toString());
		final int hidden = color(answer);

		answer.performClick();
		assertEquals("2", answer.getText().toString());
		assertNotEquals(hidden, color(answer));

		// A second click restores both the blank text and the original color.
		answer.performClick();
		assertEquals("", answer.getText().toString());
		assertEquals(hidden, color(answer));
	}

	@Test
	public void noCaretMeansNoTestSection()
	{
		// Without '^', only the single explanation section is built.
		final ExplanationActivity activity = start("A|one|two");
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.explanation_root)).getChildCount());
	}
}
