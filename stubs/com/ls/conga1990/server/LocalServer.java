// Replacement for the maker's server (SubmitEquipmentRequest's user-device endpoint) and for the
// Play Store page VersionChecker reads, for runs and tests. It listens on 127.0.0.1 on a free port;
// start() points the OkGo stand-in at it through the system property app.server.
package com.ls.conga1990.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalServer {

    private final List<Map<String, Object>> userDevices = new CopyOnWriteArrayList<>();
    private volatile String storeVersion;
    private HttpServer server;

    /** Starts the server, sets app.server to its base URL and returns that URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rest/v1/app/userdevice", this::userDevice);
        server.createContext("/store/apps/details", this::storePage);
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("app.server", base);
        return base;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("app.server");
    }

    /** The version the store page shows; while none is set the page answers 404. */
    public void setStoreVersion(String version) {
        storeVersion = version;
    }

    /** The JSON bodies the user-device endpoint received, oldest first. */
    public List<Map<String, Object>> getUserDevices() {
        return new ArrayList<>(userDevices);
    }

    // Records the posted JSON. It is accepted (code A000, the record echoed as data) when it names
    // a device in ls_deviceid; otherwise the answer is code A001.
    private void userDevice(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "POST only");
            return;
        }
        JSONObject device;
        try {
            device = JSON.parseObject(read(exchange.getRequestBody()));
        } catch (RuntimeException e) {
            device = null;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        if (device == null || device.getString("ls_deviceid") == null || device.getString("ls_deviceid").isEmpty()) {
            answer.put("code", "A001");
            answer.put("msg", "ls_deviceid missing");
        } else {
            userDevices.add(device);
            answer.put("code", "A000");
            answer.put("msg", "success");
            answer.put("data", device);
        }
        send(exchange, 200, "application/json;charset=utf-8", JSON.toJSONString(answer));
    }

    private void storePage(HttpExchange exchange) throws IOException {
        String version = storeVersion;
        if (version == null) {
            send(exchange, 404, "text/plain", "no version");
            return;
        }
        send(exchange, 200, "text/html;charset=utf-8", "<html><body><div itemprop=\"softwareVersion\">"
                + version + "</div></body></html>");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
