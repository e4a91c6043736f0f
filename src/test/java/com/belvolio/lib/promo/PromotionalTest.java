/*
 * Robolectric tests for Promotional's about dialog and support mail. After each about-button
 * click, the main looper is idled before the started intent is read. The support-mail tests cover
 * both paths. With no activity taking ACTION_SENDTO with a mailto URI, a chooser wraps an
 * ACTION_SEND. Once such an activity is registered with the shadow package manager, a direct
 * SENDTO is started, with the subject and body percent-encoded in its URI.
 */
package com.belvolio.lib.promo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PromotionalTest
{

	/**
	 * JUnit builds a new test instance per test method, so each test gets its own activity and its
	 * own queue of started intents.
	 */
	private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ShadowActivity mShadow = shadowOf(mActivity);

	/**
	 * Each call opens a new dialog and reads the latest one, so repeated calls in one test never
	 * click a stale dialog. Returns the next started intent, or null if the click started none.
	 */
	private Intent clickAboutButton(final int button)
	{
		Promotional.showAboutDialog(mActivity, R.string.dialog_about_title);
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("About", shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		// Runs whatever the click posted to the main looper before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		return mShadow.getNextStartedActivity();
	}

	@Test
	public void aboutDialogButtonsOpenWebsiteAndStore()
	{
		final Intent website = clickAboutButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW, website.getAction());
		assertEquals("http://www.studio.example", website.getDataString());
		// Masking checks only that NEW_TASK is set; other flags may be present too.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, website.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		assertEquals("market://search?q=pub:Sample+Studio", clickAboutButton(DialogInterface.BUTTON_NEGATIVE).getDataString());
		// The neutral button's store link is built from the app's own package name.
		assertEquals("market://details?id=" + mActivity.getPackageName(), clickAboutButton(DialogInterface.BUTTON_NEUTRAL).getDataString());
	}

	@Test
	public void supportMailFallsBackToChooserOfSend()
	{
		// The ampersand in the body would split a mailto query unless it is encoded, which the
		// last test checks.
		Promotional.sendEmailToSupport(mActivity, "Hi there", "a&b");
		final Intent chooser = mShadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send by", chooser.getStringExtra(Intent.EXTRA_TITLE));
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("message/rfc822", send.getType());
		assertArrayEquals(new String[] { "support@studio.example" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Hi there", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("a&b", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void supportMailGoesToAnAppThatTakesMailto()
	{
		final ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
		final IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
		filter.addDataScheme("mailto");
		// Registering both the activity and its filter is what makes a mailto SENDTO resolve,
		// which switches Promotional off the chooser path.
		shadowOf(mActivity.getPackageManager()).addActivityIfNotPresent(mail);
		shadowOf(mActivity.getPackageManager()).addIntentFilterForActivity(mail, filter);

		Promotional.sendEmailToSupport(mActivity, "Hi there", "a&b");
		final Intent sendTo = mShadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sendTo.getAction());
		// The space becomes %20 and the ampersand %26, so "a&b" reads "a%26b" rather than starting
		// a new query parameter.
		assertEquals("mailto:support@studio.example?subject=Hi%20there&body=a%26b", sendTo.getDataString());
	}
}
