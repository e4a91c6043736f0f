/*
 * Shows the squares of 1 to 25 by adding one faded-in row per Handler tick, 32 ms apart, to a
 * container in the fragment's layout, and may show an interstitial when the view is created.
 * mAddedViews holds the number of the next row and is shared between onCreateView and the
 * repeating Runnable.
 */
package com.belvolio.mathtricks;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class PerfectSquaresFragment extends Fragment {

	private static final int UPPER_LIMIT = 25;

	private int mAddedViews;
	private Handler mHandler;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// Reset on every view creation, so a recreated view starts again at 1.
		mAddedViews = 1;
		mHandler = new Handler();

		final ViewGroup rootLayout = (ViewGroup) inflater.inflate(R.layout.activity_perfectsquares, container, false);

		final ViewGroup squareContainer = (ViewGroup)rootLayout.findViewById(R.id.perfect_squares_root);

		addSquares(inflater, squareContainer);

        // A 5% chance of an interstitial per view creation.
        AdvertisingHelper.showInterstitial(inflater.getContext(), .05);

		return rootLayout;
	}

	private void addSquares(final LayoutInflater inflater, final ViewGroup rootLayout)
	{
		// Posted rather than run directly, so the first row is added after onCreateView returns;
		// later rows follow by reposting the same Runnable.
		mHandler.post(new Runnable()
		{

			@Override
			public void run()
			{
				final Animation fadeInAnimation = AnimationUtils.loadAnimation(inflater.getContext(), android.R.anim.fade_in);
				final View view = buildSquare(inflater, mAddedViews);
				rootLayout.addView(view);
				view.startAnimation(fadeInAnimation);

				// The row for the current value is added before this check, so 1 through 25 each
				// get one row; at 25 the test fails and nothing more is posted.
				if (mAddedViews < UPPER_LIMIT)
				{
					mAddedViews++;
					mHandler.postDelayed(this, 32);
				}
			}
		});
	}

	private View buildSquare(final LayoutInflater inflater, final int i) {
		// For i = 7 the question is 7 with a small superscript 2 and the answer is 49.
		final Spanned question = Html.fromHtml(i + "<small><sup>2</sup></small>");
		final String answer = "" + (i*i);

		final ViewGroup child = (ViewGroup)inflater.inflate(R.layout.perfectsquare_item, null);

		final TextView tvQuestion = (TextView) child.findViewById(R.id.explanation_test_item_question);
		final TextView tvAnswer = (TextView)child.findViewById(R.id.explanation_test_item_answer);

		tvQuestion.setText(question);
		tvAnswer.setText(answer);

		return child;
	}
}
