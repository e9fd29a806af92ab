/*
 * Holds what one request needs: the address, the parameters as a map, the same parameters as OkGo
 * form parameters and as a JSON string, the class to parse the reply into, and a file name for
 * downloads. Builder gathers these values, and create copies them into a new HttpConfig. The form
 * and JSON forms are derived from the map only inside Builder.setMapParameter. The plain setters
 * on HttpConfig store each value alone and keep nothing in step.
 */
package com.ls.conga1990.http;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.Map;

public class HttpConfig {
    private   String httpUrl;
    private Class<?> dataModel;
    private Map<String,Object> mapParameter;
    private HttpParams httpParams;
    private String json;
    private String fileName;


    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public Map<String, Object> getMapParameter() {
        return mapParameter;
    }

    public void setMapParameter(Map<String, Object> mapParameter) {
        this.mapParameter = mapParameter;
    }

    public Class<?> getDataModel() {
        return dataModel;
    }

    public void setDataModel(Class<?> dataModel) {
        this.dataModel = dataModel;
    }

    public HttpParams getHttpParams() {
        return httpParams;
    }

    public void setHttpParams(HttpParams httpParams) {
        this.httpParams = httpParams;
    }

    public static class Builder{

        private   String httpUrl;
        private Class<?> dataModel;
        private Map<String,Object> mapParameter;
        private HttpParams httpParams;
        private String json;
        private String fileName;

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }



        public Builder setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
            return this;
        }

        /**
         * Setting the map also rebuilds httpParams and json from it, so all three describe the
         * same data. A later direct setJson call replaces only the JSON.
         */
        public Builder setMapParameter(Map<String, Object> mapParameter) {
            this.mapParameter = mapParameter;
            setHttpParams(mapParameter);
            setJson( mapParameter);
            return this;
        }


        public Builder setDataModel(Class<?> dataModel) {
            this.dataModel = dataModel;
            return this;
        }

        /**
         * Serialises the whole map with Gson. For example, a map of id 5 and name a becomes
         * {"id":5,"name":"a"}. OkGoHttpRequest.onPostJson sends this string as the request body.
         */
        public Builder setJson( Map<String, Object> mapParameter) {
            Gson gson = new Gson();
            String gsonString = gson.toJson(mapParameter);
            this.json = gsonString;
            return this;
        }

        /**
         * Returns the new HttpParams rather than the Builder, so it cannot sit in a setter chain.
         * A File value is added as an upload part. Every other value is turned into text with +
         * "", so 5 becomes "5" and a null value becomes "null". A null or empty map leaves an
         * empty HttpParams.
         */
        public HttpParams setHttpParams(Map<String, Object> mapParameter) {
            httpParams = new HttpParams();
            if(mapParameter != null && mapParameter.size() > 0) {
                for (String key : mapParameter.keySet()) {
                    if(mapParameter.get(key) instanceof  File){
                        httpParams.put(key,(File) mapParameter.get(key));
                    }else {
                        httpParams.put(key, mapParameter.get(key) + "");
                    }
                }
            }
            return httpParams;
        }

        /**
         * Builder fields that were never set reach the HttpConfig as null; for example, httpParams
         * and json stay null if setMapParameter was not called.
         */
        public HttpConfig create(){
            HttpConfig httpConfig = new HttpConfig();
            httpConfig.setDataModel(dataModel );
            httpConfig.setHttpUrl(httpUrl);
            httpConfig.setMapParameter(mapParameter);
            httpConfig.setHttpParams(httpParams);
            httpConfig.setJson(json);
            httpConfig.setFileName(fileName);
            return httpConfig;
        }

    }



}
