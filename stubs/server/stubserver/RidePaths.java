/*
 * Stand-in for the app's server, not the real backend: going online, location updates, ride
 * offers and the ride flow (accept/reject, arrived, passenger on board, destination, payment,
 * cancel), routes, and the figures computed from the held rides (detail, summary, statistics,
 * history, heat map).
 * Ride status: RideRequest -> DriverEnroute -> ReadyForPickup -> PassengerOnBoard -> Finished,
 * or Rejected / Cancelled.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer.Bad;
import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

import static stubserver.State.pick;
import static stubserver.State.s;

final class RidePaths {

    private static final int PAGE_SIZE = 10;
    private static final long OFFER_MS = 120_000L;
    private static final List<String> PAYMENT_TYPES = Arrays.asList("Cash", "MPOS", "Credit", "Organization");

    private final State state;

    RidePaths(State state) {
        this.state = state;
    }

    // ---- online state, location, offers ----

    Reply goOnline(Call c) {
        String on = c.need("eGoOnline");
        if (!on.equals("true") && !on.equals("false")) throw new Bad("eGoOnline must be true or false");
        String lat = c.get("fLatitude").isEmpty() ? c.get("fDriverLatitude") : c.get("fLatitude");
        String lng = c.get("fLongitude").isEmpty() ? c.get("fDriverLongitude") : c.get("fLongitude");
        storeLocation(c.driver, lat, lng, c.get("vDirection"));
        c.driver.addProperty("eGoOnline", on);
        return Reply.done(on.equals("true") ? "You are online" : "You are offline");
    }

    /** Stores the position; answers the online flag and, when a ride waits for this driver, its id and a new eTag. */
    Reply updateLocation(Call c) {
        storeLocation(c.driver, c.get("fLatitude"), c.get("fLongitude"), c.get("vDriverDirection"));
        JsonObject offer = offerFor(c.driver);
        JsonObject item = new JsonObject();
        item.addProperty("eGoOnline", s(c.driver, "eGoOnline"));
        item.addProperty("iRideRequestId", offer == null ? "" : s(offer, "iRideRequestId"));
        item.addProperty("eTag", offer == null ? "" : s(offer, "eTag"));
        return Reply.of(item);
    }

    /** The nearest waiting ride meant for this driver (or for anyone, and not just offered to another), if online and free. */
    private JsonObject offerFor(JsonObject d) {
        String id = s(d, "iDriverId");
        if (!s(d, "eGoOnline").equals("true") || state.activeRide(id) != null) return null;
        long now = System.currentTimeMillis();
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject r : state.all("rides")) {
            if (!s(r, "eRideStatus").equals("RideRequest")) continue;
            if (!s(r, "iDriverId").isEmpty() && !s(r, "iDriverId").equals(id)) continue;
            boolean heldByOther = !s(r, "offeredTo").isEmpty() && !s(r, "offeredTo").equals(id)
                    && now - r.get("offeredAtMs").getAsLong() < OFFER_MS;
            if (heldByOther) continue;
            double km = s(d, "fLatitude").isEmpty() ? 0
                    : State.km(Double.parseDouble(s(d, "fLatitude")), Double.parseDouble(s(d, "fLongitude")),
                    Double.parseDouble(s(r, "dSourceLatitude")), Double.parseDouble(s(r, "dSourceLongitude")));
            if (km < bestKm) {
                best = r;
                bestKm = km;
            }
        }
        if (best != null) {
            best.addProperty("offeredTo", id);
            best.addProperty("offeredAtMs", now);
            best.addProperty("eTag", State.token().substring(0, 12));
        }
        return best;
    }

    /** The ride offered to this driver under the eTag sent. */
    private JsonObject offered(Call c) {
        JsonObject r = state.find("rides", "iRideRequestId", c.need("iRideRequestId"));
        if (r == null || !s(r, "eRideStatus").equals("RideRequest") || !s(r, "offeredTo").equals(c.driverId())
                || !s(r, "eTag").equals(c.get("eTag"))) {
            throw new Bad("This ride request is no longer available");
        }
        return r;
    }

    Reply rideRequest(Call c) {
        return Reply.of(rideItem(offered(c)));
    }

    Reply accept(Call c) {
        JsonObject r = offered(c);
        if (state.activeRide(c.driverId()) != null) throw new Bad("You already have a ride in progress");
        storeLocation(c.driver, c.get("fDriverLatitude"), c.get("fDriverLongitude"), "");
        r.addProperty("iDriverId", c.driverId());
        r.addProperty("eRideStatus", "DriverEnroute");
        r.addProperty("dtRequestAcceptedAt", State.now());
        return Reply.done("Ride accepted");
    }

    Reply reject(Call c) {
        JsonObject r = offered(c);
        r.addProperty("iDriverId", c.driverId());
        r.addProperty("eRideStatus", "Rejected");
        r.addProperty("vRejectReason", c.get("iRideCancelReason"));
        return Reply.done("Ride rejected");
    }

    // ---- the ride in progress ----

    /** The ride named by iRideRequestId (or, without one, the driver's ride in progress); it must be this driver's. */
    private JsonObject myRide(Call c) {
        String id = c.get("iRideRequestId");
        JsonObject r = id.isEmpty() ? state.activeRide(c.driverId()) : state.find("rides", "iRideRequestId", id);
        if (r == null) throw new Bad(id.isEmpty() ? "You have no ride in progress" : "Unknown ride " + id);
        if (!s(r, "iDriverId").equals(c.driverId()) && !s(r, "offeredTo").equals(c.driverId())) {
            throw new Bad("Ride " + id + " is not yours");
        }
        return r;
    }

    private static void move(JsonObject r, String to, String... from) {
        if (!Arrays.asList(from).contains(s(r, "eRideStatus"))) {
            throw new Bad("The ride is " + s(r, "eRideStatus") + ", not " + String.join(" or ", from));
        }
        r.addProperty("eRideStatus", to);
    }

    /** Stores the ride's path; answers its status, or "ChangeRide" once after the ride was changed. */
    Reply ridePath(Call c) {
        JsonObject r = myRide(c);
        storeLocation(c.driver, c.get("fLatitude"), c.get("fLongitude"), c.get("vDriverDirection"));
        if (!c.get("fLatitude").isEmpty()) {
            JsonObject p = new JsonObject();
            p.addProperty("latitude", Double.parseDouble(c.get("fLatitude")));
            p.addProperty("longitude", Double.parseDouble(c.get("fLongitude")));
            p.addProperty("at", State.now());
            if (!r.has("path")) r.add("path", new JsonArray());
            r.getAsJsonArray("path").add(p);
        }
        String status = s(r, "eRideStatus");
        if (r.has("changed") && r.get("changed").getAsBoolean()) {
            status = "ChangeRide";
            r.addProperty("changed", false);
        }
        JsonObject item = new JsonObject();
        item.addProperty("eRideStatus", status);
        return Reply.of(item);
    }

    Reply detail(Call c) {
        return Reply.of(rideItem(myRide(c)));
    }

    Reply readyForPickup(Call c) {
        JsonObject r = myRide(c);
        move(r, "ReadyForPickup", "DriverEnroute");
        storeLocation(c.driver, c.get("fLatitude"), c.get("fLongitude"), "");
        r.addProperty("dtArrivedAt", State.now());
        return Reply.done("The passenger was told that you arrived");
    }

    Reply passengerOnBoard(Call c) {
        JsonObject r = myRide(c);
        move(r, "PassengerOnBoard", "ReadyForPickup");
        storeLocation(c.driver, c.get("fLatitude"), c.get("fLongitude"), "");
        r.addProperty("onBoardAtMs", System.currentTimeMillis());
        JsonObject item = new JsonObject();
        item.addProperty("extraText", s(r, "extraText"));
        return Reply.of(item);
    }

    Reply arrivedDestination(Call c) {
        JsonObject r = myRide(c);
        if (!s(r, "eRideStatus").equals("PassengerOnBoard")) throw new Bad("The passenger is not on board");
        if (s(r, "vDestinationAddress2").isEmpty()) throw new Bad("This ride has no second destination");
        storeLocation(c.driver, c.get("fDriverLatitude"), c.get("fDriverLongitude"), "");
        r.addProperty("vArrivedDestination", "Yes");
        return Reply.done("First destination reached");
    }

    Reply paymentConfirmation(Call c) {
        String type = paymentType(c, "type_payment");
        JsonObject r = myRide(c);
        if (!s(r, "eRideStatus").equals("PassengerOnBoard")) throw new Bad("The passenger is not on board");
        if (type.equals("MPOS") && !(r.has("mposResult") && s(r.getAsJsonObject("mposResult"), "resultCode").equals("0"))) {
            throw new Bad("No successful card payment for this ride");
        }
        move(r, "Finished", "PassengerOnBoard");
        r.addProperty("ePaymentType", type);
        r.addProperty("finishedAtMs", System.currentTimeMillis());
        r.addProperty("fTotalFarePaid", String.valueOf(state.ridePayable(r)));
        return Reply.done("Ride finished, payment confirmed");
    }

    Reply changePaymentMethod(Call c) {
        String type = paymentType(c, "ePaymentType");
        JsonObject r = myRide(c);
        if (!State.ACTIVE.contains(s(r, "eRideStatus"))) throw new Bad("The ride is " + s(r, "eRideStatus"));
        r.addProperty("ePaymentType", type);
        return Reply.done("Payment method changed");
    }

    private static String paymentType(Call c, String key) {
        String type = c.need(key);
        if (!PAYMENT_TYPES.contains(type)) throw new Bad(key + " must be one of " + PAYMENT_TYPES);
        return type;
    }

    /** Opens a card-reader session for the fare payable. */
    Reply mposPayment(Call c) {
        JsonObject r = myRide(c);
        if (!s(r, "eRideStatus").equals("PassengerOnBoard")) throw new Bad("The passenger is not on board");
        JsonObject mpos = state.obj("mpos");
        long session = 1000 + state.list("mposSessions").size();
        JsonObject record = new JsonObject();
        record.addProperty("vSessionId", String.valueOf(session));
        record.addProperty("iRideRequestId", s(r, "iRideRequestId"));
        state.list("mposSessions").add(record);
        r.addProperty("vSessionId", String.valueOf(session));
        JsonObject item = new JsonObject();
        item.addProperty("vSessionId", String.valueOf(session));
        item.addProperty("vMposAccountId", s(mpos, "accountId"));
        item.addProperty("vMposApplicationId", mpos.has("applicationId") ? mpos.get("applicationId").getAsInt() : 0);
        item.addProperty("vMposVersionName", s(mpos, "versionName"));
        item.addProperty("vMposTransactionType", s(mpos, "transactionType"));
        item.addProperty("vMposTotalAmount", state.ridePayable(r));
        return Reply.of(item);
    }

    Reply mposResult(Call c) {
        JsonObject r = myRide(c);
        if (s(r, "vSessionId").isEmpty() || !s(r, "vSessionId").equals(c.get("sessionId"))) {
            throw new Bad("Unknown card-payment session");
        }
        String code = c.need("resultCode");
        JsonObject result = new JsonObject();
        for (String k : c.form.keySet()) result.addProperty(k, c.get(k));
        r.add("mposResult", result);
        if (!code.equals("0")) {
            throw new Bad("Card payment failed" + (c.get("resultDescription").isEmpty() ? "" : ": " + c.get("resultDescription")));
        }
        return Reply.done("Card payment recorded");
    }

    Reply cancel(Call c) {
        String reason = c.need("vCancelledReasonDesc");
        JsonObject r = myRide(c);
        move(r, "Cancelled", "DriverEnroute", "ReadyForPickup");
        r.addProperty("eCancelledBy", "Driver");
        r.addProperty("vCancelReason", reason);
        r.addProperty("dtCancelledAt", State.now());
        return Reply.done("Ride cancelled");
    }

    // ---- routes (straight lines split into points) ----

    Reply routesToSource(Call c) {
        JsonObject r = myRide(c);
        String lat = c.get("fDriverLatitude").isEmpty() ? s(c.driver, "fLatitude") : c.get("fDriverLatitude");
        String lng = c.get("fDriverLongitude").isEmpty() ? s(c.driver, "fLongitude") : c.get("fDriverLongitude");
        JsonArray out = new JsonArray();
        if (lat.isEmpty()) {
            out.add(line(s(r, "dSourceLatitude"), s(r, "dSourceLongitude"), s(r, "dSourceLatitude"), s(r, "dSourceLongitude")));
        } else {
            out.add(line(lat, lng, s(r, "dSourceLatitude"), s(r, "dSourceLongitude")));
        }
        return Reply.of(out);
    }

    Reply routes(Call c) {
        JsonObject r = myRide(c);
        JsonArray out = new JsonArray();
        out.add(line(s(r, "dSourceLatitude"), s(r, "dSourceLongitude"), s(r, "dDestinationLatitude"), s(r, "dDestinationLongitude")));
        if (!s(r, "dDestinationLatitude2").isEmpty()) {
            out.add(line(s(r, "dDestinationLatitude"), s(r, "dDestinationLongitude"), s(r, "dDestinationLatitude2"), s(r, "dDestinationLongitude2")));
        }
        return Reply.of(out);
    }

    private static JsonObject line(String lat1, String lng1, String lat2, String lng2) {
        double a = Double.parseDouble(lat1), b = Double.parseDouble(lng1);
        double x = Double.parseDouble(lat2), y = Double.parseDouble(lng2);
        JsonArray points = new JsonArray();
        int steps = 10;
        for (int i = 0; i <= steps; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("latitude", a + (x - a) * i / steps);
            p.addProperty("longitude", b + (y - b) * i / steps);
            points.add(p);
        }
        JsonObject item = new JsonObject();
        item.add("points", points);
        return item;
    }

    // ---- figures ----

    /** A ride as the offer, detail and history screens read it; time and fares computed. */
    JsonObject rideItem(JsonObject r) {
        JsonObject item = pick(r, "iRideRequestId", "vPassengerName", "vPassengerMobileNumber", "vCRNNumber",
                "vSourceAddress", "vDestinationAddress", "vDestinationAddress2", "dSourceLatitude", "dSourceLongitude",
                "dDestinationLatitude", "dDestinationLongitude", "dDestinationLatitude2", "dDestinationLongitude2",
                "ePaymentType", "fRideDiscount", "vArrivedDestination", "vSweep", "vWaitType", "vWaitTypeTitle",
                "vVehicleName", "dtRequestCreatedAt", "dtRequestAcceptedAt");
        item.addProperty("eRequestStatus", s(r, "eRideStatus"));
        item.addProperty("iEstimatedTime", String.valueOf(state.rideMinutes(r)));
        item.addProperty("fRideFare", String.valueOf(state.rideFare(r)));
        item.addProperty("fTotalFarePayable", String.valueOf(state.ridePayable(r)));
        item.addProperty("tRideTime", String.valueOf(rideMinutesTaken(r)));
        item.addProperty("isB2b", r.get("isB2b").getAsBoolean());
        return item;
    }

    private static long rideMinutesTaken(JsonObject r) {
        if (!r.has("onBoardAtMs")) return 0;
        long end = r.has("finishedAtMs") ? r.get("finishedAtMs").getAsLong() : System.currentTimeMillis();
        return (end - r.get("onBoardAtMs").getAsLong()) / 60000L;
    }

    Reply summary(Call c) {
        JsonObject r = myRide(c);
        JsonObject item = new JsonObject();
        item.addProperty("iEstimatedTime", String.valueOf(state.rideMinutes(r)));
        item.addProperty("iEstimatedDistance", String.format(Locale.US, "%.1f", state.rideKm(r)));
        item.addProperty("fPriceFare", String.valueOf(state.rideFare(r)));
        if (!s(r, "fRideDiscount").isEmpty()) item.addProperty("fRideDiscount", s(r, "fRideDiscount"));
        item.addProperty("fTotalFarePayable", String.valueOf(state.ridePayable(r)));
        item.addProperty("fTotalFarePaid", s(r, "fTotalFarePaid"));
        return Reply.of(item);
    }

    Reply statistics(Call c) {
        String id = c.driverId();
        int count = 0;
        for (JsonObject r : state.all("rides")) {
            if (s(r, "iDriverId").equals(id)) count++;
        }
        JsonObject item = new JsonObject();
        item.addProperty("iRideCount", String.valueOf(count));
        item.addProperty("iCompleteRide", String.valueOf(finished(id).size()));
        return Reply.of(item);
    }

    /** The driver's rides, newest first, 10 a page (page_index from 1); an empty page ends the list. */
    Reply myRides(Call c) {
        int page = c.number("page_index", 1);
        if (page < 1) throw new Bad("page_index starts at 1");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : state.all("rides")) {
            if (s(r, "iDriverId").equals(c.driverId()) && !s(r, "eRideStatus").equals("RideRequest")) mine.add(r);
        }
        mine.sort((x, y) -> s(y, "dtRequestCreatedAt").compareTo(s(x, "dtRequestCreatedAt")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject r : mine) items.add(rideItem(r));
        return Reply.of(State.page(items, page, PAGE_SIZE));
    }

    /** Where rides are waiting now. */
    Reply heatMap(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject r : state.all("rides")) {
            if (!s(r, "eRideStatus").equals("RideRequest")) continue;
            JsonObject p = new JsonObject();
            p.addProperty("lat", Double.parseDouble(s(r, "dSourceLatitude")));
            p.addProperty("lng", Double.parseDouble(s(r, "dSourceLongitude")));
            out.add(p);
        }
        return Reply.of(out);
    }

    private List<JsonObject> finished(String driverId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : state.all("rides")) {
            if (s(r, "iDriverId").equals(driverId) && s(r, "eRideStatus").equals("Finished")) out.add(r);
        }
        return out;
    }

    private static void storeLocation(JsonObject d, String lat, String lng, String direction) {
        if (lat.isEmpty() || lng.isEmpty()) return;
        Double.parseDouble(lat);
        Double.parseDouble(lng);
        d.addProperty("fLatitude", lat);
        d.addProperty("fLongitude", lng);
        if (!direction.isEmpty()) d.addProperty("vDirection", direction);
    }
}
