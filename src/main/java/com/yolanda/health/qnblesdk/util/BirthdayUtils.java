package com.yolanda.health.qnblesdk.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BirthdayUtils {

    /**
     * 通过生日计算年龄
     *
     * @return 年龄
     */
    public static int getAge(Date birth) {
        Date now = new Date();
        // Only calendar years are subtracted, so someone whose birthday has not yet come this year
        // is counted one year older.
        return now.getYear() - birth.getYear();
    }

    /**
     * 获取年龄对应的时间
     */
    public static Date getDateYearsAgo(int age){
        Calendar c=Calendar.getInstance();
        c.set(Calendar.YEAR,c.get(Calendar.YEAR)-age);
        return  c.getTime();
    }

    public static String formatDateTime(Date time){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timeStr = format.format(time);
        return timeStr;
    }
}
