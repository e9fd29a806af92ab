/*
 * Static helpers for dates and times, plus a shared stack of open activities used to close the
 * whole app at once. addActivity prunes finishing activities before pushing a new one, and
 * removeAllActivity finishes every entry and empties the stack. The date methods format and parse
 * with SimpleDateFormat in the default time zone. Some take seconds and others milliseconds, as
 * noted on each.
 */
package com.ls.conga1990.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.ls.conga1990.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Stack;

public class DateUtils {
    /**
     * 管理Activity栈，方便退出
     */
    private static Stack<Activity> mActivityStack;

    /**
     * The stack is created lazily, so removeAllActivity is a no-op until the first activity has
     * been added.
     */
    public static void addActivity(Activity activity) {
        if (mActivityStack == null) {
            mActivityStack = new Stack<Activity>();
        }
        // Activities already finished by normal navigation are dropped, so the stack does not keep them.
        for (Iterator<Activity> it = mActivityStack.iterator(); it.hasNext(); ) {
            if (it.next().isFinishing()) it.remove();
        }
        mActivityStack.add(activity);
    }

    /**
     * Finishes every tracked activity, then clears the stack so that none of them is finished a
     * second time.
     */
    public static void removeAllActivity() {
        if (mActivityStack != null && mActivityStack.size() > 0) {
            for (Activity activity : mActivityStack) {
                activity.finish();
            }
            mActivityStack.clear();
        }
    }

    /**
     * 获得当前时间
     */
    public static String getCurrentDay() {
        // Uses the device's default time zone, so the date can differ from UTC near midnight.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dataDay = simpleDateFormat.format(new Date(System
                .currentTimeMillis()));
        return dataDay;

    }

    /***
     * 时间戳转日期
     *
     * @param second
     */
    public static String timeStamp2Date(long second, String formatStr) {
        String format = "yyyy-MM-dd HH:mm:ss";
        if (formatStr != null && !formatStr.isEmpty()) {
            format = formatStr;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // second is in seconds, so it is scaled by 1000 for Date. A null or empty formatStr falls
        // back to "yyyy-MM-dd HH:mm:ss".
        return sdf.format(new Date(second * 1000L));
    }

    /**
     * 毫秒转日期
     *
     * @param timeStamp
     * @param format
     */
    public static String getDateToString(long timeStamp, String format) {
        // Unlike timeStamp2Date, timeStamp here is already in milliseconds.
        Date d = new Date(timeStamp);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(d);
    }

    /**
     * 日期字符串转毫秒
     *
     * @param dateStr
     * @param format  "yyyy-MM-dd"
     */
    public static long getStringToDate(String dateStr, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // date starts as now, so a string that fails to parse returns the current time instead of
        // throwing.
        Date date = new Date();
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timeStamp = date.getTime();
        return timeStamp;
    }

    /**
     * description: 是否上午
     */
    public static boolean isAM(long second) {
        String format = "HH";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String hour = sdf.format(new Date(second * 1000L));
        if (Integer.parseInt(hour) >= 12) {
            return false;
        }
        return true;
    }

    /**
     * description: 是否24小时制
     */
    public static boolean is24Hour(Context context) {
        String timeFormat = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
        return timeFormat != null && timeFormat.equals("24");
    }

    /**
     * time is read as seconds since midnight and turned into a prefixed "hh:mm" label. For
     * example, 3661 gives "AM01:01", 45000 (12:30) gives "PM12:30", and 50400 (14:00) gives
     * "PM02:00".
     */
    public static String timeConversionAtThe(long time) {
        long hour = 0;
        long min = 0;
        long sec = time % 60;
        if (time >= 3600) {
            hour = time / 3600;
            // When time is at least an hour, min is only set if the remainder past the hour is at
            // least 60 seconds; otherwise it stays 0.
            if (time % 3600 != 0)
                if (time % 3600 >= 60) {
                    sec = 0;
                    min = (time % 3600) / 60;
                }
        } else {
            min = time / 60;
            sec = time % 60;
        }
        // Hours above 12 are shifted down by 12 and zero-padded. Hour 12 keeps its value with a PM
        // prefix, and hours 0–11 get AM.
        if (hour > 12) {
            hour -= 12;
            if (hour < 10) {
                return "PM" + "0" + hour + ":" + (min < 10 ? "0" + min : min);
            } else {
                return "PM" + hour + ":" + (min < 10 ? "0" + min : min);
            }

        } else if (hour == 12) {
            return "PM" + hour + ":" + (min < 10 ? "0" + min : min);
        } else {
            return hour < 10 ? "AM" + "0" + hour + ":" + (min < 10 ? "0" + min : min) : "AM" + hour + ":" + (min < 10 ? "0" + min : min);
        }
    }

    /**
     * 获取当前日期是星期几<br>
     * 和转换格式"yyyy-MM-dd"
     *
     * @return 当前日期是星期几
     */
    public static String getWeek(Context context,String time) {

        // week_list is indexed from Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday. This is
        // the same array that CommonUtils.getLooperMes indexes by flag position.
        String[] week_list = context.getResources().getStringArray(R.array.week_list);
        String str = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            // If parsing fails, cal keeps the current date and the current weekday is returned.
            cal.setTime(format.parse(time));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
            str = str + week_list[0];
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 2) {
            str = str + week_list[1];
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 3) {
            str = str + week_list[2];
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 4) {
            str = str + week_list[3];
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 5) {
            str = str + week_list[4];
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 6) {
            str = str + week_list[5];
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 7) {
            str = str + week_list[6];
        }
        return str;
    }

}
