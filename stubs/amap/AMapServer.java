/*
 * Stand-in for the AMap web service (https://restapi.amap.com), which can't be reached here.
 * Answers /v3/ip, /v3/weather/weatherInfo, /v3/config/district and /v3/place/around (places by
 * keyword within a radius, nearest first, paged; photos served from photo.png) in its JSON shape from
 * the data file amap.txt, on loopback. Run from the project's root: java stubs/amap/AMapServer.java [PORT]
 * (none or 0: a free port); it prints the port. The app is pointed at it by -Damap.host=http://127.0.0.1:PORT.
 */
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AMapServer {

    record City(String adcode, String name, String province, String center, String weather, String temperature, String humidity) {}

    record Range(long from, long to, String adcode) {}

    record Poi(String id, double lng, double lat, String name, String address, String tel, String rating, String cost) {}

    static final List<City> cities = new ArrayList<>();
    static final List<Range> ranges = new ArrayList<>();
    static final List<Poi> pois = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(Path.of("stubs/amap/amap.txt"))) {
            String[] f = line.trim().split("\\s+");
            if (f[0].equals("ip")) ranges.add(new Range(ip(f[1]), ip(f[2]), f[3]));
            if (f[0].equals("city")) cities.add(new City(f[1], f[2], f[3], f[4], f[5], f[6], f[7]));
            if (f[0].equals("poi")) {
                String[] at = f[2].split(",");
                pois.add(new Poi(f[1], Double.parseDouble(at[0]), Double.parseDouble(at[1]), f[3], f[4], f[5], f[6], f[7]));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), args.length > 0 ? Integer.parseInt(args[0]) : 0), 0);
        server.createContext("/", AMapServer::answer);
        server.start();
        System.out.println(server.getAddress().getPort());
    }

    static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
        }
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        String body;
        if (path.startsWith("/photo/")) {
            // In this stub every /photo/ path returns the same photo.png whatever the place id,
            // while the AMap service gives each place its own photos.
            byte[] png = Files.readAllBytes(Path.of("stubs/amap/photo.png"));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
            return;
        }
        if (!List.of("/v3/ip", "/v3/weather/weatherInfo", "/v3/config/district", "/v3/place/around").contains(path)) {
            code = 404;
            body = failure("NOT_FOUND");
        } else if (q.getOrDefault("key", "").isEmpty()) {
            body = failure("INVALID_USER_KEY");
        } else if (path.equals("/v3/ip")) {
            long address = ip(q.getOrDefault("ip", exchange.getRemoteAddress().getAddress().getHostAddress()));
            // In this stub addresses are placed only by the ip lines of amap.txt, unlike the AMap
            // service with its own address data; an address outside every range gets IP_NOT_FOUND.
            City city = ranges.stream().filter(r -> r.from <= address && address <= r.to).map(r -> find(r.adcode)).findFirst().orElse(null);
            body = city == null ? failure("IP_NOT_FOUND")
                    : object("status", "1", "info", "OK", "province", city.province, "city", city.name, "adcode", city.adcode);
        } else if (path.equals("/v3/weather/weatherInfo")) {
            City city = find(q.getOrDefault("city", ""));
            body = city == null ? failure("UNKNOWN_CITY") : "{\"status\":\"1\",\"info\":\"OK\",\"count\":\"1\",\"lives\":[" + object("province", city.province,
                    "city", city.name, "adcode", city.adcode, "weather", city.weather, "temperature", city.temperature, "humidity", city.humidity,
                    "reporttime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) + "]}";
        } else if (path.equals("/v3/place/around")) {
            String[] at = q.getOrDefault("location", "0,0").split(",");
            double lng = Double.parseDouble(at[0]), lat = Double.parseDouble(at[1]);
            String keywords = q.getOrDefault("keywords", "");
            int radius = Integer.parseInt(q.getOrDefault("radius", "5000"));
            int offset = Integer.parseInt(q.getOrDefault("offset", "20"));
            int page = Integer.parseInt(q.getOrDefault("page", "1"));
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            List<Poi> found = pois.stream().filter(p -> p.name.contains(keywords) && metres(p, lng, lat) <= radius)
                    .sorted((a, b) -> Double.compare(metres(a, lng, lat), metres(b, lng, lat))).collect(Collectors.toList());
            List<String> shown = found.stream().skip((long) (page - 1) * offset).limit(offset).map(p -> "{\"id\":\"" + p.id + "\",\"name\":" + text(p.name)
                    + ",\"address\":" + text(p.address) + ",\"location\":\"" + p.lng + "," + p.lat + "\",\"tel\":" + text(p.tel)
                    + ",\"distance\":\"" + Math.round(metres(p, lng, lat)) + "\",\"photos\":[{\"title\":[],\"url\":\"" + host + "/photo/" + p.id + ".png\"}]"
                    + ",\"biz_ext\":{\"rating\":" + text(p.rating) + ",\"cost\":" + text(p.cost) + "}}").collect(Collectors.toList());
            body = "{\"status\":\"1\",\"info\":\"OK\",\"count\":\"" + found.size() + "\",\"pois\":[" + String.join(",", shown) + "]}";
        } else {
            String keywords = q.getOrDefault("keywords", "");
            List<String> found = cities.stream().filter(c -> c.name.contains(keywords) || c.adcode.equals(keywords))
                    .map(c -> object("adcode", c.adcode, "name", c.name, "center", c.center, "level", "city")).collect(Collectors.toList());
            body = "{\"status\":\"1\",\"info\":\"OK\",\"count\":\"" + found.size() + "\",\"districts\":[" + String.join(",", found) + "]}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** By name or adcode. */
    static City find(String city) {
        return cities.stream().filter(c -> c.name.equals(city) || c.adcode.equals(city)).findFirst().orElse(null);
    }

    /** Great-circle distance in metres. */
    static double metres(Poi p, double lng, double lat) {
        double dLat = Math.toRadians(p.lat - lat), dLng = Math.toRadians(p.lng - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742000 * Math.asin(Math.sqrt(h));
    }

    /** AMap sends an empty text field as []. */
    static String text(String value) {
        return value.equals("-") ? "[]" : "\"" + value + "\"";
    }

    static long ip(String text) {
        long value = 0;
        for (String part : text.split("\\.")) value = value * 256 + Integer.parseInt(part);
        return value;
    }

    static String failure(String info) {
        return object("status", "0", "info", info);
    }

    static String object(String... pairs) {
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) fields.add("\"" + pairs[i] + "\":\"" + pairs[i + 1] + "\"");
        return "{" + String.join(",", fields) + "}";
    }
}
