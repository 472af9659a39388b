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
        // Calendar years are subtracted, then one is removed if the birthday has not yet come
        // this year.
        int age = now.getYear() - birth.getYear();
        if (now.getMonth() < birth.getMonth()
                || (now.getMonth() == birth.getMonth() && now.getDate() < birth.getDate())) {
            age--;
        }
        return age;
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
        return format.format(time);
    }
}
