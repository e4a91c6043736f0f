/*
 * Builds an explanation screen from two intent extras: a title and one description string in a
 * small text format. The description splits at ^ into explanations and an optional test part;
 * explanations are separated by ~, each is a title followed by |-separated HTML steps, and the
 * test part holds |-separated question=answer pairs. Each part becomes an inflated view appended
 * to one root layout, and answer views toggle between hidden and shown on click, their state kept
 * in view tags.
 */
package com.belvolio.mathtricks;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

public class ExplanationActivity extends ActionBarActivity implements View.OnClickListener
{

	/**
	 * Intent extra keys; the caller must set both, as the description is split without a null
	 * check.
	 */
	public static final String ARG_TITLE = "title";
	public static final String ARG_DESCRIPTION = "description";

	private static final String HIDDEN_ANSWER_SYMBOL = "";

	private LayoutInflater mInflater;
	private ViewGroup mLayoutRoot;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explanation_main);
		mLayoutRoot = (ViewGroup) findViewById(R.id.explanation_root);
		mInflater = LayoutInflater.from(this);

		setupViews();
	}

	private void setupViews()
	{
		// setup title
		final Intent intent = getIntent();
		final String actionBarTitle = intent.getStringExtra(ARG_TITLE);
		final String description = intent.getStringExtra(ARG_DESCRIPTION);

		this.setTitle(actionBarTitle);

		// Example: "Add|s1|s2~Sub|s3^2+2=4|3-1=2" gives two explanations and two questions; text
		// after a second ^ is ignored.
		final String[] split = description.split("\\^");
		final String explanationStr = split[0];
		// Without a ^ there is no test part, and null is passed on, which addQuestionsFromString
		// skips.
		final String testStr = split.length < 2 ? null : split[1];

		addExplanationsFromString(explanationStr);
		addQuestionsFromString(testStr);
	}

	private void addExplanationsFromString(final String explanationStr)
	{
		final String[] explanations = explanationStr.split("~");

		for (final String explanation : explanations)
		{
			mLayoutRoot.addView(buildExplanation(explanation));
		}
	}

	private void addQuestionsFromString(final String questionsStr)
	{
		if (questionsStr != null)
		{
			// All questions go into one test container, added to the root after every explanation.
			final ViewGroup child = (ViewGroup) mInflater.inflate(R.layout.explanation_test, null);

			final String[] tests = questionsStr.split("\\|");

			for (final String s : tests)
			{
				// Each pair needs an =; only the first two pieces are used, both trimmed, so
				// "a=b=c" shows question a with answer b.
				final String[] split = s.split("=");

				final String question = split[0].trim();
				final String answer = split[1].trim();

				child.addView(buildQuestion(question, answer));
			}

			mLayoutRoot.addView(child);
		}
	}

	private View buildQuestion(final String question, final String answer)
	{
		final ViewGroup child = (ViewGroup) mInflater.inflate(R.layout.explanation_test_item, null);
		final TextView tvQuestion = (TextView) child.findViewById(R.id.explanation_test_item_question);
		final TextView tvAnswer = (TextView) child.findViewById(R.id.explanation_test_item_answer);

		tvQuestion.setText(question);
		tvAnswer.setText(HIDDEN_ANSWER_SYMBOL);
		tvAnswer.setOnClickListener(this);
		// The answer and its hidden flag live in view tags, so onClick needs nothing but the
		// clicked view.
		tvAnswer.setTag(R.id.EXPLANATION_ITEM_ANSWER_ANSWER, answer);
		tvAnswer.setTag(R.id.EXPLANATION_ITEM_ANSWER_ISHIDDEN, true);

		return child;
	}

	private View buildExplanation(final String explanation)
	{
		// The first piece is the title and the rest are steps numbered from 1, e.g. "Sub|a|b"
		// gives title Sub with step 1 a and step 2 b; a title without | gets no steps.
		final String[] split = explanation.split("\\|");
		final String title = split[0];
		final String[] steps = Arrays.copyOfRange(split, 1, split.length);

		final ViewGroup child = (ViewGroup) mInflater.inflate(R.layout.explanation_item, null);
		final TextView tvTitle = (TextView) child.findViewById(R.id.explanation_title);

		tvTitle.setText(title);

		for (int stepNum = 0; stepNum < steps.length; ++stepNum)
			child.addView(buildStep(stepNum + 1, steps[stepNum]));

		return child;
	}

	/**
	 * replaces " " with a non-breaking space within <b>..</b> so that formulas are not
	 * split into several lines (e.g. at the minus...)
	 */
	private String addNonBreakingSpaceInFormula(String s)
	{
		// Only the first <b> and the first </b> are handled; a later bold span keeps its normal
		// spaces.
		final int boldStart = s.indexOf("<b>");
		final int boldEnd = s.indexOf("</b>");

		if (boldStart != -1 && boldEnd != -1)
		{
			final String prefix = s.substring(0, boldStart);
			// The range runs from the opening tag up to the closing tag, so "x <b>a - b</b>" keeps
			// a, - and b joined by U+00A0 and cannot wrap inside the formula.
			final String bold = s.substring(boldStart, boldEnd).replace(' ', '\u00A0');
			final String postfix = s.substring(boldEnd, s.length());

			s = prefix + bold + postfix;
		}

		return s;
	}

	private View buildStep(final int stepNum, final String description)
	{
		final String s = description.trim();

		final LinearLayout child = (LinearLayout) mInflater.inflate(R.layout.explanation_step, null);
		final TextView tvStep = (TextView) child.findViewById(R.id.explanation_step_number);
		final TextView tvDesc = (TextView) child.findViewById(R.id.explanation_step_description);

		// The explanation_step resource is used as a format string taking the step number, and the
		// result is parsed as HTML.
		tvStep.setText(Html.fromHtml(String.format(getString(R.string.explanation_step), stepNum)));
		tvDesc.setText(Html.fromHtml(addNonBreakingSpaceInFormula(s)));

		return child;
	}

	@Override
	public void onClick(final View v)
	{
		final TextView tvAnswer = (TextView) v;

		// Only answer views built in buildQuestion register this listener, so the cast and both
		// tags are present.
		final boolean isHidden = (Boolean) tvAnswer.getTag(R.id.EXPLANATION_ITEM_ANSWER_ISHIDDEN);

		if (isHidden)
		{
			// Concatenation with "" turns the stored tag object into text.
			final String answer = "" + tvAnswer.getTag(R.id.EXPLANATION_ITEM_ANSWER_ANSWER);
			tvAnswer.setText(answer);
			tvAnswer.setTag(R.id.EXPLANATION_ITEM_ANSWER_ISHIDDEN, false);
			setBackgroundResourceKeepPadding(tvAnswer, R.drawable.test_answer_visible_pressed);
		}
		else
		{
			tvAnswer.setText(HIDDEN_ANSWER_SYMBOL);
			tvAnswer.setTag(R.id.EXPLANATION_ITEM_ANSWER_ISHIDDEN, true);
			setBackgroundResourceKeepPadding(tvAnswer, R.drawable.test_answer_hidden_pressed);
		}
	}

	private static void setBackgroundResourceKeepPadding(final View view, final int res)
	{
		// setBackgroundResource can replace the view's padding with the drawable's own, so the
		// four values are saved first and restored after.
		final int pL = view.getPaddingLeft();
		final int pT = view.getPaddingTop();
		final int pR = view.getPaddingRight();
		final int pB = view.getPaddingBottom();

		view.setBackgroundResource(res);
		view.setPadding(pL, pT, pR, pB);
	}
}
