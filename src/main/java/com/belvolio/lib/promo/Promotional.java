/*
 * Static helpers that start view and send intents from any Context: opening a web page, the
 * store's publisher search or an app's store page, an about dialog whose three buttons call into
 * those helpers, and a support email that tries a mailto: intent first and falls back to a send
 * chooser. No state is kept; each call builds and starts its own intent.
 */
package com.belvolio.lib.promo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * some promotional helper methods.
 * 
 */
public class Promotional
{

	/**
	 * Private so the class serves only through its static methods.
	 */
	private Promotional()
	{
	}

	public static void openCompanyWebsite(final Context context)
	{
		final String website = "http://www.studio.example";
		openWebsite(context, website);
	}

	public static void openWebsite(final Context context, final String website)
	{
		// FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as
		// an application context.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website))
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static void openCompanyAppListInMarket(final Context c)
	{
		// Unlike openWebsite, no NEW_TASK flag is added here, so the context passed is expected to
		// be an Activity.
		final Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("market://search?q=pub:Sample+Studio"));

		c.startActivity(i);
	}

	public static void openThisAppInStore(final Context c)
	{
		openAppInStore(c, c.getPackageName());
	}

	public static void openAppInStore(final Context c, final String packageName)
	{
		final Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("market://details?id=" + packageName));

		c.startActivity(i);
	}

	/**
	 * message is a string resource id, not text, resolved by setMessage(int); the positive button
	 * opens the website, the negative one the publisher list and the neutral one this app's store
	 * page.
	 */
	public static void showAboutDialog(final Context context, final int message)
	{
		new AlertDialog.Builder(context).setPositiveButton(R.string.dialog_about_openWebsite,
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(final DialogInterface dialog, final int which)
					{
						openCompanyWebsite(context);
					}
				}).setNegativeButton(R.string.dialog_about_moreApps, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(final DialogInterface dialog, final int which)
			{
				openCompanyAppListInMarket(context);
			}
		}).setNeutralButton(R.string.dialog_about_rateAndComment, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(final DialogInterface dialog, final int which)
			{
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				// Builds the same details URI as openThisAppInStore does, inline.
				intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
				context.startActivity(intent);
			}
		}).setTitle(R.string.dialog_about_title).setMessage(message).show();
	}

	public static void sendEmailToSupport(final Context c)
	{
		// Empty subject and body are still encoded into the URI or put into the extras.
		sendEmailToSupport(c, "", "");
	}

	public static void sendEmailToSupport(final Context c, final String subject, final String message)
	{
		{// method A
			final Intent sendTo = new Intent(Intent.ACTION_SENDTO);
			// Uri.encode percent-encodes subject and body, so spaces or an & inside them cannot
			// break the query string.
			final String uriText = "mailto:support@studio.example" + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(message);
			final Uri uri = Uri.parse(uriText);

			sendTo.setData(uri);

			// ACTION_SENDTO with a mailto: URI resolves to mail apps; it is started only when at
			// least one activity handles it, otherwise startActivity would throw
			// ActivityNotFoundException, and the return skips the fallback.
			final List<ResolveInfo> resolveInfos = c.getPackageManager().queryIntentActivities(sendTo, 0);

			if (!resolveInfos.isEmpty())
			{
				c.startActivity(sendTo);
				return;
			}
		}

		{// method B
			// Fallback: a generic send with the message/rfc822 type and the recipient, subject and
			// text as extras, shown in a chooser so the user picks the app.
			final Intent send = new Intent(Intent.ACTION_SEND);

			send.setType("message/rfc822");
			send.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@studio.example" });
			send.putExtra(Intent.EXTRA_SUBJECT, subject);
			send.putExtra(Intent.EXTRA_TEXT, message);

			c.startActivity(Intent.createChooser(send, c.getString(R.string.share_sendby)));
		}
	}

}
