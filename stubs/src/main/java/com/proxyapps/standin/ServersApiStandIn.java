// Stand-in for the apps' servers API and support endpoint (a REST service on the internet that is
// not reachable here). A small HTTP server on this machine, started by the tests and the start
// commands, never by the apps:
//   GET  <serversPath>: the server list of a JSON data file given in plain values. Before sending,
//        every member named in the scheme's encrypted fields is encrypted the way the app decrypts
//        it: AES with the given key and transformation, the IV a random 16-character text per
//        value, the Base64 ciphertext and the IV put into a JSON object
//        {<ivField>: iv, <messageField>: ciphertext}, and that JSON Base64-encoded.
//   POST <supportPath>: a feedback message (JSON). Each one is recorded for the tests to read and
//        answered {"status":"ok"}; a body that is not JSON gets 400.
//   GET  /complete/search?q=<text> (only once serveSuggestions is called; needs no Authorization):
//        the search suggest endpoint of the browser's address bar, answered in the suggest JSON
//        form [q, [phrase, ...]] with the given phrases that start with q (case-insensitive, ten at
//        most).
//   GET  /ip: the caller's address as this server sees it, in plain text, the way an IP lookup
//        service answers (needs no Authorization).
// Anything else gets 404. With an authorization value in the scheme, requests without that exact
// Authorization header get 401. The key, IV and field names are the app's own placeholders, given
// by the caller; nothing here knows a real key.
package com.proxyapps.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ServersApiStandIn implements Closeable {

    /** How an app's server list is encrypted and where its endpoints live. */
    public static final class Scheme {
        final byte[] key;
        final String transformation;
        final String ivField;
        final String messageField;
        final List<String> encryptedFields;
        final String serversPath;
        final String supportPath;
        final String authorization;

        /**
         * @param key            AES key text (16, 24 or 32 UTF-8 bytes)
         * @param transformation JCE transformation, e.g. "AES/CBC/PKCS5Padding"
         * @param authorization  required Authorization header value, or null for none
         */
        public Scheme(String key, String transformation, String ivField,
                      String messageField, List<String> encryptedFields, String serversPath,
                      String supportPath, String authorization) {
            this.key = key.getBytes(StandardCharsets.UTF_8);
            this.transformation = transformation;
            this.ivField = ivField;
            this.messageField = messageField;
            this.encryptedFields = new ArrayList<>(encryptedFields);
            this.serversPath = serversPath;
            this.supportPath = supportPath;
            this.authorization = authorization;
        }
    }

    private static final String IV_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final Scheme scheme;
    private final JsonElement plainList;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final List<String> feedback = Collections.synchronizedList(new ArrayList<>());
    private volatile int listRequests;
    private boolean closed;

    /** Reads the data file and starts serving on 127.0.0.1:port. */
    public ServersApiStandIn(int port, Path dataFile, Scheme scheme) throws IOException {
        this.scheme = scheme;
        this.plainList = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "servers-api-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** The bodies of the feedback messages received so far, in order. */
    public List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    /** How many times the server list was served. */
    public int listRequests() {
        return listRequests;
    }

    /**
     * The plain server entries of the data file's "data" (or "servers") array, or of its
     * top-level array.
     */
    public List<Map<String, String>> servers() {
        JsonElement list = !plainList.isJsonObject() ? plainList
                : plainList.getAsJsonObject().has("data") ? plainList.getAsJsonObject().get("data")
                : plainList.getAsJsonObject().get("servers");
        List<Map<String, String>> servers = new ArrayList<>();
        for (JsonElement entry : list.getAsJsonArray()) {
            Map<String, String> values = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> member : entry.getAsJsonObject().entrySet()) {
                values.put(member.getKey(), member.getValue().getAsString());
            }
            servers.add(values);
        }
        return servers;
    }

    /** Serves the search suggest endpoint from these phrases, from now on. */
    public void serveSuggestions(List<String> phrases) {
        List<String> known = List.copyOf(phrases);
        server.createContext("/complete/search", exchange -> {
            try {
                String q = "";
                String query = exchange.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    if (pair.startsWith("q=")) {
                        q = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
                    }
                }
                String prefix = q.toLowerCase(Locale.ROOT);
                JsonArray matches = new JsonArray();
                for (String phrase : known) {
                    if (!prefix.isEmpty() && matches.size() < 10
                            && phrase.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                        matches.add(phrase);
                    }
                }
                JsonArray answer = new JsonArray();
                answer.add(q);
                answer.add(matches);
                reply(exchange, 200, answer.toString());
            } finally {
                exchange.close();
            }
        });
    }

    /** Stops serving and frees the port; closing again does nothing. */
    @Override
    public synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        server.stop(0);
        ((ExecutorService) server.getExecutor()).shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.equals("/ip") && method.equals("GET")) {
                reply(exchange, 200, "text/plain", exchange.getRemoteAddress().getAddress().getHostAddress());
            } else if (scheme.authorization != null
                    && !scheme.authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                reply(exchange, 401, "{\"error\":\"unauthorized\"}");
            } else if (path.equals(scheme.serversPath) && method.equals("GET")) {
                JsonElement encrypted = encryptFields(plainList.deepCopy());
                listRequests++;
                reply(exchange, 200, encrypted.toString());
            } else if (path.equals(scheme.supportPath) && method.equals("POST")) {
                String body;
                try (InputStream in = exchange.getRequestBody()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                try {
                    JsonParser.parseString(body).getAsJsonObject();
                } catch (RuntimeException notJson) {
                    reply(exchange, 400, "{\"error\":\"not json\"}");
                    return;
                }
                feedback.add(body);
                reply(exchange, 200, "{\"status\":\"ok\"}");
            } else {
                reply(exchange, 404, "{\"error\":\"not found\"}");
            }
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        } finally {
            exchange.close();
        }
    }

    private JsonElement encryptFields(JsonElement element) throws GeneralSecurityException {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                encryptFields(item);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> member : object.entrySet()) {
                JsonElement value = member.getValue();
                if (scheme.encryptedFields.contains(member.getKey()) && value.isJsonPrimitive()) {
                    member.setValue(new JsonPrimitive(encrypt(value.getAsString())));
                } else {
                    encryptFields(value);
                }
            }
        }
        return element;
    }

    private String encrypt(String plain) throws GeneralSecurityException {
        String iv = randomIv();
        Cipher cipher = Cipher.getInstance(scheme.transformation);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(scheme.key, "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        JsonObject payload = new JsonObject();
        payload.addProperty(scheme.ivField, iv);
        payload.addProperty(scheme.messageField, Base64.getEncoder().encodeToString(sealed));
        return Base64.getEncoder().encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String randomIv() {
        char[] iv = new char[16];
        for (int i = 0; i < iv.length; i++) {
            iv[i] = IV_CHARS.charAt(random.nextInt(IV_CHARS.length()));
        }
        return new String(iv);
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        reply(exchange, status, "application/json", json);
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        // one request per connection: no idle keep-alive connection outlives a test's server
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
