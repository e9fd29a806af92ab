/*
 * Describes a language pack that the device can download, and provides the app's fixed catalogue
 * of packs. getLanguagePackList builds one bean per entry of languageIds, taking the title and URL
 * at the same index and deriving each MD5 from its URL, not from languageMd5s. languageSize and
 * state are plain fields that the catalogue leaves unset for the caller to fill. The inner Data
 * class, together with infoType, carries a status reply for a pack, with a cmd, an id, an error
 * text and a numeric process value.
 */
package com.ls.conga1990.bean;

import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;

import com.ls.conga1990.utils.LogUtil;

import java.util.ArrayList;

public class LanguagePackBean {
    public static final String IN_THE_DOWNLOAD = "process"; //进度
    public Data data;
    public String infoType;
    private String languageTitle;
    private String languageId;
    private String languageMd5;
    private String languageSize;
    private String languageUrl;
    private String state;
    /**
     * Matched by index with languageIds and languageUrls: position i in each array describes the
     * same pack.
     */
    private String[] languageTitles = {"English", "简体中文", "عربى", "Polskie", "Deutsch", "Русский", "Français", "한국어", "日本語","Español","Türk"};
    private String[] languageIds = {"0", "1", "2", "3", "4", "5", "6", "7", "8","9","10"};
    private String[] languageMd5s = {"b1d7d34bfbddebf31af234289bd7d44f", "dd1205df9b26709a1d21ca8dfdcd4a95", "3ae60244aa31968e099a62d1aa82fb0e",
            "5f8aeca69aebe38c2542cbea0217654f", "7577e125c07115756b44f91ecd11ee89", "09b3b24f986e4a4fab053033daffce1b",
            "ee4b955ade8b8e07dba0f1359a596d9d", "aef30b1022e780683422f6e421af8712", "78a1cdb74fd24a06b8f0eaea3b5507ce",
            "690e922aa052204efdcf7c15a8688aae"};
    private String[] languageUrls = {"https://images.tuyacn.com/app/robot/language/L1052/0_md5_b1d7d34bfbddebf31af234289bd7d44f"
            , "https://images.tuyacn.com/app/robot/language/L1052/1_md5_dd1205df9b26709a1d21ca8dfdcd4a95"
            , "https://images.tuyacn.com/app/robot/language/L1052/2_md5_3ae60244aa31968e099a62d1aa82fb0e"
            , "https://images.tuyacn.com/app/robot/language/L1052/3_md5_fd3b59fedd55f70454fb78984cb78982"
            , "https://images.tuyacn.com/app/robot/language/L1052/4_md5_79fe67daf11c4a84c1aa6d7c58d1916d"
            , "https://images.tuyacn.com/app/robot/language/L1052/5_md5_09b3b24f986e4a4fab053033daffce1b"
            , "https://images.tuyacn.com/app/robot/language/L1052/6_md5_ee4b955ade8b8e07dba0f1359a596d9d"
            , "https://images.tuyacn.com/app/robot/language/L1052/7_md5_aef30b1022e780683422f6e421af8712"
            , "https://images.tuyacn.com/app/robot/language/L1052/8_md5_78a1cdb74fd24a06b8f0eaea3b5507ce"
            , "https://images.tuyacn.com/app/robot/language/L1052/9_md5_690e922aa052204efdcf7c15a8688aae"
            ,"https://images.tuyacn.com/app/robot/language/H1B/10_md5_b38755ce6fc30a71c0a1cef41096b2ec"
    };

    public ArrayList<LanguagePackBean> getLanguagePackList() {
        ArrayList<LanguagePackBean> list = new ArrayList<>();
        // The loop length comes from languageIds, so languageTitles and languageUrls must hold at
        // least as many entries, or the lookups throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < languageIds.length; i++) {
            LanguagePackBean bean = new LanguagePackBean();
            bean.setLanguageId(languageIds[i]);
            // the md5 is taken from the url suffix
            String[] split_md5 = languageUrls[i].split("_md5_");
            // For a URL ending in 3_md5_ followed by a hash, the split gives the text before the
            // marker and the hash, so element 1 is the hash; a URL without the marker yields a
            // one-element array, and this index throws.
            String md5 = split_md5[1];
            LogUtil.e("md5", md5);
            bean.setLanguageMd5(md5);
            // Index 2 holds the Arabic-script title; unicodeWrap with the LTR heuristic makes
            // BidiFormatter treat it as left-to-right text and add whatever directional marks the
            // current context needs around it.
            if (i == 2) {
                bean.setLanguageTitle(BidiFormatter.getInstance().unicodeWrap(languageTitles[i], TextDirectionHeuristics.LTR));
            } else {
                bean.setLanguageTitle(languageTitles[i]);
            }
            bean.setLanguageUrl(languageUrls[i]);
            list.add(bean);
        }
        return list;
    }

    public String getLanguageTitle() {
        return languageTitle;
    }

    public void setLanguageTitle(String languageTitle) {
        this.languageTitle = languageTitle;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getLanguageMd5() {
        return languageMd5;
    }

    public void setLanguageMd5(String languageMd5) {
        this.languageMd5 = languageMd5;
    }

    public String getLanguageSize() {
        return languageSize;
    }

    public void setLanguageSize(String languageSize) {
        this.languageSize = languageSize;
    }

    public String getLanguageUrl() {
        return languageUrl;
    }

    public void setLanguageUrl(String languageUrl) {
        this.languageUrl = languageUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Sets only the id; every other field stays null, as with the no-argument constructor used by
     * the catalogue builder.
     */
    public LanguagePackBean(String languageId) {
        this.languageId = languageId;
    }

    public class Data {
        public String cmd;
        public String id;
        public String error;
        public double process = 0.00;
    }


    public LanguagePackBean() {
    }
}
