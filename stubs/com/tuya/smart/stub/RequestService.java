// Stands in for the Tuya smart-home SDK: the cloud API calls, answered from what the robots reported.
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RequestService {

    public void requestWithApiName(String api, String version, Map<String, Object> params, IRequestCallback callback) {
        Cloud.reply(() -> answer(api, params), callback::onSuccess, callback::onFailure);
    }

    public <T> void requestWithApiName(String api, String version, Map<String, Object> params, Class<T> cls, ITuyaDataCallback<T> callback) {
        Cloud.reply(() -> JSON.toJavaObject(answer(api, params), cls), callback::onSuccess, callback::onError);
    }

    private static JSONObject answer(String api, Map<String, Object> p) {
        Robot r = Cloud.device(String.valueOf(p.get("devId")));
        // Only these five API names are answered, from the robots' in-memory state, and version is
        // never read; any other name fails with API_NOT_FOUND, while the Tuya cloud serves many
        // more APIs.
        switch (api) {
            case "tuya.m.device.get":
                return new JSONObject().fluentPut("devId", r.devId).fluentPut("ip", r.ip).fluentPut("mac", r.mac);
            case "tuya.m.device.media.latest":
                return media(r.media.get(r.lastRecord), p);
            case "tuya.m.device.media.detail":
                return media(r.media.get(number(p.get("subRecordId"))), p);
            case "m.smart.scale.history.get.list":
                return history(r, p);
            case "m.smart.scale.history.delete":
                List<String> uuids = Arrays.asList(String.valueOf(p.get("uuid")).split(","));
                r.history.removeIf(rec -> uuids.contains(rec.uuid));
                return new JSONObject().fluentPut("success", true);
            default:
                throw new Cloud.Fail("API_NOT_FOUND", "Unknown API " + api);
        }
    }

    /** dp reports of the given dp ids, newest first; datas is null past the last one. */
    private static JSONObject history(Robot r, Map<String, Object> p) {
        Set<String> dpIds = new HashSet<>();
        for (Object id : (List<?>) p.get("dpIds")) dpIds.add(String.valueOf(id));
        int offset = number(p.get("offset")), limit = number(p.get("limit"));
        JSONArray datas = new JSONArray();
        int seen = 0;
        for (Robot.Record rec : r.history) {
            if (!dpIds.contains(rec.dp) || seen++ < offset) continue;
            if (datas.size() == limit) break;
            datas.add(new JSONObject().fluentPut("uuid", rec.uuid).fluentPut("gmtCreate", rec.gmtCreate)
                    .fluentPut("dps", Collections.singletonList(rec.json)));
        }
        return new JSONObject().fluentPut("datas", datas.isEmpty() && offset > 0 ? null : datas);
    }

    /** One page of hex point chunks of a clean record; start is the row to begin at ("" = 0). */
    private static JSONObject media(List<String> chunks, Map<String, Object> p) {
        List<String> all = chunks == null ? Collections.emptyList() : chunks;
        String start = String.valueOf(p.get("start"));
        int from = Math.min(start.isEmpty() ? 0 : Integer.parseInt(start), all.size());
        int to = Math.min(from + number(p.get("size")), all.size());
        return new JSONObject().fluentPut("dataList", all.subList(from, to))
                .fluentPut("hasNext", to < all.size()).fluentPut("startRow", String.valueOf(to));
    }

    private static int number(Object o) {
        return Integer.parseInt(String.valueOf(o));
    }
}
