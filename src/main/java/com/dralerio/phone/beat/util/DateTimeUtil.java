package com.dralerio.phone.beat.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    /**
     * Age used when no date of birth is stored or it cannot be read; the same default the profile
     * preferences use ("age" = "24").
     */
    public static final int DEFAULT_AGE = 24;

    private static final String DOB_FORMAT = "dd/MM/yyyy";

    /**
     * Whole years between a date of birth in the profile's dd/MM/yyyy form and today, counting a
     * birthday only once it has been reached. Example: "15/08/1990" on 14/08/2020 gives 29, on
     * 15/08/2020 gives 30. An empty or unreadable date gives DEFAULT_AGE.
     */
    public static int getAge(String dob) {
        if (dob == null || dob.trim().isEmpty()) {
            return DEFAULT_AGE;
        }
        Date birthDate;
        try {
            SimpleDateFormat format = new SimpleDateFormat(DOB_FORMAT, Locale.ENGLISH);
            format.setLenient(false);
            birthDate = format.parse(dob.trim());
        } catch (ParseException e) {
            return DEFAULT_AGE;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age > 0 ? age : DEFAULT_AGE;
    }

    /**
     * Seconds as HH:mm:ss with two digits each; hours are not wrapped. Example: 3725 gives
     * "01:02:05".
     */
    public static String secondsToTime(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * The month name and year of a time in milliseconds, e.g. "March 2024", for month headers.
     */
    public static String getDateWithMonthName(long timeInMillis) {
        return new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(new Date(timeInMillis));
    }
}
