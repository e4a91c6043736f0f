/*
 * Stand-in for appcompat-v7's ActionBarActivity, which no registry here serves: support-v4's
 * FragmentActivity, adding nothing; the platform theme's action bar shows the title.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Adds nothing, whereas appcompat's version provides the support action bar.
 */
public class ActionBarActivity extends FragmentActivity
{
}
