/*
 * Formats numbers and millisecond timestamps into display strings. Each call builds a new
 * DecimalFormat or SimpleDateFormat, so no formatter state is shared between calls.
 */
package ru.mivitro.ivlib;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CommonStringStatic {

    public static final String FORMAT_DATE = "dd.MM.yyyy";
    public static final String FORMAT_DATE_TIME = "dd.MM.yyyy HH:mm:ss";
    public static final String FORMAT_DATE_SEC = "mm:ss";

    /**
     * Builds a pattern with one placeholder per decimal place. With significant true, 2 places
     * give "0.##", so 3.10 prints as "3.1"; with false they give "0.00", so it prints as "3.10".
     * Zero places give "0", which rounds to a whole number. The separator is forced to '.',
     * whatever the default locale uses.
     */
    public static String DecimalFormat(int decimalPlaces, double myValue, boolean significant) {

        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
        otherSymbols.setDecimalSeparator('.');


        String pattern = "0";
        if (decimalPlaces > 0) pattern += ".";
        for (int i = 0; i < decimalPlaces; i++) {
            if (significant) {
                pattern += "#";
            } else {
                pattern += "0";
            }
        }

        DecimalFormat df = new DecimalFormat(pattern, otherSymbols);

        return df.format(myValue);
    }

    public static String DecimalFormat(int decimalPlaces, double myValue) {
        return DecimalFormat(decimalPlaces, myValue, true);
    }

    /**
     * Zero returns "?" instead of the epoch date, and a null Long throws when it is unboxed for
     * that comparison. The date is formatted in the device's default time zone.
     */
    public static String DateFormatForMillisecond(Long dateLong){
        if (dateLong == 0) return "?";
        SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_DATE_TIME);
        Date date = new Date(dateLong);
        return formatter.format(date);
    }

    public static String TimeSecFormatForMillisecond(Long timeLong){
        SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_DATE_SEC);
        // UTC stops the device offset from shifting a duration: 75000 ms shows as "01:15". Minutes
        // wrap past an hour, so 3675000 ms also shows as "01:15".
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date(timeLong);
        return formatter.format(date);
    }

}
