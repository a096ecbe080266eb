/*
 * Stands in for the driver app's REST backend: the API host that config/EnvManager gives Retrofit,
 * the web-view pages, the log intake (logging/transport/HttpTransport) and the analytics intake (Segment's
 * batches, which utility/tracking/SegmentTracker sends here when the backend is set). It is a small working
 * replacement, not the real service: drivers, cars, places, stations, surge zones and a few other
 * vehicles are loaded from stubserver/drivers.json; tokens, driver states, rides, notifications,
 * earnings, mails and received logs are kept in memory, and every answer is computed from that
 * state and the request. It listens on loopback only.
 *
 * Start (standalone, from the project root):
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.6/gson-2.8.6.jar:stubs/server/src/main/resources \
 *        stubs/server/src/main/java/com/melvania/stubserver/BackendServer.java
 *   or: mvn -q exec:exec@backend-server
 *   Port: -Dmelvania.backend.port=8089 (0 = any free port). Data file: -Dmelvania.backend.data=<path>.
 * In-process (tests): BackendServer server = BackendServer.start(0);
 *   System.setProperty("melvania.backend", server.getBaseUrl()); ... server.stop();
 *
 * The app reads dates with app.time.DateTypeAdapter; dates are written here as ISO 8601 UTC with
 * milliseconds, e.g. 2024-05-01T08:30:00.000Z. Errors are {"code","message","status"[,"data"]}.
 */
