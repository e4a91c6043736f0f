/*
 * Stores app flags in one private SharedPreferences file: a start counter and a pro flag that
 * AdvertisingHelper reads to hold back ads. Each call opens the file by name, and writes use
 * apply, which saves to disk in the background.
 */
package com.belvolio.mathtricks;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private final static String PREF = "PreferenceHelper";

    private static final String PREF_EVERYTHING_UNLOCKED = PREF + "_PREF_EVERYTHING_UNLOCKED";
    private static final String PREF_VOLUME = PREF + "_volume";
    private static final String PREF_NUMBER_OF_STARTS = PREF + "_NUMBER_OF_STARTS";

    public static void increaseNumberOfStarts(Context c) {
        SharedPreferences pref = c.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Reads the current count and writes it plus one; since an unset count reads as 1, the
        // first call stores 2.
        editor.putInt(PREF_NUMBER_OF_STARTS, getNumberOfStarts(c) + 1).apply();
    }

    public static int getNumberOfStarts(Context c) {
        SharedPreferences pref = c.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // Returns 1 when nothing has been written yet.
        return pref.getInt(PREF_NUMBER_OF_STARTS, 1);
    }

    public static boolean isPro(Context c) {
        SharedPreferences pref = c.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        // false until setPro has been called.
        return pref.getBoolean(PREF_EVERYTHING_UNLOCKED, false);
    }

    public static void setPro(Context c) {
        SharedPreferences pref = c.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Only ever set to true; nothing in this class clears it.
        editor.putBoolean(PREF_EVERYTHING_UNLOCKED, true);
        editor.apply();
    }

}
