package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend hosts (api/stats/search.streamhub.example, metadata-api.example,
 * itunes.apple.com) and for the station streams and playlists. Plain JDK HTTP server on loopback;
 * every answer is computed from the data file it ships (stubs/backend/catalogue.json).
 * The app is pointed here with the system property mytuner.backend_url = {@link #apiUrl()}.
 * Run: java -cp target/classes:gson.jar backend.StandInBackend [port] [data file]
 */
public final class StandInBackend {

    public static final String DATA_FILE = "stubs/backend/catalogue.json";

    private final HttpServer server;
    private final JsonObject data;
    private final String base;
    private final Map<String, JsonArray> searches = new HashMap<>();
    /** Requests received, as "METHOD path?query" followed by the body when there is one. */
    public final List<String> received = new ArrayList<>();

    private StandInBackend(int port, Path dataFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8).replace("{base}", base);
        data = JsonParser.parseString(text).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    public static StandInBackend start(int port) throws IOException {
        return new StandInBackend(port, Paths.get(DATA_FILE));
    }

    /** Base URL of the API paths; the value for mytuner.backend_url. */
    public String apiUrl() {
        return base + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInBackend backend = new StandInBackend(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                Paths.get(args.length > 1 ? args[1] : DATA_FILE));
        System.out.println("-Dmytuner.backend_url=" + backend.apiUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String bodyText = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (received) {
                received.add(ex.getRequestMethod() + " " + ex.getRequestURI() + (bodyText.isEmpty() ? "" : " " + bodyText));
            }
            JsonObject body = bodyText.isEmpty() ? new JsonObject() : JsonParser.parseString(bodyText).getAsJsonObject();
            if (path.startsWith("/streams/")) {
                send(ex, 200, "audio/wav", tone());
            } else if (path.startsWith("/playlists/")) {
                playlist(ex, path);
            } else if (path.startsWith("/art/")) {
                send(ex, 200, "image/png", Base64.getDecoder().decode(
                        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
            } else {
                JsonObject answer = api(ex, path.replaceFirst("^/api/", ""), q, body);
                if (answer == null) {
                    send(ex, 404, "application/json", "{\"error_code\":404}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject api(HttpExchange ex, String path, Map<String, String> q, JsonObject body) throws Exception {
        switch (path) {
            case "v2/ituner/radios": return catalogue(q);
            case "v2/ituner/accounts/register-device": {
                String serial = text(body, "serial_number");
                if (serial.isEmpty() || text(body, "app_codename").isEmpty()) return error(1, "serial_number and app_codename required");
                JsonObject o = ok();
                o.addProperty("device_token", "dt-" + Integer.toHexString((serial + ":" + text(body, "app_codename")).hashCode()));
                return o;
            }
            case "v2/ituner/push-token":
                return text(body, "device_token").isEmpty() || text(body, "firebase_push_token").isEmpty()
                        ? error(1, "device_token and firebase_push_token required") : ok();
            case "v2/ituner/statistics": {
                if (text(body, "device_token").isEmpty()) return error(1, "device_token required");
                JsonObject o = ok();
                for (String key : new String[]{"plays", "songs", "app_usage", "podcasts", "volume_changes"}) {
                    o.addProperty(key + "_received", body.has(key) && body.get(key).isJsonArray() ? body.getAsJsonArray(key).size() : 0);
                }
                return o;
            }
            case "v2/ituner/geolocation": {
                JsonObject o = ok();
                data.getAsJsonObject("geolocation").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
                return o;
            }
            case "v2/ituner/home-tabs": {
                JsonObject o = ok();
                o.add("tabs", data.get("home_tabs"));
                return o;
            }
            case "v2/ituner/podcasts/podcast-info": {
                JsonObject p = podcast(q.get("podcast_id"));
                if (p == null) return error(2, "unknown podcast");
                JsonObject info = new JsonObject();
                for (String key : new String[]{"podcast_id", "name", "description", "artist_name", "artwork_url"}) info.add(key, p.get(key));
                JsonObject o = ok();
                o.add("podcast", info);
                return o;
            }
            case "v2/ituner/podcasts/podcast-episodes": {
                JsonObject p = podcast(q.get("podcast_id"));
                if (p == null) return error(2, "unknown podcast");
                JsonObject o = ok();
                o.add("episodes", p.get("episodes"));
                return o;
            }
            case "v2/ituner/podcasts/tops": {
                JsonArray tops = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("podcasts")) {
                    JsonObject p = e.getAsJsonObject();
                    if (q.get("country_code") == null || text(p, "country_code").equalsIgnoreCase(q.get("country_code"))) {
                        tops.add(podcastHit(p, tops.size()));
                    }
                }
                JsonObject o = ok();
                o.add("tops", tops);
                return o;
            }
            case "v2/search": return search(body);
            case "v2/search-feedback": {
                JsonArray results = searches.get(text(body, "search_uuid"));
                int position = body.has("clicked_result_number") ? body.get("clicked_result_number").getAsInt() : 0;
                if (results == null || position < 1) return error(3, "unknown search or position");
                for (JsonElement e : results) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.get("id").getAsLong() == body.get("clicked_object_id").getAsLong()
                            && text(r, "type").equals(text(body, "clicked_object_type"))) return ok();
                }
                return error(3, "clicked object not among the results");
            }
            case "v1/metadata-api/apps/metadata": return metadata(ex, q);
            case "search": return itunes(q);
            default: return null;
        }
    }

    /** Catalogue delta: radios changed after the client's timestamp; a timestamp from the future is refused. */
    private JsonObject catalogue(Map<String, String> q) {
        long since = Long.parseLong(q.getOrDefault("timestamp", "0"));
        long now = data.get("timestamp").getAsLong();
        if (since > now) return null;
        JsonObject o = ok();
        o.addProperty("timestamp", now);
        o.addProperty("is_full", "1".equals(q.get("full")));
        for (String key : new String[]{"countries", "states", "cities", "genres", "radio_app_list", "radio_app_list_detail"}) {
            o.add(key, data.get(key));
        }
        JsonArray radios = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("radios")) {
            if (e.getAsJsonObject().get("updated").getAsLong() <= since) continue;
            JsonObject radio = e.getAsJsonObject().deepCopy();
            for (JsonElement s : radio.getAsJsonArray("streams")) {
                JsonObject stream = s.getAsJsonObject();
                stream.addProperty("stream_url", encodeStream(text(stream, "stream_url"), stream.get("id").getAsLong()));
            }
            radios.add(radio);
        }
        o.add("radios", radios);
        o.add("global_ops", new JsonArray());
        return o;
    }

    /**
     * The app keeps stream links encoded (Radio.getPlayables decodes them): Base64 of the link,
     * XORed byte by byte with the key table and the stream id, Base64 again. The catalogue sync
     * stores no decode key, so links are encoded for decode key 0.
     */
    private String encodeStream(String url, long id) {
        String key = text(data, "stream_key");
        byte[] link = Base64.getEncoder().encode(url.getBytes(StandardCharsets.UTF_8));
        int location = (int) (Math.abs(5 * id) % 1024), length = (int) (Math.abs(11 * id) % 256), step = (int) (Math.abs(id) % 1024);
        for (int i = 0; i < link.length; i++) {
            link[i] = (byte) (key.charAt(location) ^ link[i] ^ length);
            location = (location + step) % 1024;
        }
        return Base64.getEncoder().encodeToString(link);
    }

    private JsonObject search(JsonObject body) {
        String terms = text(body, "search_terms").toLowerCase(Locale.ROOT).trim();
        String country = text(body, "country_code");
        JsonArray results = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("radios")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.get("enabled").getAsBoolean() || !terms.isEmpty() && !matches(r, terms)) continue;
            if (!country.isEmpty() && !country.equalsIgnoreCase(countryCode(r.get("country_id").getAsLong()))) continue;
            JsonObject hit = new JsonObject();
            hit.add("id", r.get("id"));
            hit.addProperty("type", "radio");
            hit.add("name", r.get("name"));
            hit.add("artwork_url", r.get("image_url"));
            results.add(hit);
        }
        for (JsonElement e : data.getAsJsonArray("podcasts")) {
            JsonObject p = e.getAsJsonObject();
            if (!terms.isEmpty() && !(text(p, "name") + " " + text(p, "artist_name")).toLowerCase(Locale.ROOT).contains(terms)) continue;
            JsonObject hit = podcastHit(p, 0);
            hit.add("id", p.get("podcast_id"));
            hit.addProperty("type", "podcast");
            results.add(hit);
        }
        String uuid = UUID.randomUUID().toString();
        searches.put(uuid, results);
        JsonObject o = ok();
        o.addProperty("search_uuid", uuid);
        o.add("search_results", results);
        return o;
    }

    /** Now playing: the song of each asked radio at the given time (a song lasts three minutes); the request must be signed. */
    private JsonObject metadata(HttpExchange ex, Map<String, String> q) throws Exception {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String[] parts = auth == null || !auth.startsWith("HMAC ") ? new String[0] : auth.substring(5).split(":");
        if (parts.length != 3) return error(401, "missing HMAC authorization");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(text(data, "metadata_secret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String signed = parts[0] + ":" + parts[1] + ":" + ex.getRequestURI().getRawPath() + "?" + ex.getRequestURI().getRawQuery();
        String expected = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
        if (!expected.equals(parts[2])) return error(401, "bad signature");
        long time = Long.parseLong(q.getOrDefault("time", "0"));
        JsonArray list = new JsonArray();
        for (String id : q.getOrDefault("radio_ids", "").split(",")) {
            JsonObject r = radio(id);
            if (r == null) continue;
            JsonObject m = new JsonObject();
            m.add("radio_id", r.get("id"));
            JsonArray songs = r.getAsJsonArray("songs");
            m.addProperty("no_metadata_available", songs.size() == 0);
            if (songs.size() > 0) {
                JsonObject song = songs.get((int) ((time / 180) % songs.size())).getAsJsonObject();
                m.add("itunes_song_id", song.get("itunes_id"));
                m.add("artist_name", song.get("artist_name"));
                m.add("track_name", song.get("track_name"));
                m.addProperty("metadata", text(song, "artist_name") + " - " + text(song, "track_name"));
                m.addProperty("artwork_url_large", base + "/art/" + song.get("itunes_id") + ".png");
                m.addProperty("preview_url", base + "/streams/" + song.get("itunes_id") + ".wav");
            }
            list.add(m);
        }
        JsonObject o = ok();
        o.add("radios_metadata", list);
        return o;
    }

    /** iTunes track search over the songs of the catalogue. */
    private JsonObject itunes(Map<String, String> q) {
        String term = q.getOrDefault("term", "").toLowerCase(Locale.ROOT);
        JsonArray results = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("radios")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("songs")) {
                JsonObject song = s.getAsJsonObject();
                // Once results holds a track, each later song is skipped, so this stub answers at
                // most one track, the first match across all radios; the public iTunes Search API
                // returns all matching tracks up to its result limit.
                if (results.size() > 0 || !(text(song, "artist_name") + " " + text(song, "track_name")).toLowerCase(Locale.ROOT).contains(term)) continue;
                JsonObject t = new JsonObject();
                t.add("trackId", song.get("itunes_id"));
                t.add("trackName", song.get("track_name"));
                t.add("artistName", song.get("artist_name"));
                t.addProperty("artworkUrl60", base + "/art/" + song.get("itunes_id") + ".png");
                t.addProperty("previewUrl", base + "/streams/" + song.get("itunes_id") + ".wav");
                results.add(t);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("resultCount", results.size());
        o.add("results", results);
        return o;
    }

    private void playlist(HttpExchange ex, String path) throws IOException {
        String name = path.substring("/playlists/".length());
        String stream = base + "/streams/" + name.replaceFirst("\\.\\w+$", "") + ".wav";
        String text = name.endsWith(".pls")
                ? "[playlist]\nFile1=" + stream + "\nTitle1=" + name + "\nNumberOfEntries=1\nVersion=2\n"
                : "#EXTM3U\n#EXTINF:-1," + name + "\n" + stream + "\n";
        send(ex, 200, name.endsWith(".pls") ? "audio/x-scpls" : "audio/x-mpegurl", text.getBytes(StandardCharsets.UTF_8));
    }

    /** Two seconds of a 440 Hz tone, 8 kHz mono 16-bit PCM in a WAV container. */
    static byte[] tone() {
        int rate = 8000, samples = rate * 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + samples * 2, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4); le(out, 1, 2); le(out, 1, 2); le(out, rate, 4); le(out, rate * 2, 4); le(out, 2, 2); le(out, 16, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, samples * 2, 4);
        for (int i = 0; i < samples; i++) le(out, (int) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)), 2);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((value >> (8 * i)) & 0xff);
    }

    private boolean matches(JsonObject radio, String terms) {
        StringBuilder text = new StringBuilder(text(radio, "name"));
        for (JsonElement g : radio.getAsJsonArray("genres")) {
            for (JsonElement e : data.getAsJsonArray("genres")) {
                if (e.getAsJsonObject().get("id").getAsLong() == g.getAsLong()) text.append(' ').append(text(e.getAsJsonObject(), "name"));
            }
        }
        return text.toString().toLowerCase(Locale.ROOT).contains(terms);
    }

    private String countryCode(long countryId) {
        for (JsonElement e : data.getAsJsonArray("countries")) {
            if (e.getAsJsonObject().get("id").getAsLong() == countryId) return text(e.getAsJsonObject(), "country_code");
        }
        return "";
    }

    private JsonObject radio(String id) {
        for (JsonElement e : data.getAsJsonArray("radios")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject podcast(String id) {
        for (JsonElement e : data.getAsJsonArray("podcasts")) {
            if (e.getAsJsonObject().get("podcast_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject podcastHit(JsonObject p, int position) {
        JsonObject hit = new JsonObject();
        for (String key : new String[]{"podcast_id", "name", "artist_name", "artwork_url"}) hit.add(key, p.get(key));
        hit.addProperty("position", position);
        return hit;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", 0);
        return o;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error_message", message);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
