package com.sytevik.ultils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores four values in the app's private "battery" preferences file: an int under "cell",
 * booleans under "fixed" and "rateapp", and a long under "time_check". Each add method writes one
 * key with commit, which saves before returning, and each get method reads it back with a default.
 */
public class SaveShare {
    public static void addCell(Context context, int cell) {
        SharedPreferences pref = context.getSharedPreferences("battery", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("cell", cell);
        editor.commit();
    }

    public static int getCell(Context context) {

        SharedPreferences pref = context.getSharedPreferences("battery", 0); // 0 - for private mode
        // Returns 0 until addCell has stored a value.
        return pref.getInt("cell", 0);
    }

    public static void addFix(Context context, boolean check) {
        SharedPreferences pref = context.getSharedPreferences("battery", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("fixed", check);
        editor.commit();
    }

    public static boolean getFix(Context context) {
        SharedPreferences pref = context.getSharedPreferences("battery", 0); // 0 - for private mode
        // getFix and getRateApp both return false for a key that has never been written.
        return pref.getBoolean("fixed", false);
    }

    public static void addRateApp(Context context, boolean check) {
        SharedPreferences pref = context.getSharedPreferences("battery", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("rateapp", check);
        editor.commit();
    }

    public static boolean getRateApp(Context context) {
        SharedPreferences pref = context.getSharedPreferences("battery", 0); // 0 - for private mode
        return pref.getBoolean("rateapp", false);
    }

    public static void addTimeCheck(Context context, long time) {
        SharedPreferences pref = context.getSharedPreferences("battery", 0); // 0 - for private mode
        SharedPreferences.Editor editor = pref.edit();
        // Stored as a long, so it must be read back with getLong, as getTimeCheck does.
        editor.putLong("time_check", time);
        editor.commit();
    }

    public static long getTimeCheck(Context context) {
        SharedPreferences pref = context.getSharedPreferences("battery", 0); // 0 - for private mode
        // 0 means no time has been stored yet.
        return pref.getLong("time_check", 0);
    }
}
