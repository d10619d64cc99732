/*
 * Stub server: one small HTTP server on 127.0.0.1 that stands in for the app's eight web APIs and for the
 * image, audio and flag hosts. With the system property galretor.stub.url set to its base URL,
 * network/StubRoutingInterceptor sends every request of the app's OkHttp client (and Glide's loads) here as
 * <base>/<original host>/<original path>?<original query>. Each route does its lookup in the data folder
 * given at start; nothing is answered that the folder does not hold.
 *
 * Start: StubServer.start(dataDir, port) (port 0 = any free port) returns the base URL, stop(baseUrl) ends it;
 * standalone: java stubserver.StubServer [dataDir (default stubs/data)] [port (default 8765)].
 *
 * Data folder (JSON as the real services send it, unless said otherwise; stubs/data is a sample):
 *   accuweather/locations.json          [location] with Key and GeoPosition.Latitude/Longitude;
 *                                       geoposition search answers [the nearest], minute cast uses it too
 *   accuweather/<Key>/currentconditions.json, alerts.json (absent = no alerts), minutecast.json,
 *                  daily.json (the first N of DailyForecasts for an Nday path), hourly.json (the first N
 *                  for an Nhour path). Values are the metric=false (imperial) ones; details is not read.
 *   openweathermap/onecall/*.json       one-call documents with lat, lon (nearest wins; exclude drops
 *                                       the named sections); openweathermap/weather/*.json: current
 *                                       weather documents with coord.lat/lon. Values in units=imperial.
 *   waqi/feeds.json                     [feed data] with city.geo [lat, lon]; feed/geo:lat;lon/ answers
 *                                       {status ok, data: the nearest}
 *   flickr/photos.json                  [photo] in interestingness order, each with latitude, longitude,
 *                                       tags (space separated) beside title, url_z, width_z, height_z;
 *                                       flickr.photos.search filters by radius (km, default 5), tags
 *                                       (tag_mode all/any, "-tag" excludes), text, then pages by per_page
 *   pokeapi/<resource>/<id>.json        pokemon, pokemon-species, move, ability, ...; looked up by id or
 *                                       name; <resource>?offset=&limit= lists the folder in id order
 *   timezonedb/zones.json               [{lat, lng, countryCode, countryName, regionName, cityName,
 *                                       zoneName}]; get-time-zone by=position answers the nearest with
 *                                       abbreviation, gmtOffset, dst, timestamp and formatted for now
 *   wikipedia/pages.json                [{pageid, title, snippet, thumbnail?}]; list=search ranks pages
 *                                       holding every word of srsearch; prop=pageimages answers by title
 *   backend/wallpapers.json             [{wallpaper_id, likes}]: likes from others at start
 *   backend/holidays.json               [holiday] as served, filtered by country.id and date.datetime.year
 *   files/<host>/<path>                 images, audio, flags (404 when absent); an upload.wikimedia.org
 *                                       thumb path (.../thumb/<file path>/<N>px-<name>) falls back to the
 *                                       original file; an absent numbered image (<folder>/<n>.<ext>) falls
 *                                       back to <folder>/any.<ext> where the folder holds one
 * Posted likes live in memory per server: one liked/unliked state per device (X-Device-Id header, else
 * the client address) and wallpaper; a count is the file's likes plus the devices that like it now.
 */
package stubserver;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okio.Buffer;

@SuppressWarnings("unchecked")
public final class StubServer implements HttpHandler {
    private static final Map<String, HttpServer> RUNNING = new ConcurrentHashMap<>();
    private static final String POKEAPI = "https://pokeapi.co/api/v2/";

    private final File data;
    /** device → wallpaper id → liked */
    private final Map<String, Map<Integer, Boolean>> likes = new LinkedHashMap<>();

    private StubServer(File data) {
        this.data = data;
    }

