/*
 * Stand-in for the app's server, not the real backend: the reserve group (booked trips).
 * Answers in the Base envelope {result, data or error}; the older list screen's paths
 * (driver_reserve_list without page, driver_reserve_ride) answer in BaseResponse.
 * A reserve goes pending -> accepted (by a driver) -> started (a ride is made from it), and a
 * cancel by the driver puts it back to pending.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.StubServer.Bad;
import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

import static stubserver.State.s;

final class ReservePaths {

    private static final int PAGE_SIZE = 15;
    /** The fields of a reserve that the panel reads. */
    private static final String[] ITEM_KEYS = {"reserveId", "situationId", "tripDate", "expireDate", "mainPrice",
            "dSourceLatitude", "dSourceLongitude", "vSourceAddress", "destinations", "vSweep", "vWaitType",
            "vWaitTypeTitle", "vRequestDesc"};

    private final State state;

    ReservePaths(State state) {
        this.state = state;
    }

    /** The driver's accepted reserves, by trip date, 15 a page. */
    Reply liveList(Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject v : state.all("reserves")) {
            if (mine(v, c) && s(v, "situationId").equals("accepted")) items.add(item(v));
        }
        return Reply.of(items(items, page(c)));
    }

    /** The open (pending, not expired) reserves, without those the driver hid; or, without page, the older list. */
    Reply list(Call c) {
        if (!c.has("page") && !c.has("removeItems")) return olderList(c);
        Set<String> hidden = new HashSet<>();
        if (!c.get("removeItems").isEmpty()) {
            try {
                for (JsonElement e : JsonParser.parseString(c.get("removeItems")).getAsJsonArray()) hidden.add(e.getAsString());
            } catch (RuntimeException e) {
                throw new Bad("removeItems must be a JSON list of reserve ids");
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject v : state.all("reserves")) {
            if (open(v) && !hidden.contains(s(v, "reserveId"))) items.add(item(v));
        }
        return Reply.of(items(items, page(c)));
    }

    Reply accept(Call c) {
        JsonObject v = reserve(c);
        if (!open(v)) throw new Bad("This reserve is no longer open");
        v.addProperty("situationId", "accepted");
        v.addProperty("driverId", Integer.parseInt(c.driverId()));
        v.addProperty("acceptDate", System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("situationId", s(v, "situationId"));
        return Reply.of(data);
    }

    Reply cancel(Call c) {
        JsonObject v = reserve(c);
        if (!mine(v, c) || !s(v, "situationId").equals("accepted")) throw new Bad("This reserve is not accepted by you");
        v.addProperty("situationId", "pending");
        v.addProperty("driverId", 0);
        v.remove("acceptDate");
        JsonObject data = new JsonObject();
        data.add("reserveId", v.get("reserveId"));
        return Reply.of(data);
    }

    Reply start(Call c) {
        JsonObject v = reserve(c);
        JsonObject ride = startRide(v, c);
        JsonObject data = new JsonObject();
        data.addProperty("iRideRequestId", s(ride, "iRideRequestId"));
        return Reply.of(data);
    }

    /** driver_reserve_ride: starts the accepted reserve the older list showed (its iRideRequestId is the reserve id until started). */
    Reply startFromList(Call c) {
        String id = c.need("iRideRequestId");
        for (JsonObject v : state.all("reserves")) {
            if (s(v, "reserveId").equals(id) || s(v, "iRideRequestId").equals(id)) {
                startRide(v, c);
                return Reply.done("Trip started");
            }
        }
        throw new Bad("Unknown reserve " + id);
    }

    /** The older list screen (BaseResponse): the driver's accepted reserves. */
    private Reply olderList(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject v : sorted(state.all("reserves"))) {
            if (mine(v, c) && s(v, "situationId").equals("accepted")) out.add(olderItem(v));
        }
        return Reply.of(out);
    }

    private JsonObject olderItem(JsonObject v) {
        JsonArray dest = destinations(v);
        JsonObject item = new JsonObject();
        item.addProperty("iRideRequestId", s(v, "iRideRequestId").equals("0") ? s(v, "reserveId") : s(v, "iRideRequestId"));
        item.addProperty("dtReserve", State.time(v.get("tripDate").getAsLong()));
        item.addProperty("vCRNNumber", "RSV-" + s(v, "reserveId"));
        item.addProperty("vSourceAddress", s(v, "vSourceAddress"));
        item.addProperty("vDestinationAddress", dest.size() > 0 ? s(dest.get(0).getAsJsonObject(), "address") : "");
        item.addProperty("vDestinationAddress2", dest.size() > 1 ? s(dest.get(1).getAsJsonObject(), "address") : "");
        item.addProperty("fTotalFarePayable", s(v, "mainPrice"));
        return item;
    }

    /** A reserve as the panel's lists read it. */
    private static JsonObject item(JsonObject v) {
        JsonObject item = new JsonObject();
        for (String k : ITEM_KEYS) if (v.has(k)) item.add(k, v.get(k));
        return item;
    }

    /** Makes the ride of an accepted reserve, the driver en route to its source. */
    private JsonObject startRide(JsonObject v, Call c) {
        if (!mine(v, c) || !s(v, "situationId").equals("accepted")) throw new Bad("This reserve is not accepted by you");
        if (state.activeRide(c.driverId()) != null) throw new Bad("You already have a ride in progress");
        JsonArray dest = destinations(v);
        if (dest.size() == 0) throw new Bad("This reserve has no destination");
        long id = state.nextId("rides", "iRideRequestId");
        JsonObject r = new JsonObject();
        r.addProperty("iRideRequestId", String.valueOf(id));
        r.addProperty("iDriverId", c.driverId());
        r.addProperty("eRideStatus", "DriverEnroute");
        r.addProperty("dSourceLatitude", s(v, "dSourceLatitude"));
        r.addProperty("dSourceLongitude", s(v, "dSourceLongitude"));
        r.addProperty("vSourceAddress", s(v, "vSourceAddress"));
        for (int i = 0; i < Math.min(2, dest.size()); i++) {
            JsonObject d = dest.get(i).getAsJsonObject();
            String n = i == 0 ? "" : "2";
            r.addProperty("dDestinationLatitude" + n, s(d, "latitude"));
            r.addProperty("dDestinationLongitude" + n, s(d, "longitude"));
            r.addProperty("vDestinationAddress" + n, s(d, "address"));
        }
        r.addProperty("vSweep", s(v, "vSweep"));
        r.addProperty("vWaitType", s(v, "vWaitType").isEmpty() ? "0" : s(v, "vWaitType"));
        r.addProperty("vWaitTypeTitle", s(v, "vWaitTypeTitle"));
        r.addProperty("vPassengerName", s(v, "vPassengerName"));
        r.addProperty("vPassengerMobileNumber", s(v, "vPassengerMobileNumber"));
        if (!s(v, "ePaymentType").isEmpty()) r.addProperty("ePaymentType", s(v, "ePaymentType"));
        r.addProperty("dtRequestCreatedAt", State.now());
        r.addProperty("dtRequestAcceptedAt", State.now());
        State.rideDefaults(r);
        state.list("rides").add(r);
        v.addProperty("situationId", "started");
        v.addProperty("iRideRequestId", id);
        return r;
    }

    private JsonObject reserve(Call c) {
        JsonObject v = state.find("reserves", "reserveId", c.need("iReserveId"));
        if (v == null) throw new Bad("Unknown reserve " + c.get("iReserveId"));
        return v;
    }

    private static boolean open(JsonObject v) {
        return s(v, "situationId").equals("pending") && v.get("expireDate").getAsLong() > System.currentTimeMillis();
    }

    private static boolean mine(JsonObject v, Call c) {
        return s(v, "driverId").equals(c.driverId());
    }

    private static JsonArray destinations(JsonObject v) {
        return v.has("destinations") ? v.getAsJsonArray("destinations") : new JsonArray();
    }

    private static int page(Call c) {
        int page = c.number("page", 1);
        if (page < 1) throw new Bad("page starts at 1");
        return page;
    }

    private static List<JsonObject> sorted(List<JsonObject> items) {
        items.sort(Comparator.comparingLong(v -> v.get("tripDate").getAsLong()));
        return items;
    }

    /** Pages 1 to page together: the app shows each answer in place of the list it had, asking the next page at its end. */
    private static JsonObject items(List<JsonObject> items, int page) {
        JsonObject data = new JsonObject();
        data.add("items", State.page(sorted(items), 1, page * PAGE_SIZE));
        return data;
    }
}
