/*
 * Lists the tricks by title and, on a tap, opens ExplanationActivity with that row's title and
 * description as intent extras. onCreate counts launches through PreferenceHelper and adds a
 * banner ad view to the root layout unless the user is pro. The options menu opens the
 * perfect-squares screen, an about dialog or a support e-mail through Promotional. Both string
 * arrays are read once in onCreate and indexed by list position, so their order and length must
 * match.
 */
package com.belvolio.mathtricks;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvolio.lib.promo.Promotional;

/**
 * The launcher: lists the tricks; a tap opens one in ExplanationActivity.
 */
public class MainActivity extends ActionBarActivity implements AdapterView.OnItemClickListener
{

	private String[] mTitles;
	/**
	 * Set in onCreate. onItemClick indexes both arrays by the tapped row, so a description array
	 * shorter than the titles would throw ArrayIndexOutOfBoundsException.
	 */
	private String[] mDescriptions;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before the findViewById calls below, which would otherwise return null.
		setContentView(R.layout.activity_main);

		// Only a launch counts, not a re-creation.
		if (savedInstanceState == null)
		{
			PreferenceHelper.increaseNumberOfStarts(this);
		}

		// Both arrays hold the tricks in the same order.
		mTitles = getResources().getStringArray(R.array.trick_titles);
		mDescriptions = getResources().getStringArray(R.array.trick_descriptions);

		final ListView list = (ListView) findViewById(R.id.main_list);
		// The adapter shows mTitles unchanged, so list position i is mTitles[i].
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mTitles));
		list.setOnItemClickListener(this);

		// The banner becomes the last child of main_root; MainActivityTest expects it at index 1.
		if (!PreferenceHelper.isPro(this))
		{
			((ViewGroup) findViewById(R.id.main_root)).addView(AdvertisingHelper.createAdView(this));
		}
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
	{
		final Intent intent = new Intent(this, ExplanationActivity.class);
		// For example, tapping position 1 sends the second title together with the second
		// description.
		intent.putExtra(ExplanationActivity.ARG_TITLE, mTitles[position]);
		intent.putExtra(ExplanationActivity.ARG_DESCRIPTION, mDescriptions[position]);
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.menu_perfect_squares:
				startActivity(new Intent(this, PerfectSquaresActivity.class));
				return true;
			case R.id.menu_about:
				Promotional.showAboutDialog(this, R.string.about_text);
				return true;
			case R.id.menu_support:
				Promotional.sendEmailToSupport(this);
				return true;
			default:
				// Any other item is left to the superclass.
				return super.onOptionsItemSelected(item);
		}
	}
}
