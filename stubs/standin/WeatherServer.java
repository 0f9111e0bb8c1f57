// Stand-in for the two weather servers the app reads: OpenWeatherMap's One Call 2.5
// (https://api.openweathermap.org/data/2.5/onecall) and the weather icon style list on Dropbox
// (https://dl.dropboxusercontent.com/s/<key>/style_weather_new.json), with the icon packs it names.
// A JDK HTTP server on 127.0.0.1. Every answer is computed from the request: the forecast from lat,
// lon, units, exclude and the clock (a made-up climate: warmer towards the equator, warmest at
// 15:00 local time, the condition drawn from the coordinates and the hour); the style list and the
// packs from the address they were asked on and their names. start() maps both hosts to it through
// the system properties OtherUtils.getText reads ("host.<name>" = the base URL to use instead).
// Alone: java -cp target/classes:<gson jar> standin.WeatherServer [port], then run the app with
// -Dhost.api.openweathermap.org=http://127.0.0.1:<port> -Dhost.dl.dropboxusercontent.com=(same).
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class WeatherServer {
    // Condition codes the forecast draws from, with OpenWeatherMap's texts and icon numbers.
    static final int[] CODES = {800, 801, 802, 803, 804, 500, 501, 300, 200, 600, 701};
    static final String[] DESCRIPTIONS = {"clear sky", "few clouds", "scattered clouds", "broken clouds",
            "overcast clouds", "light rain", "moderate rain", "light intensity drizzle",
            "thunderstorm with light rain", "light snow", "mist"};
    static final String[] ICONS = {"01", "02", "03", "04", "04", "10", "10", "09", "11", "13", "50"};
    // Icon styles offered by the list; each pack holds one PNG per icon file name the app builds.
    static final String[] STYLES = {"flat", "line", "mono"};
    static final String[] PACK_FILES = {"01d", "01n", "02d", "02n", "03d", "04d", "09d", "10d", "10dd",
            "10nn", "11d", "11dn", "13d", "13dn", "50d", "51d", "ic_sunrise", "ic_sunset", "thumb"};

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts on port (0: any free one) and points both hosts at it. Stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data/2.5/onecall", WeatherServer::oneCall);
        server.createContext("/s/", WeatherServer::styles);
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("host.api.openweathermap.org", base);
        System.setProperty("host.dl.dropboxusercontent.com", base);
        return server;
    }

    static void oneCall(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        // Any key is taken, the empty one included: that is what the app holds while the
        // remote-config stand-in answers no "key_weather". A request without appid is refused.
        if (!query.containsKey("appid")) {
            reply(exchange, 401, "{\"cod\":401,\"message\":\"Invalid API key.\"}");
            return;
        }
        double lat, lon;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lon = Double.parseDouble(query.get("lon"));
        } catch (RuntimeException e) {
            lat = lon = Double.NaN;
        }
        if (!(Math.abs(lat) <= 90 && Math.abs(lon) <= 180)) {
            reply(exchange, 400, "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}");
            return;
        }
        String units = query.getOrDefault("units", "standard");
        List<String> exclude = Arrays.asList(query.getOrDefault("exclude", "").split(","));
        long now = System.currentTimeMillis() / 1000;
        int offset = (int) Math.round(lon / 15) * 3600;
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("lat", lat);
        json.put("lon", lon);
        int hours = offset / 3600;
        json.put("timezone", hours == 0 ? "Etc/GMT" : "Etc/GMT" + (hours > 0 ? "-" : "+") + Math.abs(hours));
        json.put("timezone_offset", offset);
        if (!exclude.contains("current")) {
            Map<String, Object> current = reading(lat, lon, offset, now, units);
            long midnight = midnight(now, offset);
            current.put("sunrise", midnight + 6 * 3600);
            current.put("sunset", midnight + 18 * 3600);
            json.put("current", current);
        }
        if (!exclude.contains("hourly")) {
            List<Object> hourly = new ArrayList<>();
            for (int i = 0; i < 48; i++) hourly.add(reading(lat, lon, offset, now - now % 3600 + i * 3600L, units));
            json.put("hourly", hourly);
        }
        if (!exclude.contains("daily")) {
            List<Object> daily = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                long midnight = midnight(now, offset) + i * 86400L;
                Map<String, Object> day = reading(lat, lon, offset, midnight + 12 * 3600, units);
                double base = base(lat, lon, (midnight + offset) / 86400);
                Map<String, Object> temp = new LinkedHashMap<>();
                temp.put("day", temperature(celsius(lat, lon, offset, midnight + 12 * 3600), units));
                temp.put("min", temperature(base - 5, units));
                temp.put("max", temperature(base + 5, units));
                day.put("temp", temp);
                day.put("sunrise", midnight + 6 * 3600);
                day.put("sunset", midnight + 18 * 3600);
                daily.add(day);
            }
            json.put("daily", daily);
        }
        reply(exchange, 200, new Gson().toJson(json));
    }

    /** Local midnight, in UTC seconds, of the day t falls on at this offset. */
    static long midnight(long t, int offset) {
        return Math.floorDiv(t + offset, 86400L) * 86400L - offset;
    }

    /** Mean temperature of a local day in °C: 27 at the equator, 0.4 less per degree of latitude. */
    static double base(double lat, double lon, long day) {
        return 27 - 0.4 * Math.abs(lat) + 3 * Math.sin(day * 0.7 + lon * 0.1);
    }

    static double celsius(double lat, double lon, int offset, long t) {
        double hour = Math.floorMod(t + offset, 86400L) / 3600.0;
        return base(lat, lon, Math.floorDiv(t + offset, 86400L)) + 5 * Math.sin(2 * Math.PI * (hour - 9) / 24);
    }

    /** standard is kelvin, metric °C, imperial °F. */
    static double temperature(double celsius, String units) {
        double value = units.equals("metric") ? celsius : units.equals("imperial") ? celsius * 9 / 5 + 32 : celsius + 273.15;
        return Math.round(value * 100) / 100.0;
    }

    /** The reading at time t: temperature, humidity, wind (m/s, mph for imperial) and condition. */
    static Map<String, Object> reading(double lat, double lon, int offset, long t, String units) {
        long hour = Math.floorDiv(t + offset, 3600L);
        int pick = Math.floorMod((int) Math.floor(lat) * 31 + (int) Math.floor(lon) * 17 + (int) (hour / 6), CODES.length);
        long local = Math.floorMod(t + offset, 86400L);
        boolean day = local >= 6 * 3600 && local < 18 * 3600;
        double wind = 1 + Math.floorMod((int) Math.floor(Math.abs(lat) + Math.abs(lon)) + (int) (hour % 5), 7);
        Map<String, Object> condition = new LinkedHashMap<>();
        condition.put("id", CODES[pick]);
        condition.put("main", main(CODES[pick]));
        condition.put("description", DESCRIPTIONS[pick]);
        condition.put("icon", ICONS[pick] + (day ? "d" : "n"));
        Map<String, Object> reading = new LinkedHashMap<>();
        reading.put("dt", t);
        reading.put("temp", temperature(celsius(lat, lon, offset, t), units));
        reading.put("humidity", 45 + Math.floorMod(pick * 7 + (int) (hour % 24), 50));
        reading.put("wind_speed", Math.round((units.equals("imperial") ? wind * 2.2369363 : wind) * 100) / 100.0);
        reading.put("uvi", day ? Math.round(8 * Math.sin(Math.PI * (local - 6 * 3600) / 43200.0) * 100) / 100.0 : 0);
        reading.put("clouds", CODES[pick] == 800 ? 0 : 20 + pick * 7);
        reading.put("pop", CODES[pick] < 700 ? 0.2 + pick / 20.0 : 0);
        reading.put("weather", List.of(condition));
        return reading;
    }

    static String main(int code) {
        switch (code / 100) {
            case 2: return "Thunderstorm";
            case 3: return "Drizzle";
            case 5: return "Rain";
            case 6: return "Snow";
            case 7: return "Mist";
            default: return code == 800 ? "Clear" : "Clouds";
        }
    }

    /**
     * /s/<key>/style_weather_new.json lists STYLES, each with a thumb and a zip link on the same
     * address; /s/<key>/<style>.zip is that pack; /s/<key>/<style>/thumb.png its thumbnail.
     */
    static void styles(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String folder = path.substring(0, path.lastIndexOf('/') + 1);
        String file = path.substring(folder.length());
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        if (file.equals("style_weather_new.json")) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < STYLES.length; i++) {
                Map<String, Object> style = new LinkedHashMap<>();
                style.put("name", STYLES[i]);
                style.put("price", i == STYLES.length - 1 ? 1 : 0);
                style.put("thumb", host + folder + STYLES[i] + "/thumb.png?dl=0");
                style.put("link", host + folder + STYLES[i] + ".zip?dl=0");
                list.add(style);
            }
            reply(exchange, 200, new Gson().toJson(list));
        } else if (file.endsWith(".zip") && Arrays.asList(STYLES).contains(file.substring(0, file.length() - 4))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (String name : PACK_FILES) {
                    zip.putNextEntry(new ZipEntry(name + ".png"));
                    zip.write(png(file + name));
                }
            }
            send(exchange, 200, "application/zip", bytes.toByteArray());
        } else if (file.equals("thumb.png")) {
            send(exchange, 200, "image/png", png(folder));
        } else {
            reply(exchange, 404, "{\"error\":\"not found\"}");
        }
    }

    /** A 32x32 PNG of one colour taken from seed. */
    static byte[] png(String seed) throws IOException {
        int colour = seed.hashCode() | 0xff000000;
        byte[] raw = new byte[32 * (1 + 32 * 4)];
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                int at = y * (1 + 32 * 4) + 1 + x * 4;
                raw[at] = (byte) (colour >> 16);
                raw[at + 1] = (byte) (colour >> 8);
                raw[at + 2] = (byte) colour;
                raw[at + 3] = (byte) 0xff;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[raw.length + 64];
        byte[] idat = Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(32).putInt(32).put((byte) 8).put((byte) 6).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static void reply(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