    public static String start(File dataDir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new StubServer(dataDir));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        RUNNING.put(url, server);
        return url;
    }

    public static void stop(String baseUrl) {
        HttpServer server = RUNNING.remove(baseUrl);
        if (server != null) server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/data");
        System.out.println("Stub server at " + start(dir, args.length > 1 ? Integer.parseInt(args[1]) : 8765) + " on " + dir);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String full = exchange.getRequestURI().getPath();
            int slash = full.indexOf('/', 1);
            String host = slash < 0 ? full.substring(1) : full.substring(1, slash);
            String path = slash < 0 ? "/" : full.substring(slash);
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            Object answer;
            switch (host) {
                case "api.accuweather.com": answer = accuWeather(path, q); break;
                case "api.openweathermap.org": answer = openWeatherMap(path, q); break;
                case "api.waqi.info": answer = waqi(path); break;
                case "www.flickr.com": answer = path.matches("/services/rest/?") ? flickr(q) : null; break;
                case "pokeapi.co": answer = pokeApi(path, q); break;
                case "api.timezonedb.com": answer = path.equals("/v2.1/get-time-zone") ? timeZone(q) : null; break;
                case "en.wikipedia.org": answer = path.equals("/w/api.php") ? wikipedia(q) : null; break;
                case "backend.example": answer = backend(exchange, path, q); break;
                default: file(exchange, host, path); return;
            }
            if (answer == null) send(exchange, 404, "text/plain", ("Not found: " + full).getBytes(StandardCharsets.UTF_8));
            else send(exchange, 200, "application/json; charset=utf-8", json(answer));
        } catch (Exception e) {
            // Any failure inside a route, such as a malformed number in the data or an unknown
            // zoneName, is answered as 500 with the exception text. This is not in the error
            // format of the service being imitated.
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    // AccuWeather: https://api.accuweather.com/

    private static final Pattern AW_KEYED = Pattern.compile("/(currentconditions|alerts)/v1/([^/]+)\\.json");
    /**
     * Any count of days or hours is accepted here and the list is cut to it. The real AccuWeather
     * forecast endpoints exist only for a fixed set of day and hour counts.
     */
    private static final Pattern AW_FORECAST = Pattern.compile("/forecasts/v1/(daily|hourly)/(\\d+)(day|hour)/([^/.]+)(\\.json)?");

    /**
     * Only `q` is read. The apikey, metric, language and details parameters are ignored. The real
     * AccuWeather API rejects a request without a valid apikey, and switches units by metric.
     */
    private Object accuWeather(String path, Map<String, String> q) throws IOException {
        if (path.equals("/locations/v1/geoposition/search.json") || path.equals("/forecasts/v1/minute.json")) {
            double[] at = latLon(q.get("q"));
            Object location = at == null ? null : nearest(list(read("accuweather/locations.json")), at[0], at[1],
                    l -> coords(get(l, "GeoPosition", "Latitude"), get(l, "GeoPosition", "Longitude")));
            if (path.startsWith("/locations")) return location == null ? List.of() : List.of(location);
            return location == null ? null : read("accuweather/" + get(location, "Key") + "/minutecast.json");
        }
        Matcher m = AW_KEYED.matcher(path);
        if (m.matches()) {
            if (!new File(data, "accuweather/" + m.group(2)).isDirectory()) return null;
            Object found = read("accuweather/" + m.group(2) + "/" + m.group(1) + ".json");
            return found == null && m.group(1).equals("alerts") ? List.of() : found;
        }
        m = AW_FORECAST.matcher(path);
        if (!m.matches()) return null;
        int count = Integer.parseInt(m.group(2));
        Object found = read("accuweather/" + m.group(4) + "/" + m.group(1) + ".json");
        if (found instanceof Map) ((Map<String, Object>) found).put("DailyForecasts", first(list(get(found, "DailyForecasts")), count));
        return found instanceof List ? first((List<Object>) found, count) : found;
    }

    // OpenWeatherMap: https://api.openweathermap.org/data/2.5/

    private Object openWeatherMap(String path, Map<String, String> q) throws IOException {
        // The appid and units parameters are ignored, and the file's values come back as stored.
        // The real OpenWeatherMap rejects a request without appid, and gives Kelvin when units is
        // absent. A missing lat or lon becomes NaN, so nearest finds nothing and the answer is a
        // plain 404.
        double lat = number(q.get("lat")), lon = number(q.get("lon"));
        if (path.equals("/data/2.5/weather")) {
            return nearest(readAll("openweathermap/weather"), lat, lon, w -> coords(get(w, "coord", "lat"), get(w, "coord", "lon")));
        }
        if (!path.equals("/data/2.5/onecall")) return null;
        Object weather = nearest(readAll("openweathermap/onecall"), lat, lon, w -> coords(get(w, "lat"), get(w, "lon")));
        if (weather != null && q.get("exclude") != null) {
            for (String section : q.get("exclude").split(",")) ((Map<?, ?>) weather).remove(section.trim());
        }
        return weather;
    }

    // World Air Quality Index: https://api.waqi.info/feed/geo:<lat>;<lon>/?token=

    private Object waqi(String path) throws IOException {
        // The token query parameter is never read. The real WAQI feed answers status error for a
        // missing or invalid token.
        Matcher m = Pattern.compile("/feed/geo:([^;/]+);([^/]+)/?").matcher(path);
        if (!m.matches()) return null;
        Object feed = nearest(list(read("waqi/feeds.json")), number(m.group(1)), number(m.group(2)),
                f -> coords(get(f, "city", "geo", 0), get(f, "city", "geo", 1)));
        return feed == null ? obj("status", "error", "data", "Unknown station") : obj("status", "ok", "data", feed);
    }

    // Flickr: https://www.flickr.com/services/rest?method=flickr.photos.search&...

    private Object flickr(Map<String, String> q) throws IOException {
        // The api_key, format and nojsoncallback parameters are ignored, and the answer is always
        // bare JSON. The real Flickr REST API needs api_key, answers XML unless format=json is
        // given, and wraps JSON in a jsonFlickrApi(...) call unless nojsoncallback=1 is also
        // given.
        if (!"flickr.photos.search".equals(q.get("method"))) {
            return obj("stat", "fail", "code", 112, "message", "Method \"" + q.get("method") + "\" not found");
        }
        List<String> wanted = new ArrayList<>(), unwanted = new ArrayList<>();
        for (String tag : q.getOrDefault("tags", "").toLowerCase(Locale.ROOT).split(",")) {
            String t = tag.trim();
            if (t.startsWith("-")) unwanted.add(t.substring(1));
            else if (!t.isEmpty()) wanted.add(t);
        }
        boolean all = !"any".equals(q.get("tag_mode"));
        List<String> text = words(q.get("text"));
        double radius = q.containsKey("radius") ? number(q.get("radius")) : 5;
        List<Object> found = new ArrayList<>();
        for (Object photo : list(read("flickr/photos.json"))) {
            List<String> tags = words(str(get(photo, "tags")));
            boolean tagged = wanted.isEmpty() || (all ? tags.containsAll(wanted) : wanted.stream().anyMatch(tags::contains));
            boolean near = !q.containsKey("lat") || km(number(q.get("lat")), number(q.get("lon")),
                    number(get(photo, "latitude")), number(get(photo, "longitude"))) <= radius;
            if (tagged && near && unwanted.stream().noneMatch(tags::contains)
                    && words(str(get(photo, "title")) + " " + str(get(photo, "tags"))).containsAll(text)) {
                // The whole photo object from the file is returned, with every field it holds. The
                // real flickr.photos.search returns fields such as url_z, tags or latitude only
                // when they are named in extras.
                found.add(photo);
            }
        }
        // No upper cap is applied to per_page here. The real Flickr API caps per_page at 500.
        int perPage = Math.max(1, (int) number(q.getOrDefault("per_page", "100")));
        int page = Math.max(1, (int) number(q.getOrDefault("page", "1")));
        int pages = (found.size() + perPage - 1) / perPage;
        List<Object> photos = found.subList(Math.min(found.size(), (page - 1) * perPage), Math.min(found.size(), page * perPage));
        return obj("stat", "ok", "photos", obj("page", page, "pages", pages, "perpage", perPage, "total", found.size(), "photo", photos));
    }

    // PokeAPI: https://pokeapi.co/api/v2/<resource>/<id or name>/ and <resource>/?offset=&limit=

    private Object pokeApi(String path, Map<String, String> q) throws IOException {
        String[] parts = path.replaceAll("^/api/v2/|/$", "").split("/");
        if (!path.startsWith("/api/v2/") || parts.length > 2 || !parts[0].matches("[a-z0-9-]+")) return null;
        File folder = new File(data, "pokeapi/" + parts[0]);
        if (parts.length == 2) {
            if (parts[1].matches("\\d+")) return read("pokeapi/" + parts[0] + "/" + parts[1] + ".json");
            for (File file : files(folder)) {
                Object entry = read(file);
                if (parts[1].equalsIgnoreCase(String.valueOf(get(entry, "name")))) return entry;
            }
            return null;
        }
        if (!folder.isDirectory()) return null;
        List<Map<String, Object>> all = new ArrayList<>();
        for (File file : files(folder)) {
            Object entry = read(file);
            all.add(obj("id", (int) number(get(entry, "id")), "name", get(entry, "name")));
        }
        all.sort(Comparator.comparingInt(e -> (Integer) e.get("id")));
        int offset = Math.max(0, (int) number(q.getOrDefault("offset", "0")));
        int limit = Math.max(0, (int) number(q.getOrDefault("limit", "20")));
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> e : all.subList(Math.min(offset, all.size()), (int) Math.min(all.size(), (long) offset + limit))) {
            results.add(obj("name", e.get("name"), "url", POKEAPI + parts[0] + "/" + e.get("id") + "/"));
        }
        String list = POKEAPI + parts[0] + "/?offset=%d&limit=" + limit;
        return obj("count", all.size(), "next", (long) offset + limit < all.size() ? String.format(list, offset + limit) : null,
                "previous", offset > 0 ? String.format(list, Math.max(0, offset - limit)) : null, "results", results);
    }

    // TimeZoneDB: https://api.timezonedb.com/v2.1/get-time-zone?by=position&lat=&lng=

    private Object timeZone(Map<String, String> q) throws IOException {
        // The key and format parameters are ignored, and the answer is always JSON. The real
        // TimeZoneDB rejects a request without a valid key, and answers XML unless format=json is
        // given.
        Object zone = !"position".equals(q.get("by")) || q.get("lat") == null || q.get("lng") == null ? null
                : nearest(list(read("timezonedb/zones.json")), number(q.get("lat")), number(q.get("lng")), z -> coords(get(z, "lat"), get(z, "lng")));
        if (zone == null) return obj("status", "FAILED", "message", "Record not found.");
        Map<String, Object> answer = obj("status", "OK", "message", "");
        answer.putAll((Map<String, Object>) zone);
        answer.remove("lat");
        answer.remove("lng");
        ZoneId id = ZoneId.of(String.valueOf(answer.get("zoneName")));
        Instant now = Instant.now();
        ZoneOffset offset = id.getRules().getOffset(now);
        boolean dst = id.getRules().isDaylightSavings(now);
        answer.put("abbreviation", java.util.TimeZone.getTimeZone(id).getDisplayName(dst, java.util.TimeZone.SHORT, Locale.US));
        answer.put("gmtOffset", offset.getTotalSeconds());
        answer.put("dst", dst ? "1" : "0");
        answer.put("timestamp", now.getEpochSecond() + offset.getTotalSeconds());
        answer.put("formatted", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(now.atZone(id)));
        return answer;
    }

    // Wikipedia: https://en.wikipedia.org/w/api.php?action=query&list=search&srsearch= / &titles=&prop=pageimages

    private Object wikipedia(Map<String, String> q) throws IOException {
        // The format parameter is ignored, and the answer is always plain JSON. The real MediaWiki
        // Action API answers in an HTML-rendered format when format=json is not given.
        if (!"query".equals(q.get("action"))) return obj("error", obj("code", "badvalue", "info", "Unrecognized value for parameter \"action\"."));
        List<Object> pages = list(read("wikipedia/pages.json"));
        if ("search".equals(q.get("list"))) {
            List<String> wanted = words(q.get("srsearch"));
            List<Object> hits = new ArrayList<>();
            for (Object page : pages) {
                // A page matches only when its title and snippet hold every search word as a whole
                // word. The ranking below counts shared title words. Real Wikipedia search uses
                // its search engine's stemming and relevance ranking, so hits and their order can
                // differ.
                if (!wanted.isEmpty() && words(str(get(page, "title")) + " " + str(get(page, "snippet"))).containsAll(wanted)) hits.add(page);
            }
            // Titles that are the search text come first, then titles holding more of its words.
            hits.sort(Comparator.comparingInt(p -> {
                List<String> title = words(String.valueOf(get(p, "title")));
                return title.equals(wanted) ? -1000 : -(int) wanted.stream().filter(title::contains).count();
            }));
            List<Object> search = new ArrayList<>();
            for (Object hit : first(hits, (int) number(q.getOrDefault("srlimit", "10")))) {
                // Each hit carries only ns, title, pageid and snippet. Real Wikipedia search
                // results also carry size, wordcount and timestamp by default.
                search.add(obj("ns", 0, "title", get(hit, "title"), "pageid", get(hit, "pageid"), "snippet", get(hit, "snippet")));
            }
            return obj("batchcomplete", "", "query", obj("searchinfo", obj("totalhits", hits.size()), "search", search));
        }
        Map<String, Object> found = new LinkedHashMap<>();
        int missing = 0;
        for (String title : q.getOrDefault("titles", "").split("\\|")) {
            // Titles are compared ignoring case throughout. Real Wikipedia titles are
            // case-sensitive except for their first letter, so a title that differs in later
            // letters is found here but reported missing there.
            Object page = pages.stream().filter(p -> title.equalsIgnoreCase(String.valueOf(get(p, "title")))).findFirst().orElse(null);
            if (page == null) {
                found.put(String.valueOf(--missing), obj("ns", 0, "title", title, "missing", ""));
                continue;
            }
            Map<String, Object> answer = obj("pageid", get(page, "pageid"), "ns", 0, "title", get(page, "title"));
            if (String.valueOf(q.get("prop")).contains("pageimages") && get(page, "thumbnail") != null) answer.put("thumbnail", get(page, "thumbnail"));
            found.put(String.valueOf(get(page, "pageid")), answer);
        }
        return obj("batchcomplete", "", "query", obj("pages", found));
    }

    // The app's backend: https://backend.example/weather/api/

    private Object backend(HttpExchange exchange, String path, Map<String, String> q) throws IOException {
        switch (path) {
            case "/weather/api/holidays": {
                List<Object> holidays = new ArrayList<>();
                if (q.get("country") == null || q.get("year") == null) {
                    return obj("meta", obj("code", 400, "error_detail", "country and year are required"), "response", List.of());
                }
                for (Object holiday : list(read("backend/holidays.json"))) {
                    if (q.get("country").equalsIgnoreCase(String.valueOf(get(holiday, "country", "id")))
                            && number(get(holiday, "date", "datetime", "year")) == number(q.get("year"))) {
                        holidays.add(holiday);
                    }
                }
                return obj("meta", obj("code", 200), "response", obj("holidays", holidays));
            }
            case "/weather/api/wallpapers/popular": {
                List<Map.Entry<Integer, Integer>> counts = new ArrayList<>(counts().entrySet());
                counts.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed());
                List<Object> wallpapers = new ArrayList<>();
                for (Map.Entry<Integer, Integer> e : first(counts, (int) number(q.getOrDefault("limit", "20")))) {
                    wallpapers.add(obj("wallpaper_id", e.getKey()));
                }
                return wallpapers;
            }
            case "/weather/api/wallpapers/likes": {
                if (exchange.getRequestMethod().equals("POST")) {
                    String device = exchange.getRequestHeaders().getFirst("X-Device-Id");
                    if (device == null) device = exchange.getRemoteAddress().getAddress().getHostAddress();
                    Set<Integer> changed = new LinkedHashSet<>();
                    for (Object like : list(value(JsonReader.of(new Buffer().write(exchange.getRequestBody().readAllBytes()))))) {
                        int id = (int) number(get(like, "wallpaper_id"));
                        int direction = (int) number(get(like, "direction"));
                        if (direction == 0) continue;
                        synchronized (likes) {
                            likes.computeIfAbsent(device, d -> new LinkedHashMap<>()).put(id, direction > 0);
                        }
                        changed.add(id);
                    }
                    List<Object> wallpapers = new ArrayList<>();
                    for (int id : changed) wallpapers.add(obj("wallpaper_id", id));
                    return wallpapers;
                }
                List<Object> counts = new ArrayList<>();
                for (Map.Entry<Integer, Integer> e : counts().entrySet()) counts.add(obj("wallpaper_id", e.getKey(), "count", e.getValue()));
                return counts;
            }
            default:
                return null;
        }
    }

    /** Wallpaper id → likes from the file plus the devices that like it now, in id order. */
    private Map<Integer, Integer> counts() throws IOException {
        Map<Integer, Integer> counts = new TreeMap<>();
        for (Object w : list(read("backend/wallpapers.json"))) {
            counts.merge((int) number(get(w, "wallpaper_id")), (int) number(get(w, "likes")), Integer::sum);
        }
        synchronized (likes) {
            for (Map<Integer, Boolean> device : likes.values()) {
                device.forEach((id, liked) -> counts.merge(id, liked ? 1 : 0, Integer::sum));
            }
        }
        return counts;
    }

    // Image, audio and flag hosts: files/<host>/<path>

    private void file(HttpExchange exchange, String host, String path) throws IOException {
        File root = new File(data, "files").getCanonicalFile();
        File file = new File(root, host + path).getCanonicalFile();
        Matcher thumb = Pattern.compile("(/wikipedia/[^/]+)/thumb(/.+)/\\d+px-[^/]+").matcher(path);
        if (!file.isFile() && host.equals("upload.wikimedia.org") && thumb.matches()) {
            // When the scaled thumbnail file is absent, the original file is sent at its own size.
            // The real upload.wikimedia.org thumb URL serves the image scaled to the requested
            // pixel width.
            file = new File(root, host + thumb.group(1) + thumb.group(2)).getCanonicalFile();
        }
        Matcher numbered = Pattern.compile("(.*/)\\d+(\\.\\w+)").matcher(host + path);
        if (!file.isFile() && numbered.matches()) {
            file = new File(root, numbered.group(1) + "any" + numbered.group(2)).getCanonicalFile();
        }
        if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
            send(exchange, 404, "text/plain", ("Not found: /" + host + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
        if (type == null) type = URLConnection.guessContentTypeFromName(file.getName());
        if (type == null) type = file.getName().endsWith(".ogg") ? "audio/ogg" : "application/octet-stream";
        send(exchange, 200, type, bytes);
    }

    // Helpers

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.putIfAbsent(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private Object read(String relative) throws IOException {
        return read(new File(data, relative));
    }

    private static Object read(File file) throws IOException {
        if (!file.isFile()) return null;
        try (JsonReader reader = JsonReader.of(new Buffer().write(Files.readAllBytes(file.toPath())))) {
            return value(reader);
        }
    }

    private List<Object> readAll(String folder) throws IOException {
        List<Object> all = new ArrayList<>();
        for (File file : files(new File(data, folder))) all.add(read(file));
        return all;
    }

    private static List<File> files(File folder) {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        list.sort(Comparator.comparing(File::getName));
        return list;
    }

    /** Reads any JSON value into maps, lists, strings, booleans and BigDecimals (numbers keep their text). */
    private static Object value(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) map.put(reader.nextName(), value(reader));
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) list.add(value(reader));
                reader.endArray();
                return list;
            }
            case NUMBER: return new BigDecimal(reader.nextString());
            case BOOLEAN: return reader.nextBoolean();
            case NULL: return reader.nextNull();
            default: return reader.nextString();
        }
    }

    private static byte[] json(Object value) throws IOException {
        Buffer buffer = new Buffer();
        try (JsonWriter writer = JsonWriter.of(buffer)) {
            writer.setSerializeNulls(true);
            write(writer, value);
        }
        return buffer.readByteArray();
    }

    private static void write(JsonWriter writer, Object value) throws IOException {
        if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                writer.name(String.valueOf(e.getKey()));
                write(writer, e.getValue());
            }
            writer.endObject();
        } else if (value instanceof List) {
            writer.beginArray();
            for (Object item : (List<?>) value) write(writer, item);
            writer.endArray();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value == null) {
            writer.nullValue();
        } else {
            writer.value(String.valueOf(value));
        }
    }

    /** Follows object keys and list indexes; null where the path ends early. */
    private static Object get(Object value, Object... path) {
        for (Object step : path) {
            if (step instanceof Integer && value instanceof List && (Integer) step < ((List<?>) value).size()) value = ((List<?>) value).get((Integer) step);
            else if (value instanceof Map) value = ((Map<?, ?>) value).get(step);
            else return null;
        }
        return value;
    }

    /** A JSON object from name, value, name, value, ... (values may be null). */
    private static Map<String, Object> obj(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        return map;
    }

    private static String str(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static <T> List<T> first(List<T> list, int count) {
        return new ArrayList<>(list.subList(0, Math.max(0, Math.min(count, list.size()))));
    }

    private static double number(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static double[] coords(Object lat, Object lon) {
        return new double[] {number(lat), number(lon)};
    }

    /** "lat,lon" → {lat, lon}, or null. */
    private static double[] latLon(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        return parts.length == 2 ? coords(parts[0], parts[1]) : null;
    }

    /** The item nearest to lat/lon (great-circle distance), or null when there is none with coordinates. */
    private static Object nearest(List<Object> items, double lat, double lon, Function<Object, double[]> coords) {
        Object best = null;
        double bestKm = Double.MAX_VALUE;
        for (Object item : items) {
            double[] at = coords.apply(item);
            double d = km(lat, lon, at[0], at[1]);
            if (d < bestKm) {
                best = item;
                bestKm = d;
            }
        }
        return best;
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Lower-case words of letters and digits. */
    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        if (text == null) return words;
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) words.add(word);
        }
        return words;
    }
}
