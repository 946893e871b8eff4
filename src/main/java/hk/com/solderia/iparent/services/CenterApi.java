/*
 * Fetches paths under one server base URL and returns the response body. get parses that body with
 * Gson into the given type, and post returns it as text. Both go through request, which throws
 * IOException for any status other than 200.
 */
package hk.com.solderia.iparent.services;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * HTTP and JSON to the center's server. Each call blocks: callers run it off the main thread.
 */
public class CenterApi {

    private final String serverUrl;

    public CenterApi(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public <T> T get(String path, Class<T> type) throws IOException {
        return new Gson().fromJson(request(path, null), type);
    }

    public String post(String path, String form) throws IOException {
        return request(path, form);
    }

    public static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }

    private String request(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
        try {
            if (form != null) {
                // Turning on output makes HttpURLConnection send a POST with the form as its body.
                // A null form leaves the request as a GET.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes("UTF-8"));
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(path + ": HTTP " + connection.getResponseCode());
            }
            try (Scanner body = new Scanner(connection.getInputStream(), "UTF-8")) {
                // The \\A delimiter matches only at the start of input, so next() returns the
                // whole body as one token. An empty body has no token and gives "".
                return body.useDelimiter("\\A").hasNext() ? body.next() : "";
            }
        } finally {
            connection.disconnect();
        }
    }
}
