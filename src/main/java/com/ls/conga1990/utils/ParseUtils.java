/*
 * Static helpers that check user input with regular expressions, turn second counts into clock
 * strings, map mode, suction and water codes to localized strings, and build a short label for a
 * list of weekdays. The get* lookups and the set*Image methods form pairs: a label made by
 * getMode, getSuction(int) or getWater is later compared against the same string resources to pick
 * a drawable, so a match needs both calls to resolve those resources to the same text. No state is
 * kept; every method is static and uses only its arguments and the Context's resources.
 */
package com.ls.conga1990.utils;

import android.content.Context;
import android.widget.ImageView;

import com.ls.conga1990.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.helper.StringUtil;

public class ParseUtils {
    /**
     * 判断字符串是否全英文
     */
    public static boolean isEnglish(String name) {
        // Matched with matches(), so the whole string must be an optional leading hyphen followed
        // only by ASCII letters; the empty string and "-" both pass.
        Pattern p = Pattern.compile("^-?[a-zA-Z]*");
        Matcher m = p.matcher(name);
        if (!m.matches()) {
            return false;
        }
        return true;
    }
    /**
     * 判断字符串是否有效
     */
    public static boolean is2290English(String name) {
        // Same as isEnglish but whitespace is also allowed after the optional hyphen, so "New
        // York" passes and "" still passes.
        Pattern p = Pattern.compile("^-?[a-zA-Z\\s]*");
        Matcher m = p.matcher(name);
        if (!m.matches()) {
            return false;
        }
        return true;
    }
    /**
     * 简单判断一个字符串是不是email
     */
    public static boolean isEmail(String str) {
        if (str == null) {
            return false;
        }
        boolean valid = false;
        // Only checks for an "@" at any position, so "@" alone or "a@" return true.
        int index = str.indexOf("@");
        if (index > -1) {
            valid = true;
        }
        return valid;
    }

    public static boolean isNumeric(String str) {
        // Whole-string match of an optional minus and digits: "", "-" and "-12" pass, while "1.5"
        // and "+3" fail.
        Pattern p = Pattern.compile("^-?[0-9]*");
        Matcher m = p.matcher(str);
        if (!m.matches()) {
            return false;
        }
        return true;
    }

    public static boolean pwdMatcher(String str) {
        // The two lookaheads reject all-digit and all-letter strings, then 6 to 16 ASCII letters
        // or digits must fill the string: "abc123" passes, but "123456", "abcdef" and "abc_123"
        // fail.
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
        Matcher m = p.matcher(str);
        if (m.matches()) {
            return true;
        }
        return false;
    }

