/*
 * Static helpers shared across the app. They keep per-device clean modes as a JSON map in
 * preferences, read the raw country-code and time-zone JSON resources, and look up country codes
 * and names by locale. They also decode a laser map (Base64, then LZ4, then an uppercase hex
 * string) and pick AM/PM labels and animation drawables.
 */
package com.ls.conga1990.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.alibaba.fastjson.JSON;
import com.ls.conga1990.Constant;
import com.ls.conga1990.R;
import com.ls.conga1990.base.BaseActivity;
import com.ls.conga1990.bean.CountryBean;
import com.ls.conga1990.bean.LaserMapBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class CommonUtils {

    /**
     * Looks up the saved mode for devId and falls back when none is stored: "smart" when the
     * current product id is in the D900 list, otherwise "clean_auto".
     */
    public static String getCurCleanModel(String devId){
        String cleanModel = (String) getAllCleanModel().get(devId);
        if(TextUtils.isEmpty(cleanModel)){
            if(Constant.D900List.contains(Constant.curPid)){
                cleanModel = "smart";
            }else{
                cleanModel = "clean_auto";
            }
        }
        return cleanModel;
    }

    /**
     * The map of all devices is stored as one JSON string under "CleanModel"; a missing or empty
     * value gives an empty map rather than null.
     */
    public static HashMap<String,Object> getAllCleanModel(){
        String models = PrefUtil.getDefault().getString("CleanModel", "");
        if(TextUtils.isEmpty(models)){
            return new HashMap<>();
        }
        HashMap<String,Object> map = JSON.parseObject(models,HashMap.class);
        return map;
    }

    /**
     * Overwrites the whole stored map, so callers should read it with getAllCleanModel, change the
     * one entry and save the full map back.
     */
    public static void saveCleanModel(HashMap<String,Object> map){
        String json = JSON.toJSONString(map);
        PrefUtil.getDefault().saveString("CleanModel", json);
    }

    /**
     * loop is a string of at least seven '0'/'1' flags, and flag i selects week_list[i]. For
     * example, "1000001" returns the first and last names, each followed by a space. A shorter
     * string makes substring throw.
     */
    public static String getLooperMes(Context context,String loop){
        String[] loop_list = context.getResources().getStringArray(R.array.week_list);
        StringBuilder builder = new StringBuilder();
        for(int i=0;i<7;i++) {
            if (loop.substring(i, i + 1).equals("1")) {
                builder.append(loop_list[i] + " ");
            }
        }
        return builder.toString();
    }

    /**
     * Reads the raw country_code resource in 1024-byte chunks and decodes it with the platform
     * default charset. On any exception it returns "", because result is only assigned after the
     * whole stream has been read.
     */
    public static String getFromRaw(Context context) {
        String result = "";
        try {
            InputStream in = context.getResources().openRawResource(R.raw.country_code);
            byte[] buffer = new byte[1024];
            int len = -1;
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
            while ((len = in.read(buffer)) != -1) {
                arrayOutputStream.write(buffer, 0, len);
            }
            result = arrayOutputStream.toString();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same read loop as getFromRaw, applied to the time_zone raw resource.
     */
    public static String getTimeZoneRaw(Context context) {
        String result = "";
        try {
            InputStream in = context.getResources().openRawResource(R.raw.time_zone);
            byte[] buffer = new byte[1024];
            int len = -1;
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
            while ((len = in.read(buffer)) != -1) {
                arrayOutputStream.write(buffer, 0, len);
            }
            result = arrayOutputStream.toString();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Matches the locale's country against each entry's ab field. Entries are scanned to the end,
     * so the last match wins, and "86" is returned when none matches.
     */
    public static String getCountryZipCode(Context context) {
        String rez = "";
        String local = context.getResources().getConfiguration().locale.getCountry();
        ArrayList<CountryBean> dataList = (ArrayList) JSON.parseArray(getFromRaw(context), CountryBean.class);
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getAb().equals(local)) {
                rez = "" + dataList.get(i).getCountry_code();
            }
        }
        if(TextUtils.isEmpty(rez)) {
            rez = "86";
        }
        return rez;
    }


    /**
     * The code is compared as text against each entry's numeric country_code. A "zh" locale
     * language picks the Chinese name, any other language picks the English one, and "" is
     * returned when nothing matches.
     */
    public static String getCountryName(Context context,ArrayList<CountryBean> dataList,String countryCode) {
        String rez = "";
        String language = context.getResources().getConfiguration().locale.getLanguage();
        for (int i = 0; i < dataList.size(); i++) {
            if (countryCode.equals(String.valueOf(dataList.get(i).getCountry_code()))) {
                if(language.equals("zh")){
                    rez = dataList.get(i).getCountry_name_cn();
                }else{
                    rez = dataList.get(i).getCountry_name_en();
                }
            }
        }
        return rez;
    }

    /**
     * The decompressed size passed to LZ4 is height × width, one byte per map cell. After hex
     * encoding, each cell becomes two characters, so a 100×100 map gives a string of 20000
     * characters.
     */
    public static String decodeMap(LaserMapBean laserMapBean) {

        if (laserMapBean != null) {
            try {
                byte[] map_data = Base64.decode(laserMapBean.data.map.getBytes(), Base64.NO_WRAP);
                byte[] unCompress = Lz4Util.decompressor(map_data, laserMapBean.data.height * laserMapBean.data.width);
                String decodeMap = bytesToHexString(unCompress);
                return decodeMap; //得到解码后的地图。
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returned both for a null bean and when decoding or decompression throws.
        return null;
    }

    /**
     * Each byte is masked to 0–255 and written as two uppercase digits: -1 gives "FF" and 10 gives
     * "0A".
     */
    public static final String bytesToHexString(byte[] bArray) {
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Only the hour is used: h × 60 < 720 holds exactly when h < 12. So "09:30" gives "AM" and
     * "12:00" gives "PM".
     */
    public static String returnPM(String time) {
        String[] times = time.split(":");
        int h = Integer.parseInt(times[0]);
        int m = Integer.parseInt(times[1]);
        if (h * 60 < 720) {
            return "AM";
        } else {
            return "PM";
        }
    }

    /**
     * Reads the system 12/24-hour setting; a null value counts as 12-hour.
     */
    public static boolean is24Hour(BaseActivity context) {
        String timeFormat = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
        return timeFormat != null && timeFormat.equals("24");
    }

    /**
     * mode 1 selects the fast animation and any other mode the slow one. image is a series
     * string-resource id, and ids not listed fall through to the D400 drawables.
     */
    public static int getGif(int image,int mode){//1 快速 2 标准
        int res = 0;
        if(mode==1){
            switch (image) {
                case R.string.d300_series:
                    res = R.drawable.d300_fast;
                    break;
                case R.string.d900_series:
                    res = R.drawable.d900_fast;
                    break;
                case R.string.d382_series:
                    res = R.drawable.d382_fast;
                    break;
                default:
                    res = R.drawable.d400_fast;
                    break;
            }
        }else{
            switch (image) {
                case R.string.d300_series:
                    res = R.drawable.d300_slow;
                    break;
                case R.string.d900_series:
                    res = R.drawable.d900_slow;
                    break;
                case R.string.d382_series:
                    res = R.drawable.d382_slow;
                    break;
                default:
                    res = R.drawable.d400_slow;
                    break;
            }
        }
        return res;
    }
}
