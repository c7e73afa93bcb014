/*
 * Stand-in for the app's remote config server, which is not part of this project: a small HTTP
 * server on loopback answering from a JSON config file (stubs/server/config.json), read again on
 * every request.
 *   POST /api/queryConfigByKey  form key          -> the key's entry with code 200; unknown key -> code 404
 *   POST /api/getPolicyInfo     form umengid, channelId -> code 200 and obj.pageUrl for the umengid; else 404
 *   GET  /m/<name>              the file <name> from the config's pageDir (the policy pages)
 * Run: main(port, configPath), e.g. 18088 stubs/server/config.json; tests: start(0, path), port() and stop().
 */
package com.belvetro.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ConfigServer {
    private final HttpServer server;
    private final Path configFile;

    private ConfigServer(int port, Path configFile) throws IOException {
        this.configFile = configFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ConfigServer start(int port, Path configFile) throws IOException {
        return new ConfigServer(port, configFile);
    }

    /** The port it listens on (the one asked for, or the one picked for port 0). */
    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18088;
        Path config = Paths.get(args.length > 1 ? args[1] : "stubs/server/config.json");
        start(port, config);
        System.out.println("Config server on http://127.0.0.1:" + port + "/ reading " + config.toAbsolutePath());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            JsonObject config = JsonParser.parseString(Files.readString(configFile)).getAsJsonObject();
            if (path.equals("/api/queryConfigByKey")) {
                String key = readForm(exchange).get("key");
                JsonObject entry = key == null ? null : config.getAsJsonObject("configs").getAsJsonObject(key);
                JsonObject answer = entry == null ? notFound("no config for key " + key) : entry.deepCopy();
                if (entry != null) answer.addProperty("code", 200);
                send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/getPolicyInfo")) {
                String umengid = readForm(exchange).get("umengid");
                JsonObject policies = config.getAsJsonObject("policies");
                JsonObject answer;
                if (umengid != null && policies.has(umengid)) {
                    answer = new JsonObject();
                    answer.addProperty("code", 200);
                    JsonObject obj = new JsonObject();
                    obj.addProperty("pageUrl", policies.get(umengid).getAsString());
                    answer.add("obj", obj);
                } else {
                    answer = notFound("no policy page for " + umengid);
                }
                send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/m/") && !path.substring(3).contains("/")) {
                Path page = configFile.toAbsolutePath().getParent().resolve(config.get("pageDir").getAsString()).resolve(path.substring(3));
                if (Files.isRegularFile(page)) {
                    send(exchange, 200, "text/html", Files.readAllBytes(page));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject notFound(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 404);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
