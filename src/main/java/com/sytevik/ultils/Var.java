package com.sytevik.ultils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small shared helpers: sizes taken from the screen, and values formatted for display.
 */
public class Var {
    /**
     * Returns size thousandths of the given screen dimension in pixels. Example: 25 of a 1920 px
     * screen height gives 48 px.
     */
    public static int setSize(int size, int screen) {
        // Multiplying first keeps the fraction until the one division, which rounds down.
        return screen * size / 1000;
    }

    /**
     * Formats a time in milliseconds since the epoch as a local date and time.
     */
    public static String getFormattedDate(long millis) {
        // Uses the device's default locale and time zone.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Bytes as a readable size in 1024 steps with one decimal at most. Example: 3972844748 gives
     * "3.7 GB". Zero or less gives "0 B".
     */
    public static String getFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // group is the whole power of 1024 that fits, capped at TB. Example: 3972844748 gives
        // group 3 and 3.69..., shown as "3.7 GB".
        int group = Math.min((int) (Math.log10(size) / Math.log10(1024)), units.length - 1);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }
}
