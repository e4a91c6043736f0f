package com.belvolio.mathtricks;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Shows PerfectSquaresFragment as the whole screen.
 */
public class PerfectSquaresActivity extends ActionBarActivity
{

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// A re-created activity gets its fragment back from the fragment manager.
		if (savedInstanceState == null)
		{
			// The fragment is added into android.R.id.content, so this activity sets no layout of
			// its own.
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PerfectSquaresFragment()).commit();
		}
	}
}
