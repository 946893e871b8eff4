package hk.com.solderia.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the learning center's server, which can't be had here: not part of the app. It
 * answers from a JSON data file, held in memory: GET /account (the whole data),
 * GET /points?student=KEY, POST /redeem (form: student, reward).
 */
public final class CenterServer {

    public static final int PORT = 8765;

    private final JsonObject data;

    private CenterServer(JsonObject data) {
        this.data = data;
    }

    public static HttpServer start(Path dataFile, int port) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        CenterServer center = new CenterServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", center::handle);
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        int status = 200;
        String body;
        if (path.equals("/account")) {
            body = data.toString();
        } else if (path.equals("/points") && student(query.get("student")) != null) {
            JsonObject points = new JsonObject();
            JsonObject balances = new JsonObject();
            for (JsonElement student : data.getAsJsonArray("students")) {
                balances.add(key(student), student.getAsJsonObject().get("balance"));
            }
            points.add("balances", balances);
            points.add("records", student(query.get("student")).get("records"));
            points.add("rewards", data.get("rewards"));
            body = points.toString();
        } else if (path.equals("/redeem") && exchange.getRequestMethod().equals("POST")) {
            body = redeem(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } else {
            status = 404;
            body = "Not found";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Redeems when the reward exists, today lies within its dates and the balance covers its cost:
     * deducts the cost and adds a point record. Otherwise it changes nothing and says why not.
     */
    private String redeem(Map<String, String> form) {
        JsonObject student = student(form.get("student"));
        JsonObject reward = find(data.getAsJsonArray("rewards"), form.get("reward"));
        if (student == null) {
            return "Student not found";
        }
        if (reward == null) {
            return "Reward not found";
        }
        String today = LocalDate.now().toString();
        if (reward.has("validFrom") && today.compareTo(reward.get("validFrom").getAsString()) < 0) {
            return "Reward not yet valid";
        }
        if (reward.has("validTo") && today.compareTo(reward.get("validTo").getAsString()) > 0) {
            return "Reward expired";
        }
        float cost = reward.get("redeemPoint").getAsFloat();
        float balance = student.get("balance").getAsFloat();
        if (balance < cost) {
            return "Insufficient point";
        }
        student.addProperty("balance", balance - cost);
        JsonObject record = new JsonObject();
        record.addProperty("date", today);
        record.addProperty("description", reward.get("description").getAsString());
        record.addProperty("point", -cost);
        student.getAsJsonArray("records").asList().add(0, record);
        return "Redeemed";
    }

    private JsonObject student(String key) {
        return find(data.getAsJsonArray("students"), key);
    }

    private static JsonObject find(JsonArray array, String key) {
        for (JsonElement element : array) {
            if (key(element).equals(key)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String key(JsonElement element) {
        return element.getAsJsonObject().get("key").getAsString();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> form = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return form;
    }
}
