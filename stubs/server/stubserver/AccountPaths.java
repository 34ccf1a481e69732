/*
 * Stand-in for the app's server, not the real backend: the session, account and list paths
 * (login, registration, passwords, version, languages, cities, companies, support, news, bank,
 * balance and payment amounts). Each answer is computed from the form fields and the held state.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Bad;
import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

import static stubserver.State.pick;
import static stubserver.State.s;

final class AccountPaths {

    private final State state;

    AccountPaths(State state) {
        this.state = state;
    }

    // ---- session ----

    /** Checks mobile (or email) and md5 password; "3" when the driver is logged in on another device and force is not "true". */
    Reply login(Call c) {
        String login = c.need("vEmail__vMobileNumber");
        String password = c.need("vPassword");
        JsonObject d = state.driverByLogin(login);
        if (d == null || !s(d, "vPassword").equalsIgnoreCase(password)) throw new Bad("Wrong mobile number or password");
        if (!s(d, "security_key").isEmpty() && !s(d, "vUuid").equals(c.get("vUuid")) && !c.get("force").equals("true")) {
            throw new Bad("3", "This account is logged in on another device");
        }
        d.addProperty("security_key", State.token());
        d.addProperty("vUuid", c.get("vUuid"));
        d.addProperty("vDeviceToken", c.get("vDeviceToken"));
        d.addProperty("app_version", c.get("app_version"));
        if (!c.get("fLatitude").isEmpty()) {
            d.addProperty("fLatitude", c.get("fLatitude"));
            d.addProperty("fLongitude", c.get("fLongitude"));
            d.addProperty("vDirection", c.get("vDirection"));
        }
        JsonObject ride = state.activeRide(s(d, "iDriverId"));
        JsonObject item = pick(d, "iDriverId", "security_key", "vFirstName", "vLastName", "vProfilePicture", "eGoOnline",
                "eSetName", "vCompanyName", "vVehicleMakeModel", "vVehicleRegistrationNumber", "vReagentCode");
        item.addProperty("eRideStatus", ride == null ? "" : s(ride, "eRideStatus"));
        item.addProperty("iInprogressRideId", ride == null ? "" : s(ride, "iRideRequestId"));
        JsonObject config = pick(state.obj("config"), "SUPPORT_NUMBER", "TIME_DRIVER_UPDATE_LOCATION", "WAITING_TIME_TO_RIDE_PASSENGER");
        return Reply.of(item).config(config).message("Welcome " + s(d, "vFirstName"));
    }

    /** Sets a new random password and puts it in the outbox (the SMS the real server would send). */
    Reply forgotPassword(Call c) {
        String login = c.need("vEmail__vMobileNumber");
        JsonObject d = state.driverByLogin(login);
        if (d == null) throw new Bad("No driver is registered with " + login);
        String password = String.valueOf(100000 + State.randomInt(900000));
        d.addProperty("vPassword", State.md5(password));
        JsonObject sms = new JsonObject();
        sms.addProperty("to", s(d, "vMobileNumber"));
        sms.addProperty("text", "Your new password: " + password);
        sms.addProperty("dtAdd", State.now());
        state.list("outbox").add(sms);
        return Reply.done("A new password was sent to " + s(d, "vMobileNumber"));
    }

    Reply register(Call c) {
        String companyId = c.need("iCompanyId");
        String brandId = c.need("iCarBrandId");
        String cityId = c.need("iCityId");
        String password = c.need("vPassword");
        String mobile = c.need("vMobileNumber");
        String plate = c.need("vVehicleRegistrationNumber");
        String birthDay = c.need("dtBirthDay");
        String first = c.need("vFirstName");
        String last = c.need("vLastName");
        if (!mobile.matches("^0?[97]\\d{9}$")) throw new Bad("Mobile number is not valid");
        if (state.driverByLogin(mobile) != null) throw new Bad(mobile + " is already registered");
        JsonObject company = carCompany(companyId);
        if (company == null || !s(company, "ChildItem").equals("0")) throw new Bad("Unknown taxi company");
        JsonObject brand = carCompany(brandId);
        if (brand == null || !s(brand, "ChildItem").equals(companyId)) throw new Bad("Unknown car brand for this company");
        JsonObject city = state.find("cities", "id", cityId);
        if (city == null) throw new Bad("Unknown city");
        if (!birthDay.matches("^\\d{4}-\\d{1,2}-\\d{1,2}$")) throw new Bad("Birth date must be year-month-day");

        JsonObject d = new JsonObject();
        d.addProperty("iDriverId", String.valueOf(state.nextId("drivers", "iDriverId")));
        d.addProperty("vMobileNumber", mobile.startsWith("0") ? mobile : "0" + mobile);
        d.addProperty("vPassword", password);
        d.addProperty("vFirstName", first);
        d.addProperty("vLastName", last);
        d.addProperty("dtBirthDay", birthDay);
        d.addProperty("iCityId", cityId);
        d.addProperty("region", s(city, "region"));
        d.addProperty("vCompanyName", s(company, "vCarsCompanyName"));
        d.addProperty("vVehicleMakeModel", s(brand, "vCarsCompanyName"));
        if (plate.startsWith("{")) {
            d.add("vVehicleRegistrationNumber", JsonParser.parseString(plate));
        } else if (s(city, "region").equals("iran")) {
            JsonObject iranPlate = new JsonObject();
            iranPlate.addProperty("iran", "");
            iranPlate.addProperty("detail", plate);
            d.add("vVehicleRegistrationNumber", iranPlate);
        } else {
            d.addProperty("vVehicleRegistrationNumber", plate);
        }
        State.defaults(d, "eGoOnline", "false", "eSetName", "", "vReagentCode", "",
                "vProfilePicture", "", "balance", "0", "security_key", "", "vUuid", "");
        state.list("drivers").add(d);
        return Reply.done("Registration done, you can log in with " + s(d, "vMobileNumber"));
    }

    Reply changePassword(Call c) {
        String next = c.need("vNewPassword");
        String old = c.get("vOldPassword");
        if (!old.isEmpty() && !old.equalsIgnoreCase(s(c.driver, "vPassword"))) throw new Bad("The old password is wrong");
        c.driver.addProperty("vPassword", next);
        return Reply.done("Your password was changed");
    }

    Reply logout(Call c) {
        c.driver.addProperty("security_key", "");
        c.driver.addProperty("vUuid", "");
        c.driver.addProperty("eGoOnline", "false");
        return Reply.done("You are logged out");
    }

    Reply reagentCode(Call c) {
        String code = c.need("vReagentCode");
        if (!s(c.driver, "vReagentCode").isEmpty()) throw new Bad("A reagent code is already registered");
        c.driver.addProperty("vReagentCode", code);
        return Reply.done("Reagent code saved");
    }

    // ---- app lists ----

    Reply lastVersion(Call c) {
        String type = c.need("type");
        JsonObject versions = state.obj("versions");
        if (!versions.has(type)) throw new Bad("Unknown version type " + type);
        return Reply.of(pick(versions.getAsJsonObject(type), "vValue", "vSourceValue", "vLanguageVersion", "DefaultLanguage"));
    }

    Reply languageList(Call c) {
        String device = c.need("eDeviceType");
        JsonArray out = new JsonArray();
        for (JsonObject t : state.all("translations")) {
            if (s(t, "eDeviceType").equals(device)) out.add(pick(t, "LanguageTypeName", "vKey", "vValue"));
        }
        return Reply.of(out);
    }

    Reply languageTypes(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject l : state.all("languages")) out.add(pick(l, "vLanguageName", "vLanguageType"));
        return Reply.of(out);
    }

    Reply about(Call c) {
        JsonObject item = new JsonObject();
        item.addProperty("abouts", s(state.root, "aboutUrl"));
        return Reply.of(item);
    }

    /** Companies (ChildItem "0") and their car brands (ChildItem = the company id). */
    Reply carsCompany(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject o : state.all("carCompanies")) out.add(pick(o, "iCarsCompanyId", "vCarsCompanyName", "ChildItem"));
        return Reply.of(out);
    }

    Reply cities(Call c) {
        String region = c.need("type");
        if (!region.equals("iran") && !region.equals("iraq")) throw new Bad("type must be iran or iraq");
        JsonArray out = new JsonArray();
        for (JsonObject city : state.all("cities")) {
            if (!s(city, "region").equals(region)) continue;
            JsonObject item = new JsonObject();
            item.add("id", city.get("id"));
            item.addProperty("title", s(city, "title"));
            out.add(item);
        }
        return Reply.of(out);
    }

    // ---- support, reasons, news ----

    /** The topic tree as a flat list: each topic with its parent id ("0" at the top). */
    Reply supportTopics(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject t : flatTopics()) {
            JsonObject item = pick(t, "iSupportTopicId", "iParentTopicId", "vText");
            out.add(item);
        }
        return Reply.of(out);
    }

    Reply supportMessage(Call c) {
        String topicId = c.need("iSupportTopicId");
        String comment = c.need("vComment");
        boolean known = false;
        for (JsonObject t : flatTopics()) known |= s(t, "iSupportTopicId").equals(topicId);
        if (!known) throw new Bad("Unknown support topic");
        String rideId = c.get("iRideRequestId");
        if (!rideId.isEmpty()) {
            JsonObject ride = state.find("rides", "iRideRequestId", rideId);
            if (ride == null || !s(ride, "iDriverId").equals(c.driverId())) throw new Bad("Unknown ride " + rideId);
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(state.nextId("supportMessages", "id")));
        m.addProperty("ePersonType", c.get("ePersonType"));
        m.addProperty("iPersonId", c.get("iPersonId").isEmpty() ? c.driverId() : c.get("iPersonId"));
        m.addProperty("iSupportTopicId", topicId);
        m.addProperty("vComment", comment);
        m.addProperty("iRideRequestId", rideId);
        m.addProperty("dtAdd", State.now());
        state.list("supportMessages").add(m);
        return Reply.done("Your message was sent to support");
    }

    private List<JsonObject> flatTopics() {
        List<JsonObject> out = new ArrayList<>();
        flatten(state.list("supportTopics"), "0", out);
        return out;
    }

    private static void flatten(JsonArray topics, String parentId, List<JsonObject> out) {
        for (JsonElement e : topics) {
            JsonObject t = e.getAsJsonObject();
            JsonArray children = t.has("children") ? t.getAsJsonArray("children") : new JsonArray();
            JsonObject item = pick(t, "iSupportTopicId", "vText");
            item.addProperty("iParentTopicId", parentId);
            out.add(item);
            flatten(children, s(t, "iSupportTopicId"), out);
        }
    }

    Reply cancelReasons(Call c) {
        String by = c.get("eCancelledBy");
        JsonArray out = new JsonArray();
        for (JsonObject r : state.all("cancelReasons")) {
            if (by.isEmpty() || s(r, "eCancelledBy").equals(by)) out.add(pick(r, "vReason"));
        }
        return Reply.of(out);
    }

    Reply news(Call c) {
        String type = c.get("ePersonType");
        JsonArray out = new JsonArray();
        for (JsonObject n : state.all("news")) {
            if (type.isEmpty() || s(n, "ePersonType").isEmpty() || s(n, "ePersonType").equals(type)) {
                out.add(pick(n, "iNewsId", "dtAdd", "vTitle", "vSummary"));
            }
        }
        return Reply.of(out);
    }

    Reply newsDetail(Call c) {
        JsonObject n = state.find("news", "iNewsId", c.need("iNewsId"));
        if (n == null) throw new Bad("Unknown news item");
        return Reply.of(pick(n, "dtAdd", "vTitle", "tBody", "vNewsImage"));
    }

    // ---- money ----

    Reply balance(Call c) {
        JsonObject item = new JsonObject();
        item.addProperty("vAmount", s(c.driver, "balance"));
        return Reply.of(item);
    }

    Reply paymentAmounts(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement a : state.list("paymentAmounts")) {
            JsonObject item = new JsonObject();
            item.addProperty("vAmount", a.getAsString());
            out.add(item);
        }
        return Reply.of(out);
    }

    /** Records a pending charge and answers the payment page for it. */
    Reply chargeRequest(Call c) {
        String amount = c.need("vAmount");
        if (!amount.matches("^[1-9]\\d*$")) throw new Bad("vAmount must be a positive whole number");
        JsonObject p = new JsonObject();
        p.addProperty("iPaymentId", String.valueOf(state.nextId("payments", "iPaymentId")));
        p.addProperty("iDriverId", c.driverId());
        p.addProperty("vAmount", amount);
        p.addProperty("status", "pending");
        p.addProperty("dtAdd", State.now());
        state.list("payments").add(p);
        JsonObject item = new JsonObject();
        item.addProperty("PaymentUrl", s(state.root, "paymentUrl") + "?iPaymentId=" + s(p, "iPaymentId") + "&vAmount=" + amount);
        return Reply.of(item);
    }

    Reply viewBank(Call c) {
        JsonObject bank = c.driver.has("bank") ? c.driver.getAsJsonObject("bank") : new JsonObject();
        return Reply.of(pick(bank, "vBankName", "vShebaCode", "vCardNumber"));
    }

    Reply updateBank(Call c) {
        JsonObject bank = new JsonObject();
        bank.addProperty("vShebaCode", c.need("vShebaCode"));
        bank.addProperty("vCardNumber", c.need("vCardNumber"));
        bank.addProperty("vBankName", c.get("vBankName"));
        c.driver.add("bank", bank);
        return Reply.done("Bank account saved");
    }

    private JsonObject carCompany(String id) {
        return state.find("carCompanies", "iCarsCompanyId", id);
    }
}
