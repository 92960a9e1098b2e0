// Stand-in for the dictionary API server the app talks to: answers words (pages, type filter, q), words/{word}
// and examples/{id} from stubs/server/dictionary.json. The app reaches it through the JVM's proxy setting
// (http.proxyHost/http.proxyPort), so requests are matched on the path's end, never on the app's host.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DictionaryServer {
    private final HttpServer http;
    private final JSONArray words;
    private final JSONObject examples;
    private final List<String> requests = new ArrayList<>();

    private DictionaryServer(HttpServer http, JSONArray words, JSONObject examples) {
        this.http = http;
        this.words = words;
        this.examples = examples;
    }

    /** Serves the data file on 127.0.0.1 at a free port. */
    public static DictionaryServer start() throws IOException {
        try (InputStream in = DictionaryServer.class.getResourceAsStream("/server/dictionary.json")) {
            JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            DictionaryServer server = new DictionaryServer(http, data.getJSONArray("words"), data.getJSONObject("examples"));
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Each request's path and query (decoded), in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        Map<String, String> query = parse(uri.getRawQuery());
        synchronized (requests) {
            requests.add(uri.getRawQuery() == null ? path
                    : path + "?" + URLDecoder.decode(uri.getRawQuery(), StandardCharsets.UTF_8));
        }
        JSONObject answer;
        try {
            answer = answer(path, query);
        } catch (JSONException | NumberFormatException e) {
            answer = null;
        }
        int status = answer == null ? 404 : 200;
        byte[] body = (answer == null ? "{\"e\":404}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer for a path, null when there is none (404). */
    private JSONObject answer(String path, Map<String, String> query) throws JSONException {
        String[] parts = path.split("/");
        int n = parts.length;
        if (n >= 1 && parts[n - 1].equals("words")) {
            return page(query);
        }
        if (n >= 2 && parts[n - 2].equals("words")) {
            JSONArray found = new JSONArray();
            for (int i = 0; i < words.length(); i++) {
                if (contains(words.getJSONObject(i).getString("w"), parts[n - 1])) {
                    found.put(words.getJSONObject(i));
                }
            }
            return result(found, new JSONObject());
        }
        if (n >= 2 && parts[n - 2].equals("examples")) {
            if (examples.has(parts[n - 1])) {
                return result(examples.getJSONObject(parts[n - 1]), null);
            }
            // A word the data holds but has no examples for gets an empty set; an unknown id, the error.
            for (int i = 0; i < words.length(); i++) {
                if (words.getJSONObject(i).optString("i").equals(parts[n - 1])) {
                    return result(new JSONObject().put("r", new JSONArray()).put("e", new JSONArray()), null);
                }
            }
        }
        return null;
    }

    /** One page of the words of the type and q asked for; "nu" only while a next page exists. */
    private JSONObject page(Map<String, String> query) throws JSONException {
        int perPage = Integer.parseInt(query.getOrDefault("ipp", "20"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        String type = query.get("type");
        String q = query.get("q");
        List<JSONObject> matching = new ArrayList<>();
        for (int i = 0; i < words.length(); i++) {
            JSONObject word = words.getJSONObject(i);
            if ((type == null || word.getString("t").equalsIgnoreCase(type))
                    && (q == null || contains(word.getString("w"), q))) {
                matching.add(word);
            }
        }
        int from = Math.max(0, (page - 1) * perPage);
        JSONArray items = new JSONArray();
        for (int i = from; i < Math.min(matching.size(), from + perPage); i++) {
            items.put(matching.get(i));
        }
        JSONObject meta = new JSONObject();
        if (from + perPage < matching.size()) {
            meta.put("nu", page + 1);
        }
        return result(items, meta);
    }

    private static JSONObject result(Object data, JSONObject meta) throws JSONException {
        JSONObject result = new JSONObject().put("e", 0).put("d", data);
        return meta == null ? result : result.put("m", meta);
    }

    private static boolean contains(String title, String part) {
        return title.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