    public static int getZone() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // ZONE_OFFSET is the raw offset in milliseconds without daylight saving, and integer
        // division truncates, so UTC+8 gives 28800000 / 3600000 = 8 and UTC+5:30 gives 5.
        int zone = (calendar.get(Calendar.ZONE_OFFSET)) / 60 / 60 / 1000;
        return zone;
    }

    public static String getSuction(String paramSuction, Context context) {
        String suction = null;
        // A switch on a String needs a non-null key; any key other than these four leaves the
        // result null.
        switch (paramSuction) {
            case "silence":
                suction = context.getResources().getString(R.string.silence_mode);
                break;
            case "auto":
                suction = context.getResources().getString(R.string.The_standard_model);
                break;
            case "quiet":
                suction = context.getResources().getString(R.string.Gentle_mode);
                break;
            case "max":
                suction = context.getResources().getString(R.string.Superstrength_mode);
                break;
        }
        return suction;
    }

    /**
     * Formats a count of seconds as a 12-hour "AM"/"PM" string with a two-digit hour and minute,
     * dropping the seconds. Example: 49500 gives h = 13, s = 2700, m = 45, so "PM01:45"; 43200
     * gives "PM12:00"; 3000 takes the under-one-hour path and gives "AM00:50".
     */
    public static String timeConversion(long time) {
        long h, m, c = time;
        int s = (int) (time % 3600);
        if (c >= 3600) {
            h = c / 3600;
            // This equals s / 60, since any s below 60 already divides to 0.
            m = s == 0 ? 0 : s >= 60 ? s / 60 : 0;
            if (h > 12) {
                return h - 12 < 10 ? "PM0" + (h - 12) + ":" + (m < 10 ? "0" + m : m) : "PM" + (h - 12) + ":" + (m < 10 ? "0" + m : m);
            } else if (h == 12) {
                return "PM" + h + ":" + (m < 10 ? "0" + m : m);
            } else {
                return h < 10 ? "AM0" + h + ":" + (m < 10 ? "0" + m : m) : "AM" + h + ":" + (m < 10 ? "0" + m : m);
            }
        } else {
            h = 0;
            m = c / 60;
            s = (int) (c % 60);
        }
        // Reached only from the under-one-hour branch, where h is always 0, so this result always
        // starts with "AM00:".
        return h < 10 ? "AM0" + h + ":" + (m < 10 ? "0" + m : m) : "AM" + h + ":" + (m < 10 ? "0" + m : m);
    }

    /**
     * Builds a label for weekdays numbered 0 (Sunday) to 6 (Saturday), the same numbering getWeek
     * uses. An empty list gives null, and a null list throws at the size call.
     */
    public static String timingPrompt(ArrayList<Integer> days, Context context) {
        if (days.size() == 0) {
            return null;
        }
        int len = days.size();
        Integer[] arr = new Integer[len];
        StringBuilder b = new StringBuilder();
        ArrayList<String> week = new ArrayList<>();
        //１２３４５６７
        //0,1,2,3,4,5,6
        for (int i = 0; i < days.size(); i++) {
            arr[i] = days.get(i);
        }
        //排序
        if (arr.length > 1) {
            for (int i = 0; i < arr.length; i++) {
                for (int j = i + 1; j < arr.length; j++) {
                    if (arr[i] > arr[j]) {
                        arr[i] = arr[i] ^ arr[j];
                        arr[j] = arr[i] ^ arr[j];
                        arr[i] = arr[i] ^ arr[j];
                    }
                }
            }
        }
        List<Integer> mList = new ArrayList<>(Arrays.asList(arr));
        // The size checks count entries, not distinct days, so any seven entries give the
        // every-day label.
        if (mList.size() == 7) {
            b.append(context.getResources().getString(R.string.every_day));
        } else if (mList.size() == 2 && mList.contains(0) && mList.contains(6)) {
            b.append(context.getResources().getString(R.string.weekend));
        } else {
            // Only five or six days reach here. Sunday and Saturday are peeled off the ends so the
            // middle can be tested for a Monday-to-Friday run. [1..5] gives the Monday-to-Friday
            // label, and [1..6] gives it followed by Saturday.
            if (mList.size() > 4 && mList.size() < 7) {
                boolean isFive = true;
                // Both ends are read before any removal because they are checked again below,
                // after the list has shrunk.
                int lowIndex = mList.get(0);
                int highIndex = mList.get(mList.size() - 1);

                if (lowIndex == 0) {
                    b.append(getWeek(lowIndex, context) + " ");
                    // remove(int) removes by position, not by value; after sorting, position 0
                    // holds the Sunday entry.
                    mList.remove(0);
                }

                if (highIndex == 6) {
                    mList.remove(mList.size() - 1);
                }
                for (int i = 0; i < mList.size(); i++) {
                    week.add(getWeek(mList.get(i), context));
                    int currentValue = mList.get(i);
                    // Any gap between neighbours clears isFive; with five distinct entries left
                    // from 1 to 5, the combined test below passes only for exactly [1,2,3,4,5].
                    if (i < mList.size() - 1 && mList.get((i + 1)) - currentValue > 1) {
                        isFive = false;
                    }
                }

                if (isFive && week.size() == 5) {
                    b.append(context.getResources().getString(R.string.mon_to_fri) + " ");
                } else {
                    // Otherwise each remaining name is listed. For example, [1,2,3,4,6] lists
                    // Monday to Thursday here, and the Saturday name is appended below.
                    for (int i = 0; i < week.size(); i++) {
                        b.append(week.get(i) + " ");
                    }
                }

                if (highIndex == 6) {
                    b.append(getWeek(highIndex, context));
                }
            } else {
                // Lists of one to four days that are not exactly Sunday plus Saturday are written
                // name by name, each followed by a space.
                for (int i = 0; i < mList.size(); i++) {
                    b.append(getWeek(mList.get(i), context) + " ");
                }
            }
        }
        String tmp = b.toString();

        //判断是否存在周日，刻意把周日放到最后
        StringBuilder result = new StringBuilder();
        String[] tmpArr = null;
        // The contains test is a substring check; the tokens split below are then compared exactly
        // with the Sunday label.
        if (tmp.contains(context.getResources().getString(R.string.sun))) {
            // split drops trailing empty strings, so the builder's trailing space adds no token.
            // Example: [0,1,3] gives "Sun Mon Wed " (by label) and is rebuilt below as "Mon Wed
            // Sun".
            tmpArr = tmp.split(" ");
            if (tmpArr.length > 1) {
                int sunIndex = -1;
                for (int i = 0; i < tmpArr.length; i++) {
                    if (tmpArr[i].equals(context.getResources().getString(R.string.sun))) {
                        sunIndex = i;
                    } else {
                        result.append(tmpArr[i] + " ");
                    }
                }
                if (sunIndex != -1) {
                    result.append(tmpArr[sunIndex]);
                }
            } else {
                // A single token is kept unchanged, for example a list holding only Sunday.
                result.append(tmpArr[0]);
            }
        } else {
            result.append(tmp);
        }

        return result.toString();
    }

    /**
     * Maps 0 to 6 to the Sunday-to-Saturday labels; any other value falls back to the Sunday
     * label.
     */
    private static String getWeek(int x, Context context) {
        String str = null;
        switch (x) {
            case 0:
                str = context.getResources().getString(R.string.sun);
                break;
            case 1:
                str = context.getResources().getString(R.string.mon);
                break;
            case 2:
                str = context.getResources().getString(R.string.tue);
                break;
            case 3:
                str = context.getResources().getString(R.string.wed);
                break;
            case 4:
                str = context.getResources().getString(R.string.thur);
                break;
            case 5:
                str = context.getResources().getString(R.string.fri);
                break;
            case 6:
                str = context.getResources().getString(R.string.sat);
                break;
            default:
                str = context.getResources().getString(R.string.sun);
                break;
        }
        return str;
    }

    /**
     * 将list转为String
     */
    public static String strListToString(List<String> strList){
        if(strList==null){
            return null;
        }
        // The elements are joined with the ideographic comma "、" between them.
        return StringUtil.join(strList,"、");
    }
    /**
     * 秒转换
     */
    public static String timeToStr(long time){
        // Formats seconds as "HH:mm", dropping the seconds and never wrapping the hours: 3725
        // gives h = 1, s = 125, m = 2, so "01:02", and 90000 gives "25:00".
        long h, m, c = time;
        int s = (int) (time % 3600);
        if (c >= 3600) {
            h = c / 3600;
            m = s == 0 ? 0 : s >= 60 ? s / 60 : 0;
        } else {
            h = 0;
            m = c / 60;
            s = (int) (c % 60);
        }
        String str = h < 10 ? "0" + h + ":" : "" + h + ":";
        str += m < 10 ? "0" + m : m;
        return str;
    }

    /**
     * Codes 1 to 4 pick a named mode; any other value, including 0 and negatives, gives the auto
     * label.
     */
    public static String getMode(int mode, Context context){
        String result;
        switch (mode){
            case 4:
                result = context.getString(R.string.room_clear);
                break;
            case 3:
                result = context.getString(R.string.spiral_clear);
                break;
            case 2:
                result = context.getString(R.string.edges_clear);
                break;
            case 1:
                result = context.getString(R.string.random_clear);
                break;
            default:
                result = context.getString(R.string.auto_clear);
                break;
        }
        return result;
    }

    /**
     * Overloads the String version: codes 1 to 3 map to the eco, normal and turbo labels, and
     * anything else maps to off.
     */
    public static String getSuction(int suction, Context context){
        String result;
        switch (suction){
            case 3:
                result = context.getString(R.string.turbo);
                break;
            case 2:
                result = context.getString(R.string.normal);
                break;
            case 1:
                result = context.getString(R.string.eco);
                break;
            default:
                result = context.getString(R.string.off);
                break;
        }
        return result;
    }

    /**
     * Same scheme for the water level: 1 to 3 map to low, medium and high, and anything else maps
     * to off.
     */
    public static String getWater(int water, Context context){
        String result;
        switch (water){
            case 3:
                result = context.getString(R.string.high);
                break;
            case 2:
                result = context.getString(R.string.medium);
                break;
            case 1:
                result = context.getString(R.string.low);
                break;
            default:
                result = context.getString(R.string.off);
                break;
        }
        return result;
    }

    /**
     * Turns a getMode label back into an icon by comparing it with the same string resources. The
     * room label or any unknown text leaves the image as it is, and a null mode throws.
     */
    public static void setModeImage(String mode, ImageView imageView, Context context){
        if (mode.equals(context.getString(R.string.auto_clear))) {       //自动清扫
            imageView.setImageResource(R.drawable.ic_auto_clear);
        } else if (mode.equals(context.getString(R.string.random_clear))) {      //随机清扫
            imageView.setImageResource(R.drawable.ic_random_clear);
        } else if (mode.equals(context.getString(R.string.spiral_clear))) {      //螺旋清扫
            imageView.setImageResource(R.drawable.ic_spiral_clear);
        }else if (mode.equals(context.getString(R.string.edges_clear))) {      //收边清扫
            imageView.setImageResource(R.drawable.ic_edges_clear);
        }
    }

    /**
     * Reverses getSuction(int): each of the four labels picks its drawable, and other text changes
     * nothing.
     */
    public static void setSuctionImage(String str, ImageView imageView, Context context){
        if (str.equals(context.getString(R.string.off))) {
            imageView.setImageResource(R.drawable.ic_model_close);
        } else if (str.equals(context.getString(R.string.eco))) {
            imageView.setImageResource(R.drawable.ic_model_3_sel);
        } else if (str.equals(context.getString(R.string.normal))) {
            imageView.setImageResource(R.drawable.ic_model_4_sel);
        } else if (str.equals(context.getString(R.string.turbo))) {
            imageView.setImageResource(R.drawable.ic_model_5_sel);
        }
    }

    /**
     * Reverses getWater; text that matches none of the four labels leaves the image unchanged.
     */
    public static void setWaterImage(String str, ImageView imageView, Context context){
        if (str.equals(context.getString(R.string.off))) {       //关闭
            imageView.setImageResource(R.drawable.ic_water_close);
        } else if (str.equals(context.getString(R.string.low))) {      //低档
            imageView.setImageResource(R.drawable.ic_water_2_sel);
        } else if (str.equals(context.getString(R.string.medium))) {      //中档
            imageView.setImageResource(R.drawable.ic_water_3_sel);
        } else if (str.equals(context.getString(R.string.high))) {      //高档
            imageView.setImageResource(R.drawable.ic_water_4_sel);
        }
    }

}
