/*
 * Static helpers for the app language and country. The chosen language is kept in PrefUtil under
 * "language", and Arabic text is wrapped for right-to-left display. isLanguageChanged compares the
 * system locale with the last one it saw and restarts the app when they differ. Country codes come
 * from the same raw country JSON that CommonUtils reads.
 */
package com.ls.conga1990.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.alibaba.fastjson.JSON;
import com.ls.conga1990.MyApplication;
import com.ls.conga1990.bean.CountryBean;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageUtils {

    /**
     * Default SharedPreferences key holding the last seen locale, stored as country followed by
     * language.
     */
    private static final String LAST_LANGUAGE="lastLanguage";

    public static boolean isAr(){
        String language = getLanguage();
        return "ar".equals(language);
    }

    /**
     * The app's stored language, with "en" when none has been saved.
     */
    public static String getLanguage(){
        return  PrefUtil.getDefault().getString("language", "en");
    }

    //阿拉伯语时按从右到左方向包装文本
    public static String setUnicodeWrap(String str){
        String language = getLanguage();
        // Text is wrapped only when it is non-empty and the stored language is "ar"; otherwise it
        // is returned unchanged.
        if(!TextUtils.isEmpty(str) && "ar".equals(language) && str instanceof String){
            str = LanguageUtils.unicodeWrap(str);
        }
        return str;
    }

    public static String unicodeWrap(String text) {
        BidiFormatter bidiFormatter = BidiFormatter.getInstance();
        // Forces the RTL heuristic, so the text is wrapped as right-to-left whatever its own
        // content is.
        return bidiFormatter.unicodeWrap(text, TextDirectionHeuristics.RTL);
    }

    public static String unicodeWrap(String text, TextDirectionHeuristic heuristic) {
        BidiFormatter bidiFormatter = BidiFormatter.getInstance();
        return bidiFormatter.unicodeWrap(text, heuristic);
    }

    //语言是否发生改变  重启应用
    public static boolean isLanguageChanged(Activity activity, Class<?> cls){
        Locale current = Locale.getDefault();
        if (current == null) return false;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The saved key is country plus language, for example "USen" for en_US.
        String lastLanguage = sharedPreferences.getString(LAST_LANGUAGE,"");
        String currLanguage = getLocaleString(current);
        // On the first call nothing is stored yet, so the current locale is saved and no restart
        // happens.
        if(TextUtils.isEmpty(lastLanguage)){
            sharedPreferences.edit().putString(LAST_LANGUAGE,currLanguage).commit();
            return false;
        }
        if(lastLanguage.equals(currLanguage))return false;//没有变化
        // commit writes synchronously, so the new value is on disk before restartApp kills the
        // process.
        sharedPreferences.edit().putString(LAST_LANGUAGE,currLanguage).commit();
        restartApp(activity,cls);
        return true;
    }

    private static String getLocaleString(Locale locale){
        if(locale==null)return "";
        return locale.getCountry()+locale.getLanguage();
    }

    public static void restartApp(Activity activity, Class<?> cls){
        Intent intent = new Intent(activity, cls);
        // CLEAR_TASK together with NEW_TASK starts cls as the root of a fresh task. The process is
        // then killed so that it comes back with the new resources.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    //获取国家码
    public static String getCountryCode() {
        // Falls back to "86" when the locale's country has no match in the list.
        String rez = getCountryZipCode();
        if (TextUtils.isEmpty(rez)) {
            rez = "86";
        }
        return rez;
    }

    //获取国家码
    public static String getCountryZipCode(){
        String rez = "";
        Locale locale = MyApplication.getApplication().getResources().getConfiguration().locale;

        // 获取应用关联的本地资源
        ArrayList<CountryBean> dataList = getCountryList();
        // Scans the whole list, so the last entry whose ab equals the locale's country wins; no
        // match gives "".
        for (CountryBean item : dataList) {
            if (locale.getCountry().equals(item.getAb())) {
                rez = "" + item.getCountry_code();
            }
        }
        return rez;
    }

    public static ArrayList<CountryBean> getCountryList(){
        // The raw JSON is read and parsed again on every call.
        return (ArrayList<CountryBean>) JSON.parseArray(CommonUtils.getFromRaw(MyApplication.getApplication()), CountryBean.class);
    }

    /**
     * Returns a fixed privacy-policy address.
     */
    public static String getPrivacyUrl(){
        return "https://cdn.vendor.example/other/politicas-privacidad-apps/PoliticadePrivacidadTuya2021.docx.html";
    }

    public static void setAppLanguage(Context context){

    }

    public static void setLanguage(Context context){

    }

    public static void setLanguage(Context context,Locale locale,String currLanguage){
        // The setLocale call is used on API 17 and later; older versions assign the locale field
        // directly. updateConfiguration then applies the change to the context's resources.
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        Resources resources = context.getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }


}
