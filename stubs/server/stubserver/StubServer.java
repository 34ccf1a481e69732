/*
 * Stand-in for the app's server (the /WS/... paths of api/ICallApi), plain, not the real backend.
 * The JDK's HttpsServer on 127.0.0.1 (port 2218 unless told otherwise) with the self-signed
 * certificate in server.p12 (its PEM is the app's res/raw/avin.crt). It takes the app's form
 * fields and headers (lang, obj_id, security_key, type), keeps its state in memory (seeded from
 * data.json) and answers in the app's envelopes: BaseResponse {settings, data[], config} and, for
 * the reserve group, Base {result, data or error}. A dispatcher map sends each path to its handler.
 *
 * In tests:  StubServer server = StubServer.start(Paths.get("stubs/server/data.json"));
 *            ... StubServer.stop();
 * Start command:  java -cp <classes>:<gson jar> stubserver.StubServer [data.json] [port]
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer implements AutoCloseable {

    public static final int DEFAULT_PORT = 2218;
    static final String KEY_STORE_PASSWORD = "stubserver";

    private static StubServer running;

    private final HttpsServer http;
    private final State state;
    private final Map<String, Route> routes = new HashMap<>();

    /** Starts a server on 127.0.0.1:2218 seeded from dataFile; server.p12 is read from the same folder. */
    public static synchronized StubServer start(Path dataFile) throws IOException {
        return start(dataFile, DEFAULT_PORT);
    }

    /** As start(dataFile) on the given port (0 picks a free one, see port()). A running one is stopped first. */
    public static synchronized StubServer start(Path dataFile, int port) throws IOException {
        stop();
        running = new StubServer(dataFile, port);
        return running;
    }

    /** Stops the server that start() began, if any. */
    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/server/data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        StubServer server = start(data, port);
        System.out.println("stand-in server on https://127.0.0.1:" + server.port() + "/WS/ (data " + data + ")");
    }

    private StubServer(Path dataFile, int port) throws IOException {
        state = State.load(dataFile);
        Path keyStore = dataFile.toAbsolutePath().getParent().resolve("server.p12");
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
        registerRoutes();
        http.createContext("/", this::handle);
        http.start();
    }

    @Override
    public void close() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * The live state (the data file's tree, changed by the calls). A test may read or change it,
     * e.g. data().getAsJsonObject("versions"); hold its lock while doing so: synchronized (server.data()).
     */
    public JsonObject data() {
        return state.root;
    }

    private static SSLContext sslContext(Path keyStoreFile) throws IOException {
        try (InputStream in = Files.newInputStream(keyStoreFile)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, KEY_STORE_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, KEY_STORE_PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            return ssl;
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot load " + keyStoreFile, e);
        }
    }

    // ---- dispatcher ----

    interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final boolean session;
        final Predicate<Call> baseEnvelope;
        final Handler handler;

        Route(boolean session, Predicate<Call> baseEnvelope, Handler handler) {
            this.session = session;
            this.baseEnvelope = baseEnvelope;
            this.handler = handler;
        }
    }

    /** A path that needs no login. */
    private void open(String path, Handler h) {
        routes.put(path, new Route(false, c -> false, h));
    }

    /** A path that needs the security key of a logged-in driver (BaseResponse envelope). */
    private void auth(String path, Handler h) {
        routes.put(path, new Route(true, c -> false, h));
    }

    /** A reserve-group path (Base envelope, logged-in driver). */
    private void reserve(String path, Handler h) {
        routes.put(path, new Route(true, c -> true, h));
    }

    private void registerRoutes() {
        AccountPaths a = new AccountPaths(state);
        RidePaths r = new RidePaths(state);
        ReservePaths v = new ReservePaths(state);

        open("driver_login", a::login);
        open("driver_forgot_password", a::forgotPassword);
        open("driver_registration", a::register);
        open("get_last_version", a::lastVersion);
        open("get_language_list", a::languageList);
        open("get_language_type", a::languageTypes);
        open("abouts", a::about);
        open("cars_company", a::carsCompany);
        open("driver_city_list", a::cities);
        auth("change_driver_password", a::changePassword);
        auth("driver_logout", a::logout);
        auth("send_reagent_code", a::reagentCode);
        auth("support_topic_list", a::supportTopics);
        auth("call_support_topic", a::supportMessage);
        auth("cancel_reason_list", a::cancelReasons);
        auth("news", a::news);
        auth("get_details_news", a::newsDetail);
        auth("driver_balance", a::balance);
        auth("get_payment_price", a::paymentAmounts);
        auth("zain_payment_request", a::chargeRequest);
        auth("view_account_bank", a::viewBank);
        auth("update_account_bank", a::updateBank);

        auth("update_go_online_driver", r::goOnline);
        auth("update_driver_location", r::updateLocation);
        auth("set_ride_path", r::ridePath);
        auth("driver_ride_request", r::rideRequest);
        auth("driver_accept_request", r::accept);
        auth("driver_reject_ride", r::reject);
        auth("routes_to_source", r::routesToSource);
        auth("get_routes", r::routes);
        auth("driver_ride_detail", r::detail);
        auth("driver_ready_for_pickup", r::readyForPickup);
        auth("passenger_on_board", r::passengerOnBoard);
        auth("arrived_destination", r::arrivedDestination);
        auth("payment_confirmation", r::paymentConfirmation);
        auth("change_payment_method", r::changePaymentMethod);
        auth("mpos_payment", r::mposPayment);
        auth("mpos_result", r::mposResult);
        auth("driver_cancel_ride", r::cancel);
        auth("driver_ride_summary", r::summary);
        auth("driver_ride_statics", r::statistics);
        auth("driver_my_rides", r::myRides);
        auth("driver_hitmap", r::heatMap);

        reserve("driver_live_reserve_list", v::liveList);
        reserve("driver_accept_reserve", v::accept);
        reserve("driver_reserve_cancel_request", v::cancel);
        reserve("driver_start_reserved_trip", v::start);
        // One path, two shapes: the side drawer's public list (Base, with page/removeItems) and
        // the older list screen (BaseResponse, iDriverId only).
        routes.put("driver_reserve_list", new Route(true, c -> c.has("page") || c.has("removeItems"), v::list));
        auth("driver_reserve_ride", v::startFromList);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Route route = path.startsWith("/WS/") ? routes.get(path.substring(4)) : null;
        JsonObject body;
        int status = 200;
        if (route == null) {
            status = 404;
            body = envelope(false, null, "0", "Unknown path " + path);
        } else if (!"POST".equals(ex.getRequestMethod())) {
            status = 405;
            body = envelope(false, null, "0", "Use POST");
        } else {
            Call call = new Call(path.substring(4), parseForm(readAll(ex.getRequestBody())), ex);
            boolean base = route.baseEnvelope.test(call);
            synchronized (state.root) {
                try {
                    if (route.session) call.driver = sessionDriver(call);
                    Reply reply = route.handler.handle(call);
                    body = base ? baseEnvelope(reply) : envelope(true, reply, "1", reply.message);
                } catch (Bad bad) {
                    body = failure(base, bad.success, bad.getMessage());
                } catch (RuntimeException e) {
                    body = failure(base, "0", "Bad input: " + e);
                }
            }
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The driver whose security key the call carries; success "2" (session expired) otherwise. */
    private JsonObject sessionDriver(Call c) {
        JsonObject d = state.find("drivers", "iDriverId", c.header("obj_id"));
        String key = c.header("security_key");
        if (d == null || key.isEmpty() || !key.equals(State.s(d, "security_key"))) {
            throw new Bad("2", "Session expired, please log in again");
        }
        String sentId = c.get("iDriverId");
        if (!sentId.isEmpty() && !sentId.equals(State.s(d, "iDriverId"))) {
            throw new Bad("iDriverId does not match the logged-in driver");
        }
        return d;
    }

    /** BaseResponse {settings, data[], config}; ok=false gives an empty data list. */
    private JsonObject envelope(boolean ok, Reply reply, String success, String message) {
        JsonObject settings = new JsonObject();
        settings.addProperty("success", success);
        settings.addProperty("message", message == null ? "" : message);
        JsonArray data = new JsonArray();
        if (ok && reply.data != null) {
            if (reply.data.isJsonArray()) data = reply.data.getAsJsonArray();
            else data.add(reply.data);
        }
        JsonObject out = new JsonObject();
        out.add("settings", settings);
        out.add("data", data);
        if (ok && reply.config != null) out.add("config", reply.config);
        return out;
    }

    /** A refusal in the envelope of the path: Base error code 0/2, or settings.success "0"/"2"/"3". */
    private JsonObject failure(boolean base, String success, String message) {
        if (!base) return envelope(false, null, success, message);
        JsonObject error = new JsonObject();
        error.addProperty("code", Integer.parseInt(success));
        error.addProperty("message", message == null ? "" : message);
        JsonObject out = new JsonObject();
        out.addProperty("result", false);
        out.add("error", error);
        return out;
    }

    /** Base {result true, data}. */
    private JsonObject baseEnvelope(Reply reply) {
        JsonObject out = new JsonObject();
        out.addProperty("result", true);
        out.add("data", reply.data == null ? new JsonObject() : reply.data);
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    private static Map<String, String> parseForm(byte[] body) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text = new String(body, StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return form;
    }

    // ---- what a handler gets and gives ----

    /** One request: its path name, form fields, headers and (for session paths) the driver. */
    static final class Call {
        final String path;
        final Map<String, String> form;
        private final HttpExchange exchange;
        JsonObject driver;

        Call(String path, Map<String, String> form, HttpExchange exchange) {
            this.path = path;
            this.form = form;
            this.exchange = exchange;
        }

        boolean has(String key) {
            return form.containsKey(key);
        }

        /** A form field, trimmed; "" when absent. */
        String get(String key) {
            String v = form.get(key);
            return v == null ? "" : v.trim();
        }

        /** A form field that must not be empty; success "0" naming it otherwise. */
        String need(String key) {
            String v = get(key);
            if (v.isEmpty()) throw new Bad(key + " is required");
            return v;
        }

        int number(String key, int fallback) {
            String v = get(key);
            if (v.isEmpty()) return fallback;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Bad(key + " must be a whole number");
            }
        }

        String header(String name) {
            String v = exchange.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }

        String driverId() {
            return State.s(driver, "iDriverId");
        }
    }

    /** A handler's answer: the data (a list, or one item that becomes data[0]) and optional parts. */
    static final class Reply {
        final JsonElement data;
        String message = "";
        JsonObject config;

        private Reply(JsonElement data) {
            this.data = data;
        }

        static Reply of(JsonElement data) {
            return new Reply(data);
        }

        static Reply done(String message) {
            return new Reply(null).message(message);
        }

        Reply message(String text) {
            message = text;
            return this;
        }

        Reply config(JsonObject c) {
            config = c;
            return this;
        }
    }

    /** Bad input or a refused action: success "0" (or the given code) with a message the app shows. */
    static final class Bad extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String success;

        Bad(String message) {
            this("0", message);
        }

        Bad(String success, String message) {
            super(message);
            this.success = success;
        }
    }
}