package com.melvania.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class BackendServer {

    public static final String PORT_PROPERTY = "melvania.backend.port";
    public static final String DATA_PROPERTY = "melvania.backend.data";
    public static final int DEFAULT_PORT = 8089;
    static final String DATA_RESOURCE = "/stubserver/drivers.json";
    static final String DATA_FILE = "stubs/server/src/main/resources/stubserver/drivers.json";

    private final HttpServer http;
    private final ExecutorService executor;

    private BackendServer(HttpServer http, ExecutorService executor) {
        this.http = http;
        this.executor = executor;
    }

    /** Starts on loopback with the bundled data file; port 0 picks any free port. */
    public static BackendServer start(int port) throws IOException {
        return start(port, loadData());
    }

    /** Starts on loopback with the given data (same shape as drivers.json). */
    public static BackendServer start(int port, JsonObject data) throws IOException {
        final Backend backend = new Backend(data);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", exchange -> serve(backend, exchange));
        http.start();
        return new BackendServer(http, executor);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for the app's melvania.backend property, e.g. http://127.0.0.1:8089/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty(PORT_PROPERTY, String.valueOf(DEFAULT_PORT)));
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening on " + server.getBaseUrl()
                + "  (app: -Dmelvania.backend=" + server.getBaseUrl() + ")");
    }

    static JsonObject loadData() throws IOException {
        String path = System.getProperty(DATA_PROPERTY);
        InputStream in;
        if (path != null && !path.isEmpty()) {
            in = new FileInputStream(path);
        } else {
            in = BackendServer.class.getResourceAsStream(DATA_RESOURCE);
            if (in == null && new File(DATA_FILE).isFile()) in = new FileInputStream(DATA_FILE);
            if (in == null) throw new IOException("data file not found: " + DATA_RESOURCE + " or " + DATA_FILE);
        }
        try {
            return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            in.close();
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static void serve(Backend backend, HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = Req.from(ex);
            synchronized (backend) {
                reply = backend.dispatch(req);
            }
        } catch (ApiError e) {
            reply = e.reply();
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            reply = new ApiError(400, "MISSING_PARAMETER", "missing parameter").reply();
        } catch (RuntimeException e) {
            reply = new ApiError(500, "UNKNOWN_ERROR", String.valueOf(e)).reply();
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body);
            }
        }
        ex.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static final class Req {
        String method, path, body, authorization, base, appVersion, appPlatform;
        Map<String, String> query = new LinkedHashMap<>();

        static Req from(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.path = ex.getRequestURI().getPath();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    r.query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                }
            }
            InputStream in = ex.getRequestBody();
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
            r.body = new String(readAll(in), StandardCharsets.UTF_8);
            r.authorization = ex.getRequestHeaders().getFirst("Authorization");
            r.appVersion = ex.getRequestHeaders().getFirst("app_version");
            r.appPlatform = ex.getRequestHeaders().getFirst("app_platform");
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            return r;
        }

        JsonObject json() {
            if (body.trim().isEmpty()) return new JsonObject();
            JsonElement e = JsonParser.parseString(body);
            if (!e.isJsonObject()) throw new ApiError(400, "MISSING_PARAMETER", "missing parameter");
            return e.getAsJsonObject();
        }

        String q(String name) {
            String v = query.get(name);
            if (v == null || v.trim().isEmpty()) throw new ApiError(400, "MISSING_PARAMETER", "missing parameter");
            return v;
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement e) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(JsonElement e) {
            return json(200, e);
        }

        /** Calls the app types as Single<Unit> or Completable: only the status matters. */
        static Reply ok() {
            return json(new JsonObject());
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The error body the app parses as ApiErrorDto: code, message, status and optional data. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;
        final JsonObject data;

        ApiError(int status, String code, String message) {
            this(status, code, message, null);
        }

        ApiError(int status, String code, String message, JsonObject data) {
            super(message);
            this.status = status;
            this.code = code;
            this.data = data;
        }

        Reply reply() {
            return Reply.json(status, obj("code", code, "message", getMessage(), "status", status, "data", data));
        }
    }

    // ---------------------------------------------------------------- JSON and geo helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) return;
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v.toString());
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(i instanceof JsonElement ? (JsonElement) i : new JsonPrimitive(String.valueOf(i)));
        return a;
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String str(JsonObject o, String k, String def) {
        return has(o, k) ? o.get(k).getAsString() : def;
    }

    static double num(JsonObject o, String k, double def) {
        return has(o, k) ? o.get(k).getAsDouble() : def;
    }

    static boolean bool(JsonObject o, String k, boolean def) {
        return has(o, k) ? o.get(k).getAsBoolean() : def;
    }

    static JsonObject child(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (has(o, k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (has(o, k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsString());
        return l;
    }

    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** Great-circle distance in metres. */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Encoded polyline (precision 1e5) through the given lat,lng pairs. */
    static String polyline(double... latLng) {
        StringBuilder sb = new StringBuilder();
        long prevLat = 0, prevLng = 0;
        for (int i = 0; i + 1 < latLng.length; i += 2) {
            long lat = Math.round(latLng[i] * 1e5), lng = Math.round(latLng[i + 1] * 1e5);
            encode(lat - prevLat, sb);
            encode(lng - prevLng, sb);
            prevLat = lat;
            prevLng = lng;
        }
        return sb.toString();
    }

    private static void encode(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Compares dotted versions numerically: 1.62.1 > 1.9.0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    // ---------------------------------------------------------------- the model

    static final class Loc {
        double lat, lng;
        String street = "", postcode = "", city = "", country = "";

        JsonObject stateLocation() {
            return obj("address", obj("city", city, "postcode", postcode, "street", street),
                    "coordinates", obj("latitude", lat, "longitude", lng));
        }

        JsonObject statisticsAddress() {
            return obj("coordinates", obj("latitude", lat, "longitude", lng),
                    "postcode", postcode, "city", city, "street", street);
        }

        String label() {
            return street + ", " + postcode + " " + city;
        }
    }

    static String describe(Place p) {
        return p.name.equals(p.loc.street) ? p.loc.label() : p.name + ", " + p.loc.label();
    }

    static final class Place {
        String id, name, type, parent, airportCode, terminal;
        List<String> tags;
        boolean serviceAvailable;
        Loc loc;
    }

    static final class Car {
        String id, brand, model, plate, carType;
        int capacity;
    }

    static final class Note {
        String id, type, text, picture;
    }

    static final class Token {
        String value, driverId;
        long expiresAt;
    }

    static final class Ride {
        String id, driverId, state;
        Loc from, to;
        String riderFirst, riderLast, riderPhone, carType, instructions, flight, airportCode, terminal;
        boolean cash, airport, destinationMode, cardAuthorized = true;
        long requestedAt, offeredAt, acceptedAt, atStart, pickedUpAt, endedAt, bookingAt;
        int bookingSpan;
        double surge = 1, fixedKm = -1, traveledKm, tip, riderDiscount;
        Double lastLat, lastLng;
        double estimate, finalPrice = -1, meetupDistance;
        JsonArray estimateLines, finalLines;
        int meetupDuration;
        String polyline, cancelReason;
        double cancelFee;
        Boolean paidInCash;

        double price() {
            return finalPrice >= 0 ? finalPrice : estimate;
        }
    }

    static final class Driver {
        String id, driverNumber, email, password, firstname, lastname, phone, application, currentCar;
        double rating, commission;
        boolean disabled, passwordChangeMandatory, variableAllowed, inBackground;
        List<String> carIds = new ArrayList<>();
        JsonObject appConfig, deviceInfo;
        String state = "offline";
        long stateChangedAt, sessionStart;
        Double lat, lng;
        String currentRideId, nextRideId, previousRideId;
        List<Note> notes = new ArrayList<>();
        int offersReceived, offersAccepted;
        List<String> history = new ArrayList<>();
        int destMaxUses, destRemaining;
        boolean destCancelUsesLife;
        String destPlaceId;
        String migrationStatus, migrationPhase, migrationEmail;
        Long referredUntil;
        List<JsonObject> invites = new ArrayList<>();
    }

    // ---------------------------------------------------------------- the backend itself

    static final class Backend {
        final JsonObject settings, pricing;
        final String currency;
        final Map<String, Driver> drivers = new LinkedHashMap<>();
        final Map<String, Car> cars = new LinkedHashMap<>();
        final Map<String, Place> places = new LinkedHashMap<>();
        final List<JsonObject> stations, surgeZones, fleet;
        final Map<String, Token> tokens = new LinkedHashMap<>();
        final Map<String, Ride> rides = new LinkedHashMap<>();
        final List<JsonObject> mails = new ArrayList<>();
        final List<JsonElement> logs = new ArrayList<>();
        final List<JsonElement> analytics = new ArrayList<>();
        final SecureRandom random = new SecureRandom();
        long clockOffset;
        int seq = 1000;

        Backend(JsonObject data) {
            settings = child(data, "settings") != null ? child(data, "settings") : new JsonObject();
            pricing = child(settings, "pricing") != null ? child(settings, "pricing") : new JsonObject();
            currency = str(settings, "currency", "EUR");
            stations = list(data, "stations");
            surgeZones = list(data, "surge_zones");
            fleet = list(data, "fleet");
            for (JsonObject c : list(data, "cars")) {
                Car car = new Car();
                car.id = str(c, "id", null);
                car.brand = str(c, "brand", "");
                car.model = str(c, "model", "");
                car.plate = str(c, "plate", "");
                car.capacity = (int) num(c, "capacity", 4);
                car.carType = str(c, "car_type", "standard");
                cars.put(car.id, car);
            }
            for (JsonObject p : list(data, "places")) {
                Place pl = new Place();
                pl.id = str(p, "id", null);
                pl.name = str(p, "name", "");
                pl.type = str(p, "type", "address");
                pl.parent = str(p, "parent", null);
                pl.airportCode = str(p, "airport_code", null);
                pl.terminal = str(p, "terminal", null);
                pl.tags = strings(p, "tags");
                pl.serviceAvailable = bool(p, "service_available", true);
                pl.loc = loc(p);
                places.put(pl.id, pl);
            }
            for (JsonObject o : list(data, "drivers")) {
                Driver d = new Driver();
                d.id = str(o, "id", null);
                d.driverNumber = str(o, "driver_id", null);
                d.email = str(o, "email", "");
                d.password = str(o, "password", "");
                d.firstname = str(o, "firstname", "");
                d.lastname = str(o, "lastname", "");
                d.phone = str(o, "phone", "");
                d.rating = num(o, "rating", 5);
                d.commission = num(o, "commission", 0);
                d.application = str(o, "application", "complete");
                d.disabled = bool(o, "disabled", false);
                d.passwordChangeMandatory = bool(o, "password_change_mandatory", false);
                d.variableAllowed = bool(o, "variable_rides_allowed", true);
                d.carIds.addAll(strings(o, "cars"));
                d.currentCar = str(o, "current_car", null);
                d.appConfig = child(o, "app_config") != null ? child(o, "app_config") : new JsonObject();
                JsonObject pos = child(o, "position");
                if (pos != null) {
                    d.lat = num(pos, "lat", 0);
                    d.lng = num(pos, "lng", 0);
                }
                JsonObject offers = child(o, "offers");
                d.offersReceived = (int) num(offers, "received", 0);
                d.offersAccepted = (int) num(offers, "accepted", 0);
                JsonObject dest = child(o, "destination_mode");
                d.destMaxUses = (int) num(dest, "max_uses", 0);
                d.destRemaining = (int) num(dest, "remaining_uses", d.destMaxUses);
                d.destCancelUsesLife = bool(dest, "cancel_uses_life", false);
                JsonObject mig = child(o, "migration");
                d.migrationStatus = str(mig, "status", null);
                d.migrationPhase = str(mig, "phase", null);
                JsonObject ref = child(o, "referral");
                if (has(ref, "referred_until_days")) d.referredUntil = now() + (long) (num(ref, "referred_until_days", 0) * 86400000L);
                for (JsonObject n : list(o, "notifications")) addNote(d, str(n, "type", "back_office"), str(n, "text", null), str(n, "picture", null));
                drivers.put(d.id, d);
                for (JsonObject h : list(o, "history")) seedRide(d, h);
            }
        }

        Loc loc(JsonObject p) {
            Loc l = new Loc();
            l.lat = num(p, "lat", 0);
            l.lng = num(p, "lng", 0);
            l.street = str(p, "street", "");
            l.postcode = str(p, "postcode", "");
            l.city = str(p, "city", "");
            l.country = str(p, "country", "");
            return l;
        }

        long now() {
            return System.currentTimeMillis() + clockOffset;
        }

        String newId(String prefix) {
            return prefix + (++seq);
        }

        String newSecret() {
            byte[] b = new byte[24];
            random.nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(String.format("%02x", x & 0xff));
            return sb.toString();
        }

        void setState(Driver d, String state) {
            if (!state.equals(d.state)) d.stateChangedAt = now();
            d.state = state;
        }

        Note addNote(Driver d, String type, String text, String picture) {
            Note n = new Note();
            n.id = newId("n-");
            n.type = type;
            n.text = text;
            n.picture = picture;
            d.notes.add(n);
            return n;
        }

        Ride ride(String id) {
            return id == null ? null : rides.get(id);
        }

        // ------------------------------------------------------------ routing

        Reply dispatch(Req r) {
            tick();
            Matcher m;
            if (on(r, "POST", "/api/login")) return login(r);
            if (on(r, "GET", "/api/version")) return version(r);
            if (on(r, "POST", "/drivers_forgot_password")) return forgotPassword(r);
            if (on(r, "GET", "/api/driver/refresh_token")) return refreshToken(r);
            if (on(r, "POST", "/mobile/v1/logs")) return receiveLogs(r);
            if (on(r, "POST", "/v1/import")) return receiveAnalytics(r);
            if ("GET".equals(r.method) && (r.path.equals("/web") || r.path.startsWith("/web/"))) return webPage(r);
            if ((m = match(r, "GET", "/static/(avatar|car)/([^/]+)\\.png")) != null) return png(m.group(2));
            if (r.path.startsWith("/control/")) return control(r);

            if (on(r, "GET", "/api/driver")) return Reply.json(profile(auth(r), r.base));
            if ((m = match(r, "POST", "/drivers/([^/]+)/logout")) != null) return logout(own(auth(r), m.group(1)));
            if ((m = match(r, "PUT", "/drivers/([^/]+)/set_car")) != null) return setCar(own(auth(r), m.group(1)), r);
            if ((m = match(r, "POST", "/drivers/([^/]+)/update_password")) != null) return updatePassword(own(auth(r), m.group(1)), r);
            if ((m = match(r, "POST", "/drivers/([^/]+)/set_available")) != null) return setAvailable(own(auth(r), m.group(1)), r);
            if (on(r, "POST", "/drivers/current_order_form")) return orderForm(auth(r));
            if ((m = match(r, "POST", "/drivers/([^/]+)/ack_notification")) != null) return ack(auth(r), m.group(1));
            if (on(r, "POST", "/api/states")) return heartbeat(auth(r), r);
            if (on(r, "GET", "/drivers/positions")) return positions(auth(r));
            if (on(r, "GET", "/api/geo/stations")) return stations(auth(r), r);
            if (on(r, "GET", "/api/surge")) return surge(auth(r), r);
            if (on(r, "GET", "/api/zone/destination_allowed")) return destinationAllowed(auth(r));
            if (on(r, "POST", "/api/driver/destination")) return setDestination(auth(r), r);
            if (on(r, "DELETE", "/api/driver/destination")) return deleteDestination(auth(r));
            if (on(r, "GET", "/api/geo/autocomplete")) return autocomplete(auth(r), r);
            if ((m = match(r, "GET", "/api/geo/places/([^/]+)")) != null) return placeDetail(auth(r), m.group(1), r.base);
            if ((m = match(r, "POST", "/rides/([^/]+)/(accept|refuse|at_start|pickup|cancel)")) != null) return rideAction(auth(r), m.group(1), m.group(2), r);
            if ((m = match(r, "POST", "/api/rides/([^/]+)/(end|cash/confirm|switch_to_variable)")) != null) return rideAction(auth(r), m.group(1), m.group(2), r);
            if (on(r, "GET", "/api/driver/earnings")) return Reply.json(earnings(auth(r)));
            if (on(r, "POST", "/api/migrations/drivers")) return migrate(auth(r), r);
            if (on(r, "POST", "/driver_invite")) return invite(auth(r), r);
            if (on(r, "POST", "/driver_invite_stats")) return inviteStats(auth(r));
            throw new ApiError(404, "NOT_FOUND", "no route for " + r.method + " " + r.path);
        }

        static boolean on(Req r, String method, String path) {
            return method.equals(r.method) && (path.equals(r.path) || (path + "/").equals(r.path));
        }

        static Matcher match(Req r, String method, String regex) {
            if (!method.equals(r.method)) return null;
            Matcher m = Pattern.compile(regex + "/?").matcher(r.path);
            return m.matches() ? m : null;
        }

        /** Offers whose timer ran out expire; the driver goes unavailable (or stays in the ride). */
        void tick() {
            long timer = (long) num(settings, "offer_timer_seconds", 15) * 1000L;
            for (Driver d : drivers.values()) {
                Ride next = ride(d.nextRideId);
                if (next != null && "offer".equals(next.state) && now() > next.offeredAt + timer) {
                    next.state = "expired";
                    d.nextRideId = null;
                    // The app tells the driver of an offer that left this way from the previous ride.
                    d.previousRideId = next.id;
                    if ("offer".equals(d.state)) setState(d, "unavailable");
                    else if ("ride_with_offer".equals(d.state)) setState(d, "ride");
                }
            }
        }

        // ------------------------------------------------------------ tokens

        Driver auth(Req r) {
            String h = r.authorization;
            Token t = h != null && h.startsWith("Bearer ") ? tokens.get(h.substring(7).trim()) : null;
            if (t == null) throw new ApiError(401, "UNAUTHORIZED", "Unauthorized");
            if (now() > t.expiresAt) throw new ApiError(401, "BAD_CREDENTIALS", "token expired");
            return drivers.get(t.driverId);
        }

        /** The path names the driver by id, or by driver number (the migration screens switch availability by it). */
        static Driver own(Driver d, String pathId) {
            if (!d.id.equals(pathId) && !pathId.equals(d.driverNumber)) throw new ApiError(403, "FORBIDDEN", "not this driver");
            return d;
        }

        String issueToken(Driver d) {
            Token t = new Token();
            t.value = newSecret();
            t.driverId = d.id;
            t.expiresAt = now() + (long) num(settings, "token_ttl_seconds", 3600) * 1000L;
            tokens.put(t.value, t);
            return t.value;
        }

        Reply login(Req r) {
            JsonObject b = r.json();
            String email = str(b, "email", ""), password = str(b, "password", "");
            if (email.isEmpty() || password.isEmpty()) throw new ApiError(400, "MISSING_PARAMETER", "missing parameter");
            Driver d = byEmail(email);
            // 403, not 401: a 401 would make the app's authenticator try a token refresh.
            if (d == null || !d.password.equals(password)) throw new ApiError(403, "BAD_CREDENTIALS", "bad credentials");
            if (d.disabled) throw new ApiError(403, "ACCOUNT_DISABLED", "disabled");
            if ("incomplete".equals(d.application)) throw new ApiError(403, "INCOMPLETE_APPLICATION", "application incomplete");
            if ("owner_incomplete".equals(d.application)) {
                throw new ApiError(403, "INCOMPLETE_OWNER_APPLICATION", "owner application incomplete",
                        obj("url", r.base + "web/owner_application/" + d.id));
            }
            d.deviceInfo = child(b, "device_info");
            d.sessionStart = now();
            if ("offline".equals(d.state)) setState(d, "unavailable");
            return Reply.json(obj("token", issueToken(d)));
        }

        /** A known token, even expired, is exchanged for a new one within the refresh window. */
        Reply refreshToken(Req r) {
            String h = r.authorization;
            Token t = h != null && h.startsWith("Bearer ") ? tokens.get(h.substring(7).trim()) : null;
            long window = (long) num(settings, "refresh_window_seconds", 7 * 86400) * 1000L;
            if (t == null || now() > t.expiresAt + window) throw new ApiError(401, "UNAUTHORIZED", "Unauthorized");
            tokens.remove(t.value);
            return Reply.json(obj("token", issueToken(drivers.get(t.driverId))));
        }

        Driver byEmail(String email) {
            for (Driver d : drivers.values()) if (d.email.equalsIgnoreCase(email.trim())) return d;
            return null;
        }

        Driver byRef(String ref) {
            if (ref == null) return null;
            Driver d = drivers.get(ref);
            return d != null ? d : byEmail(ref);
        }

        Reply logout(Driver d) {
            if (d.currentRideId != null) throw new ApiError(409, "RIDE_IN_PROGRESS", "ride in progress");
            Ride next = ride(d.nextRideId);
            if (next != null && "offer".equals(next.state)) next.state = "expired";
            d.nextRideId = null;
            // Tokens are JWTs, not revoked here: the app drops its own and reads OFFLINE from its next heartbeat.
            setState(d, "offline");
            return Reply.ok();
        }

        // ------------------------------------------------------------ profile, car, password

        JsonObject carJson(Car c, String base) {
            return obj("_id", c.id, "model", c.model, "brand", c.brand, "plate", c.plate, "capacity", c.capacity,
                    "thumbnail", base + "static/car/" + c.id + ".png", "car_type", c.carType);
        }

        JsonObject profile(Driver d, String base) {
            JsonArray carList = new JsonArray();
            for (String id : d.carIds) if (cars.containsKey(id)) carList.add(carJson(cars.get(id), base));
            JsonObject config = d.appConfig.deepCopy();
            String[][] urls = {{"deal_url", "web/deal?driver_id={driver_id}"}, {"faq_url", "web/faq"},
                    {"freenow_terms_and_conditions_url", "web/migration/terms"},
                    {"freenow_private_policies_url", "web/migration/privacy"},
                    {"freenow_landing_url", "web/migration/landing"}};
            for (String[] u : urls) if (!config.has(u[0])) config.addProperty(u[0], base + u[1]);
            return obj("id", d.id, "driver_id", d.driverNumber, "firstname", d.firstname, "lastname", d.lastname,
                    "email", d.email, "rating", d.rating, "thumbnail", base + "static/avatar/" + d.id + ".png",
                    "phone", d.phone, "car", d.currentCar != null && cars.containsKey(d.currentCar) ? carJson(cars.get(d.currentCar), base) : null,
                    "password_change_mandatory", d.passwordChangeMandatory, "cars", carList, "app_config", config);
        }

        Reply setCar(Driver d, Req r) {
            String carId = str(r.json(), "car", "");
            if (!d.carIds.contains(carId) || !cars.containsKey(carId)) throw new ApiError(404, "NO_SUCH_CAR", "no such car");
            // The app selects a one-car driver's car at every log-in, also when it logs in again during a ride.
            if (carId.equals(d.currentCar)) return Reply.ok();
            if (d.currentRideId != null) throw new ApiError(409, "RIDE_IN_PROGRESS", "ride in progress");
            for (Driver o : drivers.values()) {
                if (o != d && carId.equals(o.currentCar) && !"offline".equals(o.state)) {
                    throw new ApiError(409, "CAR_ALREADY_TAKEN", "car already taken");
                }
            }
            d.currentCar = carId;
            return Reply.ok();
        }

        Reply forgotPassword(Req r) {
            Driver d = byEmail(r.q("email"));
            if (d == null) return Reply.ok(); // nothing is told about unknown addresses
            if (d.disabled) throw new ApiError(403, "DISABLED", "disabled");
            d.password = "tmp-" + (100000 + random.nextInt(900000));
            d.passwordChangeMandatory = true;
            mails.add(obj("to", d.email, "subject", "Your temporary password", "body", "Temporary password: " + d.password, "date", iso(now())));
            return Reply.ok();
        }

        Reply updatePassword(Driver d, Req r) {
            JsonObject b = r.json();
            String old = str(b, "old_password", null), neu = str(b, "password", null);
            if (old == null || neu == null) throw new ApiError(400, "MISSING_PARAMETER", "missing parameter");
            if (!d.password.equals(old)) throw new ApiError(403, "OLD_PASSWORD_DOES_NOT_MATCH", "old password does not match");
            if (neu.length() < 6) throw new ApiError(400, "INVALID_PASSWORD", "password too short");
            d.password = neu;
            d.passwordChangeMandatory = false;
            return Reply.ok();
        }

        // ------------------------------------------------------------ availability and heartbeat

        Reply setAvailable(Driver d, Req r) {
            JsonObject b = r.json();
            if (!has(b, "available")) throw new ApiError(400, "MISSING_PARAMETER", "missing parameter");
            boolean available = bool(b, "available", false);
            // Outside a ride the app refuses an offer by going unavailable: the offer is refused with it.
            if (!available && "offer".equals(d.state)) {
                rides.get(d.nextRideId).state = "refused";
                d.nextRideId = null;
            } else if (!"available".equals(d.state) && !"unavailable".equals(d.state)) throw new ApiError(409, "INVALID_STATE", "driver is " + d.state);
            if (available && d.currentCar == null) throw new ApiError(409, "NO_CAR_SELECTED", "no car selected");
            setState(d, available ? "available" : "unavailable");
            return Reply.json(new JsonPrimitive(available));
        }

        Reply heartbeat(Driver d, Req r) {
            JsonObject b = r.json();
            JsonObject coordinate = child(child(b, "gps_data"), "coordinate");
            if (coordinate != null) moveTo(d, num(coordinate, "latitude", 0), num(coordinate, "longitude", 0));
            JsonObject app = child(b, "app_state");
            if (app != null) d.inBackground = bool(app, "in_background", false);
            return Reply.json(richState(d));
        }

        void moveTo(Driver d, double lat, double lng) {
            d.lat = lat;
            d.lng = lng;
            Ride cur = ride(d.currentRideId);
            if (cur != null && "ride".equals(cur.state)) {
                if (cur.lastLat != null) cur.traveledKm += meters(cur.lastLat, cur.lastLng, lat, lng) / 1000.0;
                cur.lastLat = lat;
                cur.lastLng = lng;
            }
            if ("available".equals(d.state) || "unavailable".equals(d.state)) checkDestinationReached(d, lat, lng);
        }

        JsonObject richState(Driver d) {
            JsonObject o = obj("state", d.state, "time", obj("server", iso(now()), "last_update", iso(d.stateChangedAt)));
            JsonObject rideObj = obj("previous", rideJson(ride(d.previousRideId), d), "current", rideJson(ride(d.currentRideId), d),
                    "next", rideJson(ride(d.nextRideId), d));
            if (rideObj.size() > 0) o.add("ride", rideObj);
            JsonArray notes = new JsonArray();
            for (Note n : d.notes) notes.add(obj("id", n.id, "picture", n.picture, "text", n.text, "type", n.type));
            o.add("deprecated", obj("notifications", notes));
            if (d.destMaxUses > 0) o.add("destination_mode", destinationJson(d));
            if (d.offersReceived > 0) o.add("profile", obj("ride_acceptance_rate", (float) d.offersAccepted / d.offersReceived));
            if (d.migrationStatus != null) o.add("migration", obj("status", d.migrationStatus, "phase", d.migrationPhase));
            return o;
        }

        JsonObject priceTag(double amount) {
            return obj("amount", round2(amount), "currency", currency);
        }

        JsonArray badges(Driver d, Ride rd) {
            JsonArray a = new JsonArray();
            a.add(obj("key", "commission", "value", String.valueOf(d.commission)));
            a.add(obj("key", "payment", "value", rd.cash ? "cash" : "card"));
            return a;
        }

        /** The app shows start_price as the first bill line (the base fare), then the explanation lines: together the price. */
        JsonObject priceJson(Ride rd, Driver d) {
            JsonArray lines = rd.finalLines != null ? rd.finalLines : rd.estimateLines;
            double explained = 0;
            if (lines != null) for (JsonElement l : lines) explained += num(l.getAsJsonObject(), "value", 0);
            return obj("badges", badges(d, rd), "start_price", round2(rd.price() - explained), "currency", currency,
                    "price", round2(rd.price()), "rider_discount", rd.riderDiscount > 0 ? round2(rd.riderDiscount) : null,
                    "explanation", lines);
        }

        static String productName(String type) {
            return type.isEmpty() ? type : Character.toUpperCase(type.charAt(0)) + type.substring(1);
        }

        JsonObject rideJson(Ride rd, Driver d) {
            if (rd == null) return null;
            boolean booking = rd.bookingAt > 0;
            double surge = rd.surge;
            JsonObject context = obj(
                    "type", obj("airport", rd.airport, "booking", booking),
                    "surge", surge > 1 ? obj("dynamic_surge_factor", surge, "dynamic_surge_text", "x" + surge) : null,
                    "offer_timer", (long) num(settings, "offer_timer_seconds", 15),
                    "destination_mode_enable", rd.destinationMode,
                    "is_payment_cash", rd.cash,
                    "is_refuse_rider_enabled", bool(settings, "refuse_rider_enabled", true),
                    "meetup_metadata", obj("distance", (int) rd.meetupDistance, "duration", rd.meetupDuration, "overview_polyline", rd.polyline),
                    "effective_car_type", obj("type", rd.carType, "name", productName(rd.carType)));
            long eta = 0;
            if ("meetup".equals(rd.state) && d.lat != null) {
                eta = (long) (meters(d.lat, d.lng, rd.from.lat, rd.from.lng) / (num(settings, "meetup_speed_kmh", 30) / 3.6));
            }
            JsonObject airport = rd.airport ? obj("code", rd.airportCode, "terminal", rd.terminal, "flight", rd.flight) : null;
            JsonObject cancellation = rd.cancelReason != null ? obj("reason", rd.cancelReason, "fees", priceTag(rd.cancelFee)) : null;
            return obj("id", rd.id, "state", rd.state, "date", iso(booking ? rd.bookingAt : rd.requestedAt), "span", rd.bookingSpan,
                    "at_start", rd.atStart > 0 ? iso(rd.atStart) : null,
                    "cancellation_for_rider", bool(settings, "cancel_on_behalf_of_rider", true),
                    "cancellation", cancellation, "paid_in_cash", rd.paidInCash, "context", context,
                    "meetup", obj("eta", eta, "instructions", rd.instructions, "airport", airport),
                    "from", rd.from.stateLocation(), "to", rd.to != null ? rd.to.stateLocation() : null,
                    "rider", obj("firstname", rd.riderFirst, "lastname", rd.riderLast, "phone", rd.riderPhone),
                    "price", priceJson(rd, d),
                    "deprecated", obj("waiting_fees_per_minute", priceTag(num(pricing, "waiting_per_minute", 0)),
                            "driver_wait", rd.atStart > 0 ? round2(waitedMinutes(rd, rd.pickedUpAt > 0 ? rd.pickedUpAt : now())) : 0.0,
                            "free_wait", (long) num(pricing, "free_wait_minutes", 0), "max_wait", (long) num(pricing, "max_wait_minutes", 0)));
        }

        // ------------------------------------------------------------ pricing

        double surgeAt(double lat, double lng, String product) {
            double f = 1.0;
            for (JsonObject z : surgeZones) {
                List<String> products = strings(z, "products");
                if (!products.isEmpty() && !products.contains(product)) continue;
                if (meters(lat, lng, num(z, "lat", 0), num(z, "lng", 0)) <= num(z, "radius_m", 0)) f = Math.max(f, num(z, "factor", 1));
            }
            return f;
        }

        /** Minutes waited since arrival, counted from the booking window start when arriving early. */
        double waitedMinutes(Ride rd, long until) {
            long start = rd.atStart;
            if (rd.bookingAt > 0) start = Math.max(start, rd.bookingAt - rd.bookingSpan * 1000L);
            return Math.max(0, until - start) / 60000.0;
        }

        int chargedWaitMinutes(Ride rd, long until) {
            if (rd.atStart <= 0) return 0;
            int free = (int) num(pricing, "free_wait_minutes", 0), max = (int) num(pricing, "max_wait_minutes", 0);
            return Math.max(0, Math.min((int) Math.floor(waitedMinutes(rd, until)), max) - free);
        }

        /**
         * Total of base + distance (at least the minimum), surge, waiting; the lines tell all but the base fare.
         * Each part is rounded to the cent from the tariff, so the base fare and the lines add up to the total.
         */
        double bill(double km, double surge, int waitMinutes, JsonArray lines) {
            double base = round2(num(pricing, "base", 0)), distance = round2(num(pricing, "per_km", 0) * km);
            if (km > 0) lines.add(obj("name", String.format(Locale.ROOT, "Distance (%.1f km)", km), "value", distance));
            double sub = base + distance, minimum = num(pricing, "minimum", 0);
            if (sub < minimum) {
                double supplement = round2(minimum - sub);
                lines.add(obj("name", "Minimum fare supplement", "value", supplement));
                sub += supplement;
            }
            double total = sub;
            if (surge > 1) {
                double s = round2(sub * (surge - 1));
                lines.add(obj("name", "Surge x" + surge, "value", s));
                total += s;
            }
            if (waitMinutes > 0) {
                double w = round2(waitMinutes * num(pricing, "waiting_per_minute", 0));
                lines.add(obj("name", "Waiting (" + waitMinutes + " min)", "value", w));
                total += w;
            }
            return round2(total);
        }

        void seedRide(Driver d, JsonObject h) {
            Ride rd = new Ride();
            rd.id = newId("r-");
            rd.driverId = d.id;
            rd.from = placeLoc(str(h, "from", null));
            rd.to = placeLoc(str(h, "to", null));
            rd.cash = bool(h, "cash", false);
            rd.tip = num(h, "tip", 0);
            rd.carType = d.currentCar != null && cars.containsKey(d.currentCar) ? cars.get(d.currentCar).carType : "standard";
            rd.riderFirst = str(h, "rider_firstname", "Rider");
            rd.riderLast = str(h, "rider_lastname", "");
            rd.riderPhone = "";
            rd.endedAt = now() - (long) (num(h, "days_ago", 1) * 86400000L);
            rd.requestedAt = rd.pickedUpAt = rd.endedAt - 20 * 60000L;
            rd.fixedKm = meters(rd.from.lat, rd.from.lng, rd.to.lat, rd.to.lng) / 1000.0;
            rd.estimateLines = new JsonArray();
            rd.estimate = bill(rd.fixedKm, 1, 0, rd.estimateLines);
            rd.finalLines = rd.estimateLines;
            rd.finalPrice = rd.estimate;
            rd.paidInCash = rd.cash;
            rd.state = "completed";
            rides.put(rd.id, rd);
            d.history.add(rd.id);
        }

        Loc placeLoc(String placeId) {
            Place p = placeId == null ? null : places.get(placeId);
            if (p == null) throw new ApiError(400, "MISSING_PARAMETER", "unknown place " + placeId);
            return p.loc;
        }

        /** The address of the nearest known place within 300 m, else a bare position. */
        Loc locAt(double lat, double lng) {
            Loc l = new Loc();
            l.lat = lat;
            l.lng = lng;
            Place best = null;
            for (Place p : places.values()) {
                double dist = meters(lat, lng, p.loc.lat, p.loc.lng);
                if (dist <= 300 && (best == null || dist < meters(lat, lng, best.loc.lat, best.loc.lng))) best = p;
            }
            if (best != null) {
                l.street = best.loc.street;
                l.postcode = best.loc.postcode;
                l.city = best.loc.city;
                l.country = best.loc.country;
            }
            return l;
        }

        // ------------------------------------------------------------ the ride life-cycle

        Reply rideAction(Driver d, String rideId, String action, Req r) {
            Ride rd = rides.get(rideId);
            if (rd == null || !d.id.equals(rd.driverId)) throw new ApiError(404, "RIDE_NOT_FOUND", "no such ride");
            boolean isNext = rd.id.equals(d.nextRideId), isCurrent = rd.id.equals(d.currentRideId);
            switch (action) {
                case "accept":
                case "refuse": {
                    if (!isNext || !"offer".equals(rd.state)) throw new ApiError(409, "OFFER_NOT_AVAILABLE", "ride is " + rd.state);
                    // During a ride (or its cash payment) the offer stays the next ride.
                    boolean busy = d.currentRideId != null;
                    String stateAfter = "ride_with_offer".equals(d.state) ? "ride" : d.state;
                    if ("accept".equals(action)) {
                        d.offersAccepted++;
                        rd.state = "meetup";
                        rd.acceptedAt = now();
                        if (!busy) {
                            d.nextRideId = null;
                            d.currentRideId = rd.id;
                        }
                        setState(d, busy ? stateAfter : "meetup");
                    } else {
                        rd.state = "refused";
                        d.nextRideId = null;
                        setState(d, busy ? stateAfter : "unavailable");
                    }
                    return Reply.json(new JsonPrimitive(true));
                }
                case "at_start": {
                    requireCurrent(d, rd, isCurrent, "meetup");
                    double max = num(settings, "max_wait_start_distance_m", 250);
                    if (d.lat == null || meters(d.lat, d.lng, rd.from.lat, rd.from.lng) > max) {
                        throw new ApiError(403, "DRIVER_TOO_FAR_TO_WAIT", "Driver too far");
                    }
                    rd.state = "waiting";
                    rd.atStart = now();
                    setState(d, "waiting");
                    return Reply.ok();
                }
                case "pickup": {
                    requireCurrent(d, rd, isCurrent, "waiting");
                    rd.state = "ride";
                    rd.pickedUpAt = now();
                    rd.lastLat = d.lat != null ? d.lat : rd.from.lat;
                    rd.lastLng = d.lng != null ? d.lng : rd.from.lng;
                    setState(d, "ride");
                    return Reply.ok();
                }
                case "end":
                    return endRide(d, rd, isCurrent, r.json());
                case "cash/confirm": {
                    if (!isCurrent || !"payment".equals(d.state)) throw new ApiError(409, "INVALID_STATE", "no payment pending");
                    JsonObject b = r.json();
                    if (!has(b, "paid_in_cash")) throw new ApiError(400, "MISSING_PARAMETER", "missing parameter");
                    rd.paidInCash = bool(b, "paid_in_cash", false);
                    closeCurrent(d, rd);
                    return Reply.ok();
                }
                case "switch_to_variable": {
                    if (!isCurrent || !("meetup".equals(rd.state) || "waiting".equals(rd.state) || "ride".equals(rd.state))) {
                        throw new ApiError(409, "INVALID_STATE", "ride is " + rd.state);
                    }
                    if (rd.to == null) throw new ApiError(409, "ALREADY_IN_VARIABLE_RIDE", "already variable");
                    if (d.nextRideId != null) throw new ApiError(409, "SWITCH_VARIABLE_UNAVAILABLE_RIDE_IN_RIDE", "a next ride is planned");
                    if (!d.variableAllowed) throw new ApiError(403, "COMPANY_RESTRICTED", "company restricts variable rides");
                    if (!rd.cash && !rd.cardAuthorized) throw new ApiError(402, "PAYMENT_AUTHORIZATION_FAILED", "card refused");
                    rd.to = null;
                    rd.fixedKm = -1;
                    rd.estimateLines = new JsonArray();
                    rd.estimate = bill(rd.traveledKm, rd.surge, 0, rd.estimateLines);
                    return Reply.ok();
                }
                default:
                    return cancelByDriver(d, rd, isCurrent, str(r.json(), "reason", ""));
            }
        }

        void requireCurrent(Driver d, Ride rd, boolean isCurrent, String rideState) {
            if (!isCurrent || !rideState.equals(rd.state)) throw new ApiError(409, "INVALID_STATE", "ride is " + rd.state);
        }

        Reply endRide(Driver d, Ride rd, boolean isCurrent, JsonObject body) {
            requireCurrent(d, rd, isCurrent, "ride");
            JsonObject pos = child(body, "position");
            if (pos == null) throw new ApiError(400, "MISSING_PARAMETER", "missing parameter");
            if (now() - rd.pickedUpAt < (long) num(settings, "min_ride_seconds", 0) * 1000L) {
                throw new ApiError(403, "RIDE_END_TOO_SOON", "ride end too soon");
            }
            double lat = num(pos, "lat", 0), lng = num(pos, "lng", 0);
            moveTo(d, lat, lng);
            if (rd.to == null) rd.to = locAt(lat, lng);
            rd.finalLines = new JsonArray();
            rd.finalPrice = bill(rd.fixedKm >= 0 ? rd.fixedKm : rd.traveledKm, rd.surge, chargedWaitMinutes(rd, rd.pickedUpAt), rd.finalLines);
            rd.state = "completed";
            rd.endedAt = now();
            d.history.add(rd.id);
            if (rd.cash) setState(d, "payment");
            else closeCurrent(d, rd);
            return Reply.json(priceJson(rd, d));
        }

        /** The ride leaves the driver: it becomes previous, and an accepted or offered next ride moves up. */
        void closeCurrent(Driver d, Ride rd) {
            d.previousRideId = rd.id;
            d.currentRideId = null;
            Ride next = ride(d.nextRideId);
            if (next != null && "meetup".equals(next.state)) {
                d.currentRideId = next.id;
                d.nextRideId = null;
                setState(d, "meetup");
            } else if (next != null && "offer".equals(next.state)) {
                setState(d, "offer");
            } else {
                setState(d, "available");
            }
            if ("completed".equals(rd.state) && d.lat != null) checkDestinationReached(d, d.lat, d.lng);
        }

        /** Meet-up: "user" (client asked) or "other"; waiting: "noshow" once the wait is over, or "refuse". */
        Reply cancelByDriver(Driver d, Ride rd, boolean isCurrent, String reason) {
            if (!isCurrent || !("meetup".equals(rd.state) || "waiting".equals(rd.state))) {
                throw new ApiError(409, "INVALID_STATE", "ride is " + rd.state);
            }
            boolean booking = rd.bookingAt > 0;
            double fee = 0;
            if ("meetup".equals(rd.state)) {
                if (!"user".equals(reason) && !"other".equals(reason)) throw new ApiError(400, "CANCEL_REASON_NOT_ALLOWED", "reason not allowed at meet-up");
                if (booking && "user".equals(reason)) throw new ApiError(403, "NO_USER_CANCEL_FOR_BOOKINGS", "no user cancel for bookings");
            } else {
                if (!"noshow".equals(reason) && !"refuse".equals(reason)) throw new ApiError(400, "CANCEL_REASON_NOT_ALLOWED", "reason not allowed while waiting");
                if ("noshow".equals(reason)) {
                    if (booking && now() < rd.bookingAt) throw new ApiError(403, "CANCEL_BOOKING_BEFORE_DATE", "cannot cancel booking before date");
                    if (waitedMinutes(rd, now()) < num(pricing, "max_wait_minutes", 0)) throw new ApiError(403, "NOSHOW_TOO_EARLY", "waiting time not over");
                    fee = num(pricing, "no_show_fee", 0) + chargedWaitMinutes(rd, now()) * num(pricing, "waiting_per_minute", 0);
                }
            }
            rd.state = "canceled";
            rd.cancelReason = reason;
            rd.cancelFee = round2(fee);
            rd.endedAt = now();
            if (fee > 0) {
                rd.finalLines = new JsonArray();
                rd.finalLines.add(obj("name", "No-show fee", "value", rd.cancelFee));
                rd.finalPrice = rd.cancelFee;
                d.history.add(rd.id);
            }
            closeCurrent(d, rd);
            return Reply.ok();
        }

        /** Offers a new ride to the nearest eligible driver (available, or in a ride without a next one). */
        Reply requestRide(JsonObject b) {
            Driver wanted = byRef(str(b, "driver", null));
            if (has(b, "driver") && wanted == null) throw new ApiError(404, "DRIVER_NOT_FOUND", "no such driver");
            Loc from = requestLoc(b.get("from"), wanted);
            Loc to = has(b, "to") ? requestLoc(b.get("to"), wanted) : null;
            if (from == null) throw new ApiError(400, "MISSING_PARAMETER", "from is required");
            String product = str(b, "product", null);
            Driver best = null;
            for (Driver d : drivers.values()) {
                if (wanted != null && d != wanted) continue;
                boolean free = "available".equals(d.state) || ("ride".equals(d.state) && d.nextRideId == null);
                if (!free || d.currentCar == null || d.lat == null) continue;
                if (product != null && !product.equals(cars.get(d.currentCar).carType)) continue;
                Place home = d.destPlaceId != null ? places.get(d.destPlaceId) : null;
                if (home != null && (to == null || meters(to.lat, to.lng, home.loc.lat, home.loc.lng) >= meters(d.lat, d.lng, home.loc.lat, home.loc.lng))) continue;
                if (best == null || meters(d.lat, d.lng, from.lat, from.lng) < meters(best.lat, best.lng, from.lat, from.lng)) best = d;
            }
            if (best == null) throw new ApiError(409, "NO_DRIVER_AVAILABLE", "no driver available");
            Driver d = best;
            Ride rd = new Ride();
            rd.id = newId("r-");
            rd.driverId = d.id;
            rd.from = from;
            rd.to = to;
            JsonObject rider = child(b, "rider");
            rd.riderFirst = str(rider, "firstname", "Rider");
            rd.riderLast = str(rider, "lastname", rd.id);
            rd.riderPhone = str(rider, "phone", "");
            rd.cash = "cash".equals(str(b, "payment", "card"));
            rd.cardAuthorized = bool(b, "card_authorized", true);
            rd.tip = num(b, "tip", 0);
            rd.riderDiscount = num(b, "rider_discount", 0);
            rd.instructions = str(b, "instructions", null);
            rd.flight = str(b, "flight", null);
            Place pickupPlace = has(b, "from") && b.get("from").isJsonPrimitive() ? places.get(b.get("from").getAsString()) : null;
            rd.airport = pickupPlace != null && (pickupPlace.tags.contains("airport") || pickupPlace.tags.contains("terminal"));
            if (rd.airport) {
                Place ap = pickupPlace.airportCode == null && pickupPlace.parent != null ? places.get(pickupPlace.parent) : pickupPlace;
                rd.airportCode = ap != null ? ap.airportCode : null;
                rd.terminal = pickupPlace.terminal;
            }
            rd.carType = cars.get(d.currentCar).carType;
            rd.requestedAt = rd.offeredAt = now();
            if (has(b, "booking_in_minutes")) {
                rd.bookingAt = now() + (long) (num(b, "booking_in_minutes", 0) * 60000L);
                rd.bookingSpan = (int) num(settings, "booking_span_seconds", 600);
            }
            rd.destinationMode = d.destPlaceId != null;
            rd.surge = surgeAt(from.lat, from.lng, rd.carType);
            rd.fixedKm = to != null ? meters(from.lat, from.lng, to.lat, to.lng) / 1000.0 : -1;
            rd.estimateLines = new JsonArray();
            rd.estimate = bill(Math.max(rd.fixedKm, 0), rd.surge, 0, rd.estimateLines);
            rd.meetupDistance = meters(d.lat, d.lng, from.lat, from.lng);
            rd.meetupDuration = (int) (rd.meetupDistance / (num(settings, "meetup_speed_kmh", 30) / 3.6));
            rd.polyline = polyline(d.lat, d.lng, from.lat, from.lng);
            rd.state = "offer";
            rides.put(rd.id, rd);
            d.nextRideId = rd.id;
            d.offersReceived++;
            setState(d, "ride".equals(d.state) ? "ride_with_offer" : "offer");
            return Reply.json(201, obj("ride_id", rd.id, "driver_id", d.id, "driver_state", d.state,
                    "offer_expires_at", iso(rd.offeredAt + (long) num(settings, "offer_timer_seconds", 15) * 1000L),
                    "estimated_price", priceTag(rd.estimate)));
        }

        /** A place id, "driver" (the chosen driver's position) or {lat,lng[,street,postcode,city]}. */
        Loc requestLoc(JsonElement e, Driver wanted) {
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonPrimitive()) {
                if ("driver".equals(e.getAsString())) {
                    if (wanted == null || wanted.lat == null) throw new ApiError(400, "MISSING_PARAMETER", "\"driver\" needs a driver with a position");
                    return locAt(wanted.lat, wanted.lng);
                }
                return placeLoc(e.getAsString());
            }
            JsonObject o = e.getAsJsonObject();
            Loc l = has(o, "street") ? loc(o) : locAt(num(o, "lat", 0), num(o, "lng", 0));
            l.lat = num(o, "lat", 0);
            l.lng = num(o, "lng", 0);
            return l;
        }

        /** The rider's side cancels: reasons "user", "booking" or "booking_admin"; fees on request. */
        Reply cancelByRider(Ride rd, JsonObject b) {
            if (!("offer".equals(rd.state) || "meetup".equals(rd.state) || "waiting".equals(rd.state))) {
                throw new ApiError(409, "INVALID_STATE", "ride is " + rd.state);
            }
            Driver d = drivers.get(rd.driverId);
            boolean wasOffer = "offer".equals(rd.state);
            rd.state = "canceled";
            rd.cancelReason = str(b, "reason", "user");
            rd.cancelFee = !wasOffer && bool(b, "fees", false) ? num(pricing, "rider_cancel_fee", 0) : 0;
            rd.endedAt = now();
            if (rd.id.equals(d.nextRideId)) {
                d.nextRideId = null;
                d.previousRideId = rd.id;
                if ("offer".equals(d.state)) setState(d, "available");
                else if ("ride_with_offer".equals(d.state)) setState(d, "ride");
            } else if (rd.id.equals(d.currentRideId)) {
                if (rd.cancelFee > 0) {
                    rd.finalLines = new JsonArray();
                    rd.finalLines.add(obj("name", "Cancellation fee", "value", rd.cancelFee));
                    rd.finalPrice = rd.cancelFee;
                    d.history.add(rd.id);
                }
                closeCurrent(d, rd);
            }
            return Reply.json(obj("ride_id", rd.id, "driver_state", d.state));
        }

        // ------------------------------------------------------------ earnings

        JsonObject earnings(Driver d) {
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ROOT);
            c.setTimeInMillis(now());
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            long today = c.getTimeInMillis();
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            if (c.getTimeInMillis() > today) c.add(Calendar.DAY_OF_MONTH, -7);
            long weekStart = c.getTimeInMillis(), prevStart = weekStart - 7 * 86400000L;
            List<Ride> current = new ArrayList<>(), previous = new ArrayList<>(), session = new ArrayList<>();
            for (String id : d.history) {
                Ride rd = rides.get(id);
                if (rd.endedAt >= weekStart) current.add(rd);
                else if (rd.endedAt >= prevStart) previous.add(rd);
                // The app draws both weeks' bars and ride lists from the session's rides.
                if (rd.endedAt >= prevStart) session.add(rd);
            }
            double tips = 0;
            for (Ride rd : current) tips += rd.tip;
            Collections.reverse(session);
            JsonArray sessionRides = new JsonArray();
            for (Ride rd : session) {
                sessionRides.add(obj("_id", rd.id, "price", priceTag(rd.price()), "price_details", priceJson(rd, d),
                        "from", rd.from.statisticsAddress(), "to", rd.to != null ? rd.to.statisticsAddress() : null,
                        "date", iso(rd.endedAt), "flags", badges(d, rd)));
            }
            JsonArray days = new JsonArray();
            for (long day = weekStart; day <= today; day += 86400000L) {
                int count = 0;
                double sum = 0;
                for (Ride rd : current) {
                    if (rd.endedAt >= day && rd.endedAt < day + 86400000L) {
                        count++;
                        sum += rd.price();
                    }
                }
                if (count == 0) continue;
                JsonArray flags = new JsonArray();
                flags.add(obj("key", "rides", "value", String.valueOf(count)));
                flags.add(obj("key", "revenue", "value", money(sum)));
                days.add(obj("date", iso(day), "flags", flags));
            }
            return obj("currency", currency,
                    "week", obj("prev", weekJson(previous), "current", weekJson(current), "tipping", priceTag(tips)),
                    "session", obj("rides", sessionRides, "daily_activities", days));
        }

        JsonObject weekJson(List<Ride> list) {
            double total = 0, cash = 0;
            for (Ride rd : list) {
                total += rd.price();
                if (rd.cash) cash += rd.price();
            }
            JsonArray extra = new JsonArray();
            extra.add(obj("title", "Cash", "subtitle", money(cash) + " " + currency));
            extra.add(obj("title", "Card", "subtitle", money(total - cash) + " " + currency));
            return obj("count", list.size(), "ca", priceTag(total), "extra", extra);
        }

        // ------------------------------------------------------------ map data

        static String category(String carType) {
            return "sedan".equals(carType) ? "regular" : "van".equals(carType) ? "large" : "standard";
        }

        Reply positions(Driver me) {
            JsonArray list = new JsonArray();
            for (Driver d : drivers.values()) {
                if ("offline".equals(d.state) || d.lat == null || d.currentCar == null) continue;
                list.add(obj("id", d.id, "position", obj("latitude", d.lat, "longitude", d.lng), "car", category(cars.get(d.currentCar).carType)));
            }
            for (JsonObject f : fleet) {
                list.add(obj("id", str(f, "id", ""), "position", obj("latitude", num(f, "lat", 0), "longitude", num(f, "lng", 0)),
                        "car", category(str(f, "car_type", "standard"))));
            }
            return Reply.json(obj("drivers", list));
        }

        Reply stations(Driver d, Req r) {
            double lat = Double.parseDouble(r.q("lat")), lng = Double.parseDouble(r.q("lng"));
            double radius = num(settings, "stations_radius_km", 30) * 1000;
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject s : stations) if (meters(lat, lng, num(s, "lat", 0), num(s, "lng", 0)) <= radius) near.add(s);
            near.sort((a, b) -> Double.compare(meters(lat, lng, num(a, "lat", 0), num(a, "lng", 0)), meters(lat, lng, num(b, "lat", 0), num(b, "lng", 0))));
            JsonArray out = new JsonArray();
            for (JsonObject s : near) {
                out.add(obj("station_name", str(s, "name", ""), "key", str(s, "key", ""), "meetup_point_desc", str(s, "meetup_point_desc", ""),
                        "position", obj("latitude", num(s, "lat", 0), "longitude", num(s, "lng", 0))));
            }
            return Reply.json(out);
        }

        /** A square grid of cells around the position; each cell's value is the surge at its centre. */
        Reply surge(Driver d, Req r) {
            double lat = Double.parseDouble(r.q("lat")), lng = Double.parseDouble(r.q("lng"));
            String product = r.q("product");
            double size = num(settings, "surge_cell_deg", 0.01);
            int half = (int) num(settings, "surge_grid_half", 2);
            long ci = (long) Math.floor(lat / size), cj = (long) Math.floor(lng / size);
            JsonArray cells = new JsonArray();
            double maxCurrent = 1;
            for (long i = ci - half; i <= ci + half; i++) {
                for (long j = cj - half; j <= cj + half; j++) {
                    double s = i * size, w = j * size, n = s + size, e = w + size;
                    double v = surgeAt(s + size / 2, w + size / 2, product);
                    maxCurrent = Math.max(maxCurrent, v);
                    JsonArray poly = new JsonArray();
                    double[][] corners = {{w, s}, {e, s}, {e, n}, {w, n}, {w, s}};
                    for (double[] p : corners) {
                        JsonArray pt = new JsonArray();
                        pt.add(p[0]);
                        pt.add(p[1]);
                        poly.add(pt);
                    }
                    cells.add(obj("cell_id", "c_" + i + "_" + j, "value", v, "polygon", poly));
                }
            }
            double maxAll = 1;
            for (JsonObject z : surgeZones) {
                List<String> products = strings(z, "products");
                if (products.isEmpty() || products.contains(product)) maxAll = Math.max(maxAll, num(z, "factor", 1));
            }
            return Reply.json(obj("max_surge_value", maxAll, "max_surge_current", maxCurrent, "current_surge", surgeAt(lat, lng, product),
                    "cell_values", cells,
                    "grid_info", obj("bottom_left_lat", (ci - half) * size, "bottom_left_lng", (cj - half) * size,
                            "top_right_lat", (ci + half + 1) * size, "top_right_lng", (cj + half + 1) * size)));
        }

        // ------------------------------------------------------------ places and destination mode

        Reply autocomplete(Driver d, Req r) {
            String[] words = r.q("q").toLowerCase(Locale.ROOT).trim().split("\\s+");
            String location = r.query.get("location");
            double lat = d.lat != null ? d.lat : 0, lng = d.lng != null ? d.lng : 0;
            if (location != null && location.contains(",")) {
                lat = Double.parseDouble(location.split(",")[0].trim());
                lng = Double.parseDouble(location.split(",")[1].trim());
            }
            final double la = lat, ln = lng;
            List<Place> found = new ArrayList<>();
            for (Place p : places.values()) {
                String text = (p.name + " " + p.loc.street + " " + p.loc.postcode + " " + p.loc.city).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String w : words) all &= text.contains(w);
                if (all) found.add(p);
            }
            found.sort((a, b) -> Double.compare(meters(la, ln, a.loc.lat, a.loc.lng), meters(la, ln, b.loc.lat, b.loc.lng)));
            JsonArray results = new JsonArray();
            for (Place p : found.subList(0, Math.min(10, found.size()))) {
                results.add(obj("description", describe(p), "url", r.base + "api/geo/places/" + p.id, "type", p.type,
                        "tags", arr(p.tags), "main_text", p.name, "secondary_text", p.loc.label()));
            }
            return Reply.json(obj("results", results));
        }

        Reply placeDetail(Driver d, String id, String base) {
            Place p = places.get(id);
            if (p == null) throw new ApiError(404, "PLACE_NOT_FOUND", "no such place");
            return Reply.json(obj("description", describe(p), "tags", arr(p.tags), "service_available", p.serviceAvailable,
                    "type", p.type, "url", base + "api/geo/places/" + p.id, "parent_url", p.parent != null ? base + "api/geo/places/" + p.parent : "",
                    "location", obj("lat", p.loc.lat, "lng", p.loc.lng),
                    "address", obj("city", p.loc.city, "street", p.loc.street, "postcode", p.loc.postcode, "country", p.loc.country)));
        }

        JsonObject destinationJson(Driver d) {
            Place home = d.destPlaceId != null ? places.get(d.destPlaceId) : null;
            boolean idle = "available".equals(d.state) || "unavailable".equals(d.state);
            return obj("enabled", home != null, "remaining_uses", d.destRemaining, "max_uses", d.destMaxUses,
                    "address", home != null ? describe(home) : null, "cancel_uses_life", d.destCancelUsesLife,
                    "address_update_enabled", idle, "address_update_disabled_reason", idle ? null : "not_available");
        }

        void checkDestinationAllowed(Driver d) {
            if (d.destMaxUses <= 0) throw new ApiError(403, "DESTINATION_REFUSED", "destination mode not offered");
            if (d.destRemaining <= 0) throw new ApiError(403, "QUOTA_REACHED", "no use left");
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ROOT);
            c.setTimeInMillis(now());
            int hour = c.get(Calendar.HOUR_OF_DAY);
            if (has(settings, "destination_peak_hours_utc")) {
                for (JsonElement e : settings.getAsJsonArray("destination_peak_hours_utc")) {
                    JsonArray span = e.getAsJsonArray();
                    if (hour >= span.get(0).getAsInt() && hour < span.get(1).getAsInt()) throw new ApiError(403, "PEAK_TIME", "peak time");
                }
            }
        }

        Reply destinationAllowed(Driver d) {
            checkDestinationAllowed(d);
            return Reply.ok();
        }

        Reply setDestination(Driver d, Req r) {
            String url = str(r.json(), "place_url", "");
            Matcher m = Pattern.compile("/api/geo/places/([^/?#]+)").matcher(url);
            Place p = m.find() ? places.get(m.group(1)) : null;
            if (p == null) throw new ApiError(404, "PLACE_NOT_FOUND", "no such place");
            checkDestinationAllowed(d);
            double maxKm = num(settings, "destination_max_km", 60);
            if (!p.serviceAvailable || (d.lat != null && meters(d.lat, d.lng, p.loc.lat, p.loc.lng) > maxKm * 1000)) {
                throw new ApiError(403, "DESTINATION_REFUSED", "destination refused");
            }
            d.destPlaceId = p.id;
            d.destRemaining--;
            return Reply.ok();
        }

        Reply deleteDestination(Driver d) {
            if (d.destPlaceId == null) throw new ApiError(409, "INVALID_STATE", "destination mode is off");
            d.destPlaceId = null;
            if (!d.destCancelUsesLife) d.destRemaining++;
            return Reply.ok();
        }

        void checkDestinationReached(Driver d, double lat, double lng) {
            Place home = d.destPlaceId != null ? places.get(d.destPlaceId) : null;
            if (home != null && meters(lat, lng, home.loc.lat, home.loc.lng) <= num(settings, "destination_reached_m", 500)) {
                d.destPlaceId = null;
                addNote(d, "destination_mode_address_reached", "You reached your destination: " + home.name, null);
            }
        }

        // ------------------------------------------------------------ notifications, order form, referral, migration

        Reply ack(Driver d, String noteId) {
            for (Note n : d.notes) {
                if (n.id.equals(noteId)) {
                    d.notes.remove(n);
                    return Reply.ok();
                }
            }
            throw new ApiError(404, "NOTIFICATION_NOT_FOUND", "no such notification");
        }

        Reply orderForm(Driver d) {
            Ride rd = ride(d.currentRideId) != null ? ride(d.currentRideId) : ride(d.previousRideId);
            if (rd == null) throw new ApiError(404, "NO_RIDE", "no ride for an order form");
            Car car = d.currentCar != null ? cars.get(d.currentCar) : null;
            String html = "<html><body><h1>Order form " + escape(rd.id) + "</h1>"
                    + "<p>Ordered: " + escape(iso(rd.bookingAt > 0 ? rd.bookingAt : rd.requestedAt)) + "</p>"
                    + "<p>Rider: " + escape(rd.riderFirst + " " + rd.riderLast) + "</p>"
                    + "<p>Pickup: " + escape(rd.from.label()) + "</p>"
                    + "<p>Destination: " + escape(rd.to != null ? rd.to.label() : "set during the ride") + "</p>"
                    + "<p>Driver: " + escape(d.firstname + " " + d.lastname) + (car != null ? ", " + escape(car.brand + " " + car.model + " " + car.plate) : "") + "</p>"
                    + "<p>Price: " + money(rd.price()) + " " + currency + "</p></body></html>";
            return Reply.json(obj("html", html));
        }

        Reply invite(Driver d, Req r) {
            String last = r.q("contactLastname"), first = r.q("contactFirstname"), email = r.q("contactEmail"), phone = r.q("contactPhone");
            if (!r.q("driverEmail").equalsIgnoreCase(d.email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(400, "INVALID_DRIVER_EMAIL", "invalid email");
            }
            d.invites.add(obj("firstname", first, "lastname", last, "email", email, "phone", phone,
                    "until", (now() + (long) num(settings, "referral_days", 90) * 86400000L) / 1000L));
            return Reply.ok();
        }

        int completedRides(Driver d) {
            int n = 0;
            for (String id : d.history) if ("completed".equals(rides.get(id).state)) n++;
            return n;
        }

        Reply inviteStats(Driver d) {
            JsonArray referred = new JsonArray();
            for (JsonObject i : d.invites) {
                Driver joined = byEmail(str(i, "email", ""));
                referred.add(obj("firstname", str(i, "firstname", ""), "lastname", str(i, "lastname", ""),
                        "rides", joined != null ? completedRides(joined) : 0, "until", i.get("until")));
            }
            JsonObject myself = d.referredUntil != null ? obj("rides", completedRides(d), "until", d.referredUntil / 1000L) : null;
            return Reply.json(obj("threshold", (int) num(settings, "referral_threshold", 10), "myself", myself, "referred", referred));
        }

        Reply migrate(Driver d, Req r) {
            JsonObject b = r.json();
            String email = value(b.get("email")), password = value(b.get("password"));
            if (d.migrationStatus == null) throw new ApiError(409, "MIGRATION_NOT_ALLOWED", "no migration for this driver");
            if ("company_not_migrated".equals(d.migrationStatus)) throw new ApiError(403, "COMPANY_NOT_MIGRATED", "company not migrated");
            if (!"initialized".equals(d.migrationStatus)) throw new ApiError(409, "MIGRATION_NOT_ALLOWED", "migration is " + d.migrationStatus);
            if (email == null || !email.contains("@") || password == null || password.length() < 6) {
                throw new ApiError(400, "MISSING_PARAMETER", "missing parameter");
            }
            // As log in does: the driver's own email and password, else 403 (a 401 would make the app try a token refresh).
            if (!email.trim().equalsIgnoreCase(d.email) || !password.equals(d.password)) throw new ApiError(403, "BAD_CREDENTIALS", "bad credentials");
            d.migrationStatus = "started";
            d.migrationEmail = email;
            return Reply.ok();
        }

        /** A plain string, or a wrapped {"value": ...} as older serialisations of value classes give. */
        static String value(JsonElement e) {
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonObject()) return str(e.getAsJsonObject(), "value", null);
            return e.getAsString();
        }

        // ------------------------------------------------------------ version, logs, web pages, images

        Reply version(Req r) {
            // The query parameters win; the app_version / app_platform headers every app call carries are the fallback.
            String version = r.query.containsKey("version") || r.appVersion == null ? r.q("version") : r.appVersion;
            String platform = r.query.containsKey("platform") ? r.query.get("platform")
                    : r.appPlatform != null ? r.appPlatform : "android";
            platform = platform.toLowerCase(Locale.ROOT);
            JsonObject v = child(child(settings, "versions"), platform);
            if (v == null) throw new ApiError(404, "UNKNOWN_PLATFORM", "unknown platform " + platform);
            String min = str(v, "minimum", "0"), latest = str(v, "latest", "0");
            String status = compareVersions(version, min) < 0 ? "NEW_VERSION_REQUIRED"
                    : compareVersions(version, latest) < 0 ? "NEW_VERSION_AVAILABLE" : "NO_NEW_VERSION";
            return Reply.json(obj("status", status, "minimum_version", min, "latest_version", latest));
        }

        Reply receiveLogs(Req r) {
            JsonElement e = JsonParser.parseString(r.body.isEmpty() ? "[]" : r.body);
            JsonArray records = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
            if (!e.isJsonArray()) records.add(e);
            for (JsonElement rec : records) logs.add(rec);
            while (logs.size() > 1000) logs.remove(0);
            return Reply.json(obj("received", records.size()));
        }

        /** Segment's batch upload: {"batch": [messages], "sentAt": ...}, gzipped; the messages are kept. */
        Reply receiveAnalytics(Req r) {
            // Segment's tracking API takes the source's write key as HTTP Basic credentials; this
            // stub reads no Authorization header on this route, so the batch is kept whatever key
            // is sent, or none.
            JsonArray batch = r.json().getAsJsonArray("batch");
            if (batch == null) throw new ApiError(400, "MISSING_PARAMETER", "missing parameter");
            // Segment answers a batch over 500 KB with a 400, but this stub takes a batch of any
            // size and keeps every message, dropping the oldest once more than 1000 are held.
            for (JsonElement message : batch) analytics.add(message);
            while (analytics.size() > 1000) analytics.remove(0);
            return Reply.json(obj("success", true));
        }

        Reply webPage(Req r) {
            String title = r.path.length() > 5 ? r.path.substring(5).replace('/', ' ').replace('_', ' ') : "home";
            return Reply.html("<html><head><title>" + escape(title) + "</title></head><body><h1>" + escape(title)
                    + "</h1><p>Page " + escape(r.path) + " of the local backend stand-in.</p></body></html>");
        }

        Reply png(String id) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color color = new Color(id.hashCode() & 0xffffff);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, color.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new ApiError(500, "UNKNOWN_ERROR", "unknown error");
            }
            return new Reply(200, "image/png", out.toByteArray());
        }

        // ------------------------------------------------------------ control endpoints (the rider's and back-office side)

        Reply control(Req r) {
            Matcher m;
            if (on(r, "POST", "/control/ride_request")) return requestRide(r.json());
            if ((m = match(r, "POST", "/control/rides/([^/]+)/cancel")) != null) {
                Ride rd = rides.get(m.group(1));
                if (rd == null) throw new ApiError(404, "RIDE_NOT_FOUND", "no such ride");
                return cancelByRider(rd, r.json());
            }
            if (on(r, "POST", "/control/notifications")) {
                JsonObject b = r.json();
                Driver d = byRef(str(b, "driver", null));
                if (d == null) throw new ApiError(404, "DRIVER_NOT_FOUND", "no such driver");
                Note n = addNote(d, str(b, "type", "back_office"), str(b, "text", null), str(b, "picture", null));
                return Reply.json(201, obj("id", n.id, "driver_id", d.id, "type", n.type, "text", n.text, "pending", d.notes.size()));
            }
            if (on(r, "POST", "/control/migration")) {
                JsonObject b = r.json();
                Driver d = byRef(str(b, "driver", null));
                if (d == null) throw new ApiError(404, "DRIVER_NOT_FOUND", "no such driver");
                d.migrationStatus = str(b, "status", d.migrationStatus);
                d.migrationPhase = str(b, "phase", d.migrationPhase);
                return Reply.json(obj("driver_id", d.id, "status", d.migrationStatus, "phase", d.migrationPhase));
            }
            if (on(r, "POST", "/control/versions")) {
                // The published app versions of a platform: below "minimum" an update is required, below "latest" offered.
                JsonObject b = r.json();
                String platform = str(b, "platform", "android").toLowerCase(Locale.ROOT);
                if (child(settings, "versions") == null) settings.add("versions", new JsonObject());
                JsonObject versions = child(settings, "versions");
                if (child(versions, platform) == null) versions.add(platform, new JsonObject());
                JsonObject v = child(versions, platform);
                for (String k : new String[] {"minimum", "latest"}) if (has(b, k)) v.addProperty(k, str(b, k, null));
                return Reply.json(obj("platform", platform, "minimum", str(v, "minimum", "0"), "latest", str(v, "latest", "0")));
            }
            if (on(r, "POST", "/control/clock")) {
                clockOffset += (long) (num(r.json(), "advance_seconds", 0) * 1000L);
                tick();
                return Reply.json(obj("now", iso(now())));
            }
            if (on(r, "GET", "/control/state")) {
                JsonArray ds = new JsonArray();
                for (Driver d : drivers.values()) {
                    ds.add(obj("id", d.id, "email", d.email, "state", d.state, "car", d.currentCar,
                            "position", d.lat != null ? obj("lat", d.lat, "lng", d.lng) : null,
                            "current_ride", d.currentRideId, "next_ride", d.nextRideId, "previous_ride", d.previousRideId,
                            "notifications", d.notes.size(), "tokens", countTokens(d), "in_background", d.inBackground,
                            "rich_state", richState(d)));
                }
                return Reply.json(obj("now", iso(now()), "drivers", ds));
            }
            if (on(r, "GET", "/control/mails")) return Reply.json(arr(mails));
            if (on(r, "GET", "/control/logs")) return Reply.json(arr(logs));
            if (on(r, "GET", "/control/analytics")) return Reply.json(arr(analytics));
            throw new ApiError(404, "NOT_FOUND", "no route for " + r.method + " " + r.path);
        }

        int countTokens(Driver d) {
            int n = 0;
            for (Token t : tokens.values()) if (t.driverId.equals(d.id) && now() <= t.expiresAt) n++;
            return n;
        }
    }
}
