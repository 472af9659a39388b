/*
 * Converts between epoch milliseconds, Date objects and several text forms of dates, times and
 * durations, including a 14-digit yyyyMMddHHmmss result ID. Most methods are static and build a
 * new SimpleDateFormat for each call, so they share no state. Instance methods split strings such
 * as result IDs and hh:mm:ss times by fixed character positions or by ':' and rebuild them in
 * another layout. resultIDToString is the one method that keeps state: it reuses two formatters
 * cached in fields on the instance. Failed parses are handled differently by each method: some
 * return the current time, some 0, some "" and some "--".
 */
package com.dralerio.phone.utils.shared.utility;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

import timber.log.Timber;

public class TimeToString {

    public static final String FORMAT_D_B_Y = "dd MMM yyyy";
    public static final String FORMAT_DD_MM_YYYY = "dd/MM/yyyy";
    public static final String FORMAT_24_HR = "H:mm:ss";
    public static final String FORMAT_LONG_DATE = "dd/MM/yyyy @ HH:mm:ss";
    public static final String FORMAT_SLEEP_HRS = "hh:mm a";
    /**
     * This is the 14-digit result ID layout; the fixed substring offsets in resultIDToDate and the
     * resultIDTo_ methods depend on it: year 0-4, month 4-6, day 6-8, hour 8-10, minute 10-12,
     * second 12-14.
     */
    public static final String FORMAT_RESULT_ID = "yyyyMMddHHmmss";

    /**
     * Index 0 is empty so that month numbers 1 to 12 index the array directly; getMonth also uses
     * index 0 for numbers above 12.
     */
    private String[] monthsArray = new String[]{"", "January",
            "February", "March", "April", "May", "June", "July", "August", "September", "October", "November",
            "December"};

    /**
     * Both ends go through getAnalyticsFormattedDate, and the two results are joined with "  To  "
     * between them.
     */
    public static String getAnalyticsTimeString(long analysisStartTime, long analysisEndTime, int periodType) {
        Date startTime = new Date(analysisStartTime);
        Date endTime = new Date(analysisEndTime);

        String fromTime = getAnalyticsFormattedDate(startTime);
        String toTime = getAnalyticsFormattedDate(endTime);

        return fromTime.concat("  To  ").concat(toTime);
    }


    /**
     * The day of month is read in the default time zone. Days 11 to 18 are caught first, so they
     * get "th" and not the st/nd/rd that day % 10 would give. Day 19 reaches the default case
     * through day % 10 == 9. Days 1, 21 and 31 get "st"; 2 and 22 get "nd"; 3 and 23 get "rd".
     */
    public static String getAnalyticsFormattedDate(Date date) {
        String dt;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        if (day > 10 && day < 19) {
            dt = new SimpleDateFormat("d'th'  MMM yy", Locale.ENGLISH).format(date);
            return dt;
        }

        switch (day % 10) {
            case 1:
                dt = new SimpleDateFormat("d'st' MMM yy", Locale.ENGLISH).format(date);
                break;
            case 2:
                dt = new SimpleDateFormat("d'nd' MMM yy", Locale.ENGLISH).format(date);
                break;
            case 3:
                dt = new SimpleDateFormat("d'rd' MMM yy", Locale.ENGLISH).format(date);
                break;
            default:
                dt = new SimpleDateFormat("d'th' MMM yy", Locale.ENGLISH).format(date);
                break;

        }
        return dt;
    }

