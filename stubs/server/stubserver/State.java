/*
 * Stand-in for the app's server, not the real backend: the state it holds.
 * A plain in-memory JSON tree seeded from one data file (data.json), plus small helpers that the
 * path handlers share (lookups, ids, time, distance, fares).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class State {

    static final List<String> ACTIVE = Arrays.asList("DriverEnroute", "ReadyForPickup", "PassengerOnBoard");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject root;

    State(JsonObject root) {
        this.root = root;
        seed();
    }

    static State load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new State(JsonParser.parseString(text).getAsJsonObject());
    }

    /** Fills the defaults that the app needs non-null, and turns relative reserve times into epoch ms. */
    private void seed() {
        for (JsonObject d : all("drivers")) {
            defaults(d, "eGoOnline", "false", "eSetName", "", "vReagentCode", "",
                    "vProfilePicture", "", "balance", "0", "security_key", "", "vUuid", "");
        }
        for (JsonObject r : all("rides")) rideDefaults(r);
        long now = System.currentTimeMillis();
        for (JsonObject v : all("reserves")) {
            if (!v.has("tripDate")) v.addProperty("tripDate", now + v.get("tripInMinutes").getAsLong() * 60000L);
            if (!v.has("expireDate")) v.addProperty("expireDate", now + v.get("expireInMinutes").getAsLong() * 60000L);
            v.remove("tripInMinutes");
            v.remove("expireInMinutes");
            if (!v.has("driverId")) v.addProperty("driverId", 0);
            if (!v.has("iRideRequestId")) v.addProperty("iRideRequestId", 0);
        }
    }

    /** The ride fields the app reads as non-null strings, filled where the data leaves them out. */
    static void rideDefaults(JsonObject r) {
        defaults(r, "eRideStatus", "RideRequest", "iDriverId", "", "vSweep", "0", "vWaitType", "0",
                "vWaitTypeTitle", "", "ePaymentType", "Cash", "fRideDiscount", "",
                "vArrivedDestination", "No", "vDestinationAddress2", "", "dDestinationLatitude2", "",
                "dDestinationLongitude2", "", "extraText", "",
                "dtRequestCreatedAt", now(), "dtRequestAcceptedAt", "", "vCRNNumber", "CRN-" + s(r, "iRideRequestId"),
                "vPassengerName", "", "vPassengerMobileNumber", "", "vVehicleName", "");
        if (!r.has("isB2b")) r.addProperty("isB2b", false);
    }

    JsonArray list(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    JsonObject obj(String name) {
        if (!root.has(name)) root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String name, String key, String value) {
        for (JsonObject o : all(name)) if (s(o, key).equals(value)) return o;
        return null;
    }

    /** Next id for a list: one more than the largest numeric id in it. */
    long nextId(String name, String key) {
        long max = 0;
        for (JsonObject o : all(name)) {
            try {
                max = Math.max(max, Long.parseLong(s(o, key)));
            } catch (NumberFormatException ignored) {
            }
        }
        return max + 1;
    }

    JsonObject driverByLogin(String login) {
        String key = mobileKey(login);
        for (JsonObject d : all("drivers")) {
            if (!key.isEmpty() && mobileKey(s(d, "vMobileNumber")).equals(key)) return d;
            if (!s(d, "vEmail").isEmpty() && s(d, "vEmail").equalsIgnoreCase(login.trim())) return d;
        }
        return null;
    }

    /** The ride this driver is on (en route, waiting or with the passenger), or null. */
    JsonObject activeRide(String driverId) {
        for (JsonObject r : all("rides")) {
            if (s(r, "iDriverId").equals(driverId) && ACTIVE.contains(s(r, "eRideStatus"))) return r;
        }
        return null;
    }

    // ---- ride figures, computed from the coordinates and the tariff ----

    double rideKm(JsonObject r) {
        double km = km(r, "dSourceLatitude", "dSourceLongitude", "dDestinationLatitude", "dDestinationLongitude");
        if (!s(r, "dDestinationLatitude2").isEmpty()) {
            km += km(r, "dDestinationLatitude", "dDestinationLongitude", "dDestinationLatitude2", "dDestinationLongitude2");
        }
        if (s(r, "vSweep").equals("1")) km *= 2;
        return km;
    }

    long rideMinutes(JsonObject r) {
        double speed = tariff("speedKmh", 30);
        return Math.max(1, Math.round(rideKm(r) / speed * 60));
    }

    long rideFare(JsonObject r) {
        double fare = tariff("baseFare", 0) + tariff("perKm", 0) * rideKm(r) + tariff("perMin", 0) * rideMinutes(r);
        double step = tariff("roundTo", 1);
        return Math.round(fare / step) * (long) step;
    }

    long rideDiscount(JsonObject r) {
        String d = s(r, "fRideDiscount");
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }

    long ridePayable(JsonObject r) {
        return Math.max(0, rideFare(r) - rideDiscount(r));
    }

    double tariff(String key, double fallback) {
        JsonObject t = obj("tariff");
        return t.has(key) ? t.get(key).getAsDouble() : fallback;
    }

    // ---- small helpers ----

    /** The value as text, "" when absent or null; an object or array (e.g. an Iran plate) as its JSON text. */
    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A new object holding the given keys of src as text (never null). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.addProperty(k, s(src, k));
        return out;
    }

    static void defaults(JsonObject o, String... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            if (!o.has(keyValues[i]) || o.get(keyValues[i]).isJsonNull()) o.addProperty(keyValues[i], keyValues[i + 1]);
        }
    }

    static double km(JsonObject o, String lat1, String lng1, String lat2, String lng2) {
        return km(Double.parseDouble(s(o, lat1)), Double.parseDouble(s(o, lng1)),
                Double.parseDouble(s(o, lat2)), Double.parseDouble(s(o, lng2)));
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Digits of a mobile number without country code or leading zeros, e.g. "+98 912..." and "0912..." give "912...". */
    static String mobileKey(String mobile) {
        String digits = mobile.replaceAll("[^0-9]", "");
        if (mobile.trim().startsWith("+98") || mobile.trim().startsWith("0098")) digits = digits.replaceFirst("^0*98", "");
        if (mobile.trim().startsWith("+964") || mobile.trim().startsWith("00964")) digits = digits.replaceFirst("^0*964", "");
        return digits.replaceFirst("^0+", "");
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String time(long epochMs) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMs), ZoneId.systemDefault()).format(TIME);
    }

    static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    static String md5(String text) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : h) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One 1-based page of a list. */
    static JsonArray page(List<JsonObject> items, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) out.add(items.get(i));
        return out;
    }
}
