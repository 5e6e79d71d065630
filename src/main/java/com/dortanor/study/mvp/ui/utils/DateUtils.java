/*
 * Static helpers that convert between epoch milliseconds, Date objects and date strings in several
 * patterns. They also build Chinese relative-time phrases, a Monday-to-Sunday week range and
 * day/hour/minute duration text. Two ThreadLocal formatters are reused per thread; every other
 * method builds a fresh SimpleDateFormat, so results follow the device's default locale and time
 * zone. Parse failures are printed and then yield 0, an empty string or null depending on the
 * method.
 */
package com.dortanor.study.mvp.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * SimpleDateFormat keeps mutable state, so each thread gets its own instance; this one backs
     * toDate.
     */
    private final static ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };
    /**
     * Per-thread day formatter used by isToday.
     */
    private final static ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    // 定义几个时间段，6个月，1年
    private static final int seconds_of_30minutes = 30 * 60;
    private static final int seconds_of_1hour = 60 * 60;
    private static final int seconds_of_1day = 24 * 60 * 60;
    private static final int seconds_of_15days = seconds_of_1day * 15;
    private static final int seconds_of_30days = seconds_of_1day * 30;
    private static final int seconds_of_6months = seconds_of_30days * 6;
    /**
     * Months are counted as 30 days, so this year is 360 days, or 31,104,000 seconds.
     */
    private static final int seconds_of_1year = seconds_of_30days * 12;
    private static final int seconds_of_1minute = 60;

    /**
     * Gives a relative phrase for a millisecond timestamp within the last day, and MM-dd
     * otherwise. Both times pass through a seconds-only string, dropping milliseconds. For
     * example, 45 minutes ago is 2700 s, past 30 minutes, so it reads as half an hour ago, and 90
     * minutes is 5400 s, giving 1 hour. A future time gives a negative difference and falls into
     * the just-now branch.
     */
    public static String getTimeRange24(long time){
        long l = time;
       String date =  DateUtils.longToDateStr(l,"yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String strCurDate = formatter.format(curDate);// 把当前时间转换成字符类型
        Date date1 = null;
        Date date2 = null;

        try {
            date1 = formatter.parse(strCurDate);
            date2 = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int offSeconds = (int) ((date1.getTime() - date2.getTime()) / 1000);
        String timeStr = "";

        if (offSeconds < seconds_of_1minute) {
            timeStr = "刚刚";
            return timeStr;

        } else if (offSeconds < seconds_of_30minutes) {
            int minutes = offSeconds / seconds_of_1minute;
            timeStr = minutes + "分钟前";
            return timeStr;
        } else if (offSeconds < seconds_of_1hour) {
            timeStr = "半小时前";
            return timeStr;
        } else if (offSeconds < seconds_of_1day) {
            int hours = offSeconds / seconds_of_1hour;
            timeStr = hours + "小时前";
            return timeStr;
        }   else {
             // Older items show month and day only, with no year.
             SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
            return simpleDateFormat.format(new Date(time));
        }
    }

    /**
     * Rewrites a yyyyMMdd string as MM/dd, or returns an empty string if it cannot be parsed.
     */
    public static String formatDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM/dd");
        try {
            date = simpleDateFormat2.format(simpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    public static String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return simpleDateFormat.format(date);
    }

    /**
     * Parses the yyyy年MM月dd日 pattern; an unparsable string returns 0 instead of throwing.
     */
    public static Long DateStrToLong(String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        long timeStamp = 0;
        try {
            timeStamp = simpleDateFormat.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }
    public static Long DateStrToLong(String dateString,String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(date);
        long timeStamp = 0;
        try {
            timeStamp = simpleDateFormat.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }
    public static final int SEC = 1000;
    public static final int CONSTANT_60 = 60;
    /**
     * Splits a millisecond duration into days, hours and minutes, omitting zero parts and dropping
     * seconds. For example, 90,061,000 ms is 1 day, 1 hour, 1 minute and 1 second, giving 1天1小时1分,
     * while anything under a minute gives an empty string.
     */
    public static String formatTimeStr(long time) {
        long l_day = time / (SEC * CONSTANT_60 * CONSTANT_60 * 24);
        long l_hour = (time - l_day * SEC * CONSTANT_60 * CONSTANT_60 * 24) / (SEC * CONSTANT_60 * CONSTANT_60);
        long l_minute = (time - l_day * SEC * CONSTANT_60 * CONSTANT_60 * 24 - l_hour * SEC * CONSTANT_60 * CONSTANT_60) / (SEC * CONSTANT_60);


        StringBuffer stringBuffer = new StringBuffer();
        if (l_day > 0) {

            stringBuffer.append(l_day + "天");
        }
        if (l_hour > 0) {

            stringBuffer.append(l_hour + "小时");
        }

        if (l_minute > 0) {
            stringBuffer.append(l_minute + "分");
        }
        return stringBuffer.toString();
    }


    /**
     * Returns the Monday-to-Sunday week containing today shifted by BeforeDay days, as two
     * yyyy年MM月dd日 dates joined by a dash; a negative BeforeDay such as -7 gives the previous week.
     */
    public static String getTimeInterval(int BeforeDay) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
//获取当前时间

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, BeforeDay);
        // Calendar numbers Sunday 1 and Monday 2, so a Sunday would otherwise resolve to the
        // following Monday; stepping back a day keeps Sunday as the last day of its Monday-start
        // week.
        if (Calendar.SUNDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
            calendar.add(calendar.DAY_OF_MONTH, -1);
        }
        System.out.println("要计算日期为:" + simpleDateFormat.format(calendar.getTime())); //输出要计算日期

        //设置一周的第一天

        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        //先判断是一周的第几天，然后用2减它得到和第一天相差几天，就是准确时间

        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);

        // Moves back to Monday: for a Wednesday, day 4, the shift is 2 - 4 = -2 days.
        calendar.add(Calendar.DATE, calendar.getFirstDayOfWeek() - day_of_week);

        String str1 = simpleDateFormat.format(calendar.getTime());
        //加六天，得到周末的日期
        calendar.add(Calendar.DATE, 6);
        String str2 = simpleDateFormat.format(calendar.getTime());
        String timeInterval = str1 + "-" + str2;
        return timeInterval;
    }

    /**
     * Takes a yyyy-MM-dd HH:mm:ss string and buckets it like getTimeRange24 up to a day. Beyond
     * that it uses whole days up to 15, half a month, whole 30-day months, half a year and whole
     * 360-day years. For example, 100 days is 8,640,000 s, which divided by 2,592,000 gives 3
     * months ago.
     */
    public static String getTimeRange(String date) {
        String str = "";
        // 设置日期格式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String strCurDate = formatter.format(curDate);// 把当前时间转换成字符类型
        Date date1 = null;
        Date date2 = null;

        try {
            date1 = formatter.parse(strCurDate);
            date2 = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int offSeconds = (int) ((date1.getTime() - date2.getTime()) / 1000);
        String timeStr = "";

        if (offSeconds < seconds_of_1minute) {
            timeStr = "刚刚";
            return timeStr;

        } else if (offSeconds < seconds_of_30minutes) {
            int minutes = offSeconds / seconds_of_1minute;
            timeStr = minutes + "分钟前";
            return timeStr;
        } else if (offSeconds < seconds_of_1hour) {
            timeStr = "30分钟前";
            return timeStr;
        } else if (offSeconds < seconds_of_1day) {
            int hours = offSeconds / seconds_of_1hour;
            timeStr = hours + "小时前";
            return timeStr;
        } else if (offSeconds < seconds_of_15days) {
            int days = offSeconds / seconds_of_1day;
            timeStr = days + "天前";
            return timeStr;
        } else if (offSeconds < seconds_of_30days) {
            timeStr = "半个月前";
            return timeStr;
        } else if (offSeconds < seconds_of_6months) {
            int months = offSeconds / seconds_of_30days;
            timeStr = months + "月前";
            return timeStr;
        } else if (offSeconds < seconds_of_1year) {
            timeStr = "半年前";
            return timeStr;
        } else if (offSeconds >= seconds_of_1year) {
            int years = offSeconds / seconds_of_1year;
            timeStr = years + "年前";
            return timeStr;
        }
        return str;
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss with the per-thread formatter and returns null on failure.
     */
    public static Date toDate(String sdate) {
        try {
            return dateFormater.get().parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }


    /**
     * 获取时间日期型
     */
    public static String getTimesYMD() {

        // The month is not zero-padded while the day is, e.g. 3 for March with 05 for the fifth.
        java.util.Date nowDate = new java.util.Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-dd");
        String nowTime = dateFormat.format(nowDate);
        return nowTime;
    }


    /**
     * 判断是不是今天
     */
    public static boolean isToday(long sdate) {
        // Compares yyyy-MM-dd strings in the default time zone, so any time within the current
        // calendar day counts as today.
        Date now = new Date();

        String date = dateFormater2.get().format(now);
        String subDate = longToDateStr(sdate, "yyyy-MM-dd");
        if (date.equals(subDate)) {
            return true;
        } else {
            return false;
        }
    }

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * longTo 时间字符串
     */
    public static String longToDateStr(long longTime, String format) {

        java.util.Date nowDate = new java.util.Date(longTime);
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        String nowTime = dateFormat.format(nowDate);
        return nowTime;
    }




}
