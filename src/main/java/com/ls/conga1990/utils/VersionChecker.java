/*
 * Runs as an AsyncTask off the main thread. It fetches the app's store page with a blocking OkGo
 * request, parses the HTML with Jsoup, and returns the text of the first software-version element.
 */
package com.ls.conga1990.utils;

import android.os.AsyncTask;

import com.lzy.okgo.OkGo;
import com.ls.conga1990.MyApplication;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import okhttp3.Response;

/**
 * Reads the app's latest version name from its Google Play page; null on any failure.
 */
public class VersionChecker extends AsyncTask<String, Void, String> {

    @Override
    protected String doInBackground(String... params) {
        String url = "https://play.google.com/store/apps/details?id=" + MyApplication.getApplication().getPackageName();
        // Try-with-resources closes the response, and any network or parse error falls through to
        // the catch.
        try (Response response = OkGo.<String>get(url).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            Element version = Jsoup.parse(response.body().string()).selectFirst("div[itemprop=softwareVersion]");
            // Returns null when the page has no such element; otherwise returns its text with the
            // surrounding whitespace trimmed.
            return version == null ? null : version.text().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