    /**
     * Both instants are formatted as dd/MM/yyyy in the default time zone and the strings are
     * compared. The result is true when both fall on the same calendar day, whatever their time of
     * day.
     */
    public static boolean areDatesSame(long date1, long date2) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DD_MM_YYYY, Locale.ENGLISH);
        Date fdate1 = new Date(date1);
        Date fdate2 = new Date(date2);
        return sdf.format(fdate1).compareTo(sdf.format(fdate2)) == 0;
    }

    /**
     * Uses the same suffix rules as getAnalyticsFormattedDate, but the pattern has no year.
     */
    public static String getFormattedDate(Date date) {
        String dt;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        if (day > 10 && day < 19) {
            dt = new SimpleDateFormat("d'th'  MMM", Locale.ENGLISH).format(date);
            return dt;
        }

        switch (day % 10) {
            case 1:
                dt = new SimpleDateFormat("d'st' MMM", Locale.ENGLISH).format(date);
                break;
            case 2:
                dt = new SimpleDateFormat("d'nd' MMM", Locale.ENGLISH).format(date);
                break;
            case 3:
                dt = new SimpleDateFormat("d'rd' MMM", Locale.ENGLISH).format(date);
                break;
            default:
                dt = new SimpleDateFormat("d'th' MMM", Locale.ENGLISH).format(date);
                break;

        }
        return dt;

    }

    /**
     * Splits the total into hours, minutes and seconds and zero-pads each part to two digits, e.g.
     * 3725 gives "01:02:05". Hours do not wrap at 24, so 90000 gives "25:00:00".
     */
    public static String secondsToTime(long p_nSecond) {
        long hours = p_nSecond / 3600;
        long remainder = p_nSecond % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return (checkDigit(hours) + ":" + checkDigit(minutes) + ":" + checkDigit(seconds));
    }


    /**
     * Only the first 8 characters of the ID are used and are rearranged into dd/MM/yyyy. The time
     * of day is dropped, so the Date is midnight of that day in the default time zone.
     */
    public static Date resultIDToDate(String resultID) {
        String date = resultID.substring(6, 8) + "/" + resultID.substring(4, 6) + "/" + resultID.substring(0, 4);
        return stringToDate(date, FORMAT_DD_MM_YYYY);
    }

    /**
     * The formatter uses the default locale. Any parse failure is printed and replaced by the
     * current time, so callers cannot tell a failed parse from the present moment.
     */
    public static Date stringToDate(String date, String format) {
        Date date_ = null;
        DateFormat df = new SimpleDateFormat(format);
        try {
            date_ = df.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            date_ = new Date();
        }
        return date_;
    }

    /**
     * Adds a leading zero only to values below 10, which keeps hour, minute and second fields two
     * characters wide.
     */
    private static String checkDigit(long number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * Works like getFormattedDate, but every pattern ends with a trailing space.
     */
    public static String getFormattedDateDash(Date date) {
        String dt;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        if (day > 10 && day < 19) {
            dt = new SimpleDateFormat("d'th'  MMM ", Locale.ENGLISH).format(date);
            return dt;
        }
        switch (day % 10) {
            case 1:
                dt = new SimpleDateFormat("d'st' MMM ", Locale.ENGLISH).format(date);
                break;
            case 2:
                dt = new SimpleDateFormat("d'nd' MMM ", Locale.ENGLISH).format(date);
                break;
            case 3:
                dt = new SimpleDateFormat("d'rd' MMM ", Locale.ENGLISH).format(date);
                break;
            default:
                dt = new SimpleDateFormat("d'th' MMM ", Locale.ENGLISH).format(date);
                break;

        }
        return dt;
    }

    public static String getCalendarSelectedDate(Date date) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(date);
    }

    /**
     * Returns 0, the epoch, when parsing fails, so a 0 result may mean the input was unreadable.
     */
    public static long stringDateToMillis(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        long millis = 0;
        try {
            millis = sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    public static String getDateFromMills(long millis) {
        return convertMillsToFormat(millis, FORMAT_LONG_DATE);
    }

    public static String getTimeFromMills(long millis) {
        return convertMillsToFormat(millis, FORMAT_24_HR);
    }

    /**
     * Formats in the default time zone with English month and day names; the pattern comes from
     * the caller, as in the two wrappers above.
     */
    public static String convertMillsToFormat(long millis, String fmt) {
        SimpleDateFormat sdf = new SimpleDateFormat(fmt, Locale.ENGLISH);
        Date date = new Date(millis);
        return sdf.format(date);
    }

    /**
     * The minutes are split into hours and the remaining minutes, each padded to two digits, e.g.
     * 125 gives "02:05". The hours are not wrapped.
     */
    public static String minutesToTime(int mins) {
        int hours = mins / 60;
        int minutes = mins % 60;
        return String.format(Locale.ENGLISH, "%02d", hours) + ":" + String.format(Locale.ENGLISH, "%02d", minutes);
    }

    /**
     * This is the reverse of the ID parsing here and follows FORMAT_RESULT_ID in the default time
     * zone.
     */
    public static String millisToResultID(long millis) {
        final SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_RESULT_ID, Locale.ENGLISH);
        return sdf.format(new Date(millis));
    }

    /**
     * The ID must have at least 8 characters; otherwise substring throws
     * StringIndexOutOfBoundsException. The same holds for 12 and 14 characters in the methods that
     * read the time.
     */
    public String resultIDTo_ddmmyyyy(String inputID) {
        return inputID.substring(6, 8) + "/" + inputID.substring(4, 6) + "/" + inputID.substring(0, 4);
    }

    public String resultIDTo_yyyymmdd(String inputID) {
        return inputID.substring(0, 8);
    }

    public String resultIDTo_hhmm(String inputID) {
        return inputID.substring(8, 10) + ":" + inputID.substring(10, 12);
    }

    public String resultIDTo_hhmmss(String inputID) {
        return inputID.substring(8, 10) + ":" + inputID.substring(10, 12) + ":" + inputID.substring(12, 14);
    }

    /**
     * The input must be exactly 8 characters in HH:MM:SS form. Characters 2 and 5 are treated as
     * separators and skipped. Above one hour the seconds are dropped, e.g. "01:05:30" gives "1 Hrs
     * 5 Min". Null and any other length give "--".
     */
    public String hhmmssToString(String duration_t) {
        if (duration_t == null) return "--";
        if (duration_t.length() == 8) {
            String hh = duration_t.substring(0, 2);
            String mm = duration_t.substring(3, 5);
            String ss = duration_t.substring(6, 8);

            int hr = Integer.parseInt(hh);
            int min = Integer.parseInt(mm);
            int sec = Integer.parseInt(ss);

            String durationStr;
            if (hr == 0 && min == 0) {
                durationStr = sec + " Seconds";
            } else if (hr == 0) {
                durationStr = min + " Min " + sec + " Sec";
            } else {
                durationStr = hr + " Hrs " + min + " Min";
            }

            return durationStr;
        } else return "--";
    }

    /**
     * A null argument returns "--", but a wrong length returns "". Both times are turned into
     * seconds since midnight before the subtraction.
     */
    public String hhmmssToString(String stTime, String edTime) {
        if (stTime == null || edTime == null) return "--";
        if (stTime.length() != 8 || edTime.length() != 8) return "";

        String hh = stTime.substring(0, 2);
        String mm = stTime.substring(3, 5);
        String ss = stTime.substring(6, 8);
        int stSec = Integer.parseInt(hh) * 3600 + Integer.parseInt(mm) * 60 + Integer.parseInt(ss);

        hh = edTime.substring(0, 2);
        mm = edTime.substring(3, 5);
        ss = edTime.substring(6, 8);
        int edSec = Integer.parseInt(hh) * 3600 + Integer.parseInt(mm) * 60 + Integer.parseInt(ss);

        // The start time is subtracted from the end time: 00:00:30 and 00:01:30 give "1 Mins 0 Sec".
        int durationSec = edSec - stSec;
        int hr = durationSec / 3600;
        int min = durationSec / 60 % 60;
        int sec = durationSec % 60;


        String durationStr;
        if (hr == 0 && min == 0) {
            durationStr = sec + " Seconds";
        } else if (hr == 0) {
            durationStr = min + " Mins " + sec + " Sec";
        } else {
            durationStr = hr + " Hrs " + min + " Mins";
        }

        return durationStr;
    }

    /**
     * Zero and negative values return "--". The minute count min holds total minutes, so the hour
     * branch works out minutes again from duration % 3600. For example, 45 gives "45 Sec", 60
     * gives "1 Min 0 Sec", 125 gives "2 Mins 5 Sec" and 3900 gives "1 Hrs 5 Mins".
     */
    public String secondsToString(int duration) {
        if (duration > 0) {
            int hr = duration / 3600;
            int min = duration / 60;
            int sec = duration % 60;

            String durationStr;
            if (hr == 0 && min == 0) {
                durationStr = sec + " Sec";
            } else if (hr == 0) {
                if (min == 1) {
                    durationStr = min + " Min " + sec + " Sec";
                } else {
                    durationStr = min + " Mins " + sec + " Sec";
                }
            } else {
                durationStr = hr + " Hrs " + (duration % 3600) / 60 + " Mins";
            }
            return durationStr;
        } else return "--";
    }

    /**
     * Builds the same text as secondsToString and splits it on spaces, e.g. 125 gives ["2",
     * "Mins", "5", "Sec"]. Only zero takes the fallback ["0", "Sec"]; negative values go through
     * the arithmetic.
     */
    public String[] secondsToStringArray(int duration) {
        if (duration != 0) {
            int hr = duration / 3600;
            int min = duration / 60;
            int sec = duration % 60;

            String durationStr;
            if (hr == 0 && min == 0) {
                durationStr = sec + " Sec";
            } else if (hr == 0) {
                if (min == 1) {
                    durationStr = min + " Min " + sec + " Sec";
                } else {
                    durationStr = min + " Mins " + sec + " Sec";
                }
            } else {
                durationStr = hr + " Hrs " + (duration % 3600) / 60 + " Mins";
            }
            return durationStr.split(" ");
        } else return "0 Sec".split(" ");
    }


    /**
     * Zero keeps the initial lowercase "0 sec" with no spans. In the other branches,
     * RelativeSizeSpan(2f) doubles the size of the number characters at fixed offsets. For 125 the
     * text is "2 Mins 5 Sec" and the spans cover "2" (0-1) and "5" (7-8). In the seconds-only and
     * one-minute branches the first span is 0-2, which covers two characters.
     */
    public SpannableString secondsToStringSpannable(int duration) {
        String durationStr;
        SpannableString spannableString = new SpannableString("0 sec");
        if (duration != 0) {

            int hr = duration / 3600;
            int min = duration / 60;
            int sec = duration % 60;
            if (hr == 0 && min == 0) {
                durationStr = sec + " Sec";
                spannableString = new SpannableString(durationStr);
                spannableString.setSpan(new RelativeSizeSpan(2f), 0, 2, 0);

            } else if (hr == 0) {
                if (min == 1) {
                    durationStr = min + " Min " + sec + " Sec";
                    spannableString = new SpannableString(durationStr);
                    spannableString.setSpan(new RelativeSizeSpan(2f), 0, 2, 0);
                    spannableString.setSpan(new RelativeSizeSpan(2f), 6, 7, 0);
                } else {
                    durationStr = min + " Mins " + sec + " Sec";
                    spannableString = new SpannableString(durationStr);
                    spannableString.setSpan(new RelativeSizeSpan(2f), 0, 1, 0);
                    spannableString.setSpan(new RelativeSizeSpan(2f), 7, 8, 0);
                }

            } else {
                durationStr = hr + " Hrs " + (duration % 3600) / 60 + " Mins";
                spannableString = new SpannableString(durationStr);
                // For 3900 seconds the text is "1 Hrs 5 Mins". Span 0-1 enlarges "1" and the second
                // span covers the minute digits.
                spannableString.setSpan(new RelativeSizeSpan(2f), 0, 1, 0);
                int minStart = durationStr.indexOf(" Hrs ") + 5;
                spannableString.setSpan(new RelativeSizeSpan(2f), minStart, durationStr.indexOf(" Mins"), 0);
            }


        }
        return spannableString;
    }


    /**
     * To return date from a ddMMyyyy string in 'dd MMMM yyyy' format.
     *
     * @param inputID
     * @return date
     */
    public String getDateddMMMMyyyy(String inputID) {
        // The input is ddMMyyyy digits; characters 2-4 are looked up as a month number, so "03"
        // becomes "March". The day and year are copied unchanged.
        return inputID.substring(0, 2) + " " + getMonth(inputID.substring(2, 4)) + " " + inputID.substring(4, 8);
    }

    /**
     * To return date from an MMyy string in 'MMMM yy' format.
     *
     * @param inputID
     * @return date
     */
    public String getDateMMMMyyyy(String inputID) {
        return getMonth(inputID.substring(0, 2)) + " " + inputID.substring(2, 4);
    }

    /**
     * To return full month name from month ID.
     *
     * @param monthID
     * @return monthName
     */
    private String getMonth(String monthID) {
        // A month above 12, or "00", gives the empty string at index 0. The text must parse as an
        // integer, or Integer.parseInt throws NumberFormatException.
        int month = Integer.parseInt(monthID);
        String monthName = "";
        if (month <= 12) {
            monthName = monthsArray[month];
        } else {
            monthName = monthsArray[0];
        }
        return monthName;
    }

    /**
     * Return time span in seconds between the start time and end time specified in hh:mm:ss format,
     * or 0 if the span is not positive.
     *
     * @param startTime
     * @param endTime
     * @return durationInSeconds
     */
    public int getDurationInSeconds(String startTime, String endTime) {
        // Only the length of startTime is checked before both strings are split on ':'. Any parse
        // or index error is logged through Timber and leaves the result at 0. For example,
        // 10:00:00 to 10:01:30 gives 90.
        int duration = 0;
        try {
            if (startTime.length() == 8) {

                String startTimeArray[] = startTime.split(":");
                int startHour = Integer.parseInt(startTimeArray[0]);
                int startMin = Integer.parseInt(startTimeArray[1]);
                int startSec = Integer.parseInt(startTimeArray[2]);

                String endTimeArray[] = endTime.split(":");
                int endHour = Integer.parseInt(endTimeArray[0]);
                int endMin = Integer.parseInt(endTimeArray[1]);
                int endSec = Integer.parseInt(endTimeArray[2]);

                int span = (endHour * 3600 + endMin * 60 + endSec) - (startHour * 3600 + startMin * 60 + startSec);
                if (span > 0) {
                    duration = span;
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return duration;
    }

    /**
     * These formatters are created on first use by resultIDToString and reused by later calls on
     * the same instance. They use the default locale, unlike most patterns here.
     */
    private SimpleDateFormat dateMonthYearFormat;
    private SimpleDateFormat yearMonthDateHourMinFormat;

    /**
     * To Customize date string as required.
     * Format-1: yyyyMMddHHmmss -> d'suffix' MMM
     * Format-2: dd/MM/yyyy -> d'suffix' MMM
     *
     * @param dateStr
     * @return formatedStr
     */
    public String resultIDToString(String dateStr, int format) {
        // Both accepted formats end in getFormattedDate, which gives "d'suffix' MMM". Any format
        // number other than 1 or 2, and any parse failure, returns "".
        if (format == 1) {
            if (yearMonthDateHourMinFormat == null) {
                yearMonthDateHourMinFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            }
            try {
                Date date = yearMonthDateHourMinFormat.parse(dateStr);
                return getFormattedDate(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (format == 2) {
            if (dateMonthYearFormat == null) {
                dateMonthYearFormat = new SimpleDateFormat("dd/MM/yyyy");
            }
            try {
                Date date = dateMonthYearFormat.parse(dateStr);
                return getFormattedDate(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * To get the date and time at which the test will stop after a specified duration.
     *
     * @param date
     * @param startTime
     * @param duration
     * @return date
     */
    public String[] getStopDateAndTime(String date, String startTime, String duration) {
        // Both strings must be in H:M:S form with three ':'-separated integers. The duration is
        // returned in seconds as the third array element.
        int sec = hh_mm_ssToSeconds(startTime);
        int dur = hh_mm_ssToSeconds(duration);
        sec = sec + dur;

        // secondsToTime does not wrap at 24 hours, so the stop time is wrapped here.
        startTime = secondsToTime(sec % 86400);

        // 86400 seconds is one day. For 23:00:00 plus 02:00:00, sec is 90000, so the date moves
        // forward one day and the time string reads 01:00:00.
        if (sec >= 86400) {
            date = jumpToNextDate(date);
        }
        // The array holds the date, which moves forward at most one day, then the stop time, then
        // the duration in seconds.
        return new String[]{date, startTime, String.valueOf(dur)};
    }

    /**
     * Expects dd/MM/yyyy. Joda's plusDays handles the ends of months and years, so day 31 of month
     * 12 becomes day 1 of month 1 of the next year. The time of day taken from new DateTime() does
     * not affect the formatted date.
     */
    private String jumpToNextDate(String date) {
        String ddMMyyyy[] = date.split("/");
        org.joda.time.DateTime dateTime = new DateTime().withDate(Integer.parseInt(ddMMyyyy[2]), Integer.parseInt(ddMMyyyy[1]), Integer.parseInt(ddMMyyyy[0]));
        date = new SimpleDateFormat(FORMAT_DD_MM_YYYY, Locale.getDefault()).format(dateTime.plusDays(1).toDate());
        return date;
    }

    /**
     * For example, "01:02:03" gives 3600 + 120 + 3 = 3723. The fields are not bounded, so minutes
     * or seconds above 59 are still added.
     */
    private int hh_mm_ssToSeconds(String dateStr) {
        int seconds = 0;
        String dateArr[] = dateStr.split(":");
        seconds = Integer.parseInt(dateArr[0]) * 3600 +
                Integer.parseInt(dateArr[1]) * 60 + Integer.parseInt(dateArr[2]);
        return seconds;
    }

    /**
     * Get number of days between today and given date.
     *
     * @param resultID
     * @param today
     * @return timeDifference
     */
    public int differenceBetweenDays(String resultID, Date today) {
        // The millisecond gap is divided by 86,400,000 and truncated to whole days; 2.5 days gives
        // 2. A difference of 0 or 1 day, or a negative one, is returned as 0.
        Date startTime = resultIDToDate(resultID);
        int difference = (int) ((today.getTime() - startTime.getTime()) / (1000 * 60 * 60 * 24));
        return difference <= 1 ? 0 : difference;
    }

    /**
     * Get time in a specific format from time string(kk:mm:ss) (Format 1 --> KK:mm am/pm; Format 2 --> KK:mm)
     *
     * @param timeString
     * @return timeStr
     */
    public String stringKKMMSSToFormat(String timeString, boolean is24Hr) {
        // The 24-hour form returns the first two fields as given. In 12-hour form, hours 12 to 23
        // are "pm" and 13 to 23 lose 12, so 13 gives "01" and 12 stays "12". Hour 0 gives "00 am",
        // and hour 24 is not counted as pm.
        String[] timeArr = timeString.split(":");
        String AM_PM = "";
        if (is24Hr) {
            return timeArr[0] + ":" + timeArr[1];
        } else {
            int hour = Integer.parseInt(timeArr[0]);
            boolean isPM = hour > 11 && hour < 24;
            if (isPM) {
                AM_PM = " pm";
            } else {
                AM_PM = " am";
            }
            if (isPM && hour != 12) {
                hour = hour - 12;
            }
            String HH = "" + hour;
            if (hour < 10) {
                HH = "0" + hour;
            }
            return HH + ":" + timeArr[1] + AM_PM;
        }
    }

    /**
     * Difference between received date time and current time in days
     *
     * @param dateArg
     * @return days
     */
    public int getDayDifference(String dateArg) {
        //format received dateTime string to date object
        int diffInDays = 0;
        // The "kk" pattern reads hours as 1 to 24.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddkkmmss", Locale.ENGLISH);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(dateArg));
            // Only the day-of-year numbers are compared and the years are ignored. A negative
            // result, such as a parsed day later in the year than today, becomes 1. A parse
            // failure leaves the result at 0.
            diffInDays = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.setTime(new Date());
            diffInDays = calendar.get(Calendar.DAY_OF_YEAR) - diffInDays;
            diffInDays = diffInDays < 0 ? 1 : diffInDays;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffInDays;
    }


}
