/*
 * A helper that prints Android string-resource lines built from three slash-separated lists:
 * resource keys, Chinese texts and English texts. generate splits each list on "/", trims every
 * piece and pairs entries by index. It logs one block for Chinese and one for English, ready to
 * paste into strings.xml.
 */
package com.ls.conga1990.utils;

import android.util.Log;

public class AutomaticallyGenerate {

    String key = "will_you_use/\n" +
            "    autodust_collector/\n" +
            "    choose_how_often/";

    String zh = "你会用哪个底座?/\n" +
            "    集尘宝/\n" +
            "    选择你想要的集尘频率/";

    String en = "Which base will you use?/\n" +
            "    Autodust collector/\n" +
            "    Choose how often you want to empty the Conga/";

    public void generate(){

        // split drops the trailing empty piece after the last "/", so each list gives three
        // entries, and trim strips the newline and indent in front of each one.
        String[] keys = key.split("/");
        String[] zhs = zh.split("/");
        String[] ens = en.split("/");

        StringBuilder builder = new StringBuilder();
        // All three arrays are indexed with i from keys, so zh and en must contain at least as
        // many entries as key.
        for(int i=0;i<keys.length;i++){
            if(i==0){
                builder.append("\n");
            }
            // For example, index 1 gives the line <string name="autodust_collector">集尘宝</string>.
            builder.append("<string name="+"\""+keys[i].trim()+"\""+">"+zhs[i].trim()+"</string>");
            builder.append("\n");
        }
        Log.e("generate------zh",builder.toString());

        StringBuilder builder2 = new StringBuilder();
        for(int i=0;i<keys.length;i++){
            if(i==0){
                builder2.append("\n");
            }
            builder2.append("<string name="+"\""+keys[i].trim()+"\""+">"+ens[i].trim()+"</string>");
            builder2.append("\n");
        }
        Log.e("generate------en",builder2.toString());
    }

}
