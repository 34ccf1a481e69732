/*
 * Sends custom analytics events through Crashlytics Answers. One lazily created instance offers
 * four logging methods. Each builds one CustomEvent with a fixed event name and one or two string
 * attributes. The public static strings name events for callers, while the private keys name
 * attributes. No state changes after construction, so the calls can be made in any order.
 */
package com.brarano.driver.init;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class AnalyticsLogger {

    /**
     * Created on the first getInstance call without locking.
     */
    private static AnalyticsLogger instance;

    /**
     * These are public and not final, so any caller can reassign them; each log call reads the
     * current value.
     */
    public static String globalEvent = "global_event";
    public static String notificationReceivedEvent = "notification_received";
    public static String apiCalledEvent = "api_called";
    public static String pageViewedEvent = "page_viewed";

    public static String loginPreFilledEvent = "login_preFilled";
    public static String loginSuccessfulEvent = "login_successful";
    public static String loginFailedEvent = "login_failed";
    public static String loginForcedTrueEvent = "login_forced_true";
    public static String registerRequestEvent = "register_request";
    public static String registerSucceedEvent = "register_request_succeed";
    public static String registerFailedEvent = "register_request_failed";
    public static String loginForgetPasswordEvent = "login_forget_password";
    public static String goOnlineEvent = "go_online";
    public static String goLogoutEvent = "go_logout";
    public static String languageChangeEvent = "settings_language_change";

    public static String rideAcceptEvent = "ride_request_accept";
    public static String rideRejectEvent = "ride_request_reject";
    public static String rideAcceptSucceedEvent = "ride_request_accept_succeed";
    public static String rideAcceptFailedEvent = "ride_request_accept_failed";
    public static String arrivedEvent = "arrived_to_destination";

    public static String apiFailureEvent = "api_onFailure";
    public static String apiResponseSucceedEvent = "api_onResponse_succeed";
    public static String apiResponseFailed0Event = "api_onResponse_failed_0";
    public static String apiResponseFailed2Event = "api_onResponse_failed_2";
    public static String apiResponseFailed3Event = "api_onResponse_failed_3";
    public static String apiResponseFailed4Event = "api_onResponse_failed_4";

    public static String openRouteEvent = "open_route_in_navigator";
    public static String cancelTripEvent = "cancel_on_going_trip";
    public static String callPassengerEvent = "call_passenger";
    public static String paymentConfirmationEvent = "payment_confirmation";

    /**
     * Attribute keys attached to the events; they are instance fields but are never reassigned.
     */
    private String nameKey = "name";
    private String pageNameKey = "page_name";
    private String notifNameKey = "notif_name";
    private String apiNameKey = "api_name";
    private String apiStatusKey = "api_status";

    private String className = AnalyticsLogger.class.getName();


    private AnalyticsLogger() {
    }

    public static AnalyticsLogger getInstance() {
        if (instance == null) {

            instance = new AnalyticsLogger();
        }

        return instance;
    }

    public void logApiCalled(String apiName, String apiStatus) {
        // Logs an "api_called" event carrying both values; for example, ("login", "succeed") gives
        // the attributes api_name=login and api_status=succeed.
        Answers.getInstance().logCustom(new CustomEvent(AnalyticsLogger.apiCalledEvent).
                putCustomAttribute(apiNameKey, apiName).
                putCustomAttribute(apiStatusKey, apiStatus));
    }

    public void logGlobalEvent(String name) {
        // Groups arbitrary actions under the single "global_event" name, told apart only by the
        // name attribute.
        Answers.getInstance().logCustom(new CustomEvent(AnalyticsLogger.globalEvent).
                putCustomAttribute(nameKey, name));
    }

    public void logNotificationReceived(String notifName) {
        Answers.getInstance().logCustom(new CustomEvent(AnalyticsLogger.notificationReceivedEvent).
                putCustomAttribute(notifNameKey, notifName));
    }

    /**
     * logs a page view; the attribute value is prefixed with the event name
     */
    public void logPageViewed(String pageName) {
        // For pageName "home" the stored attribute is "page_viewed/home"; a null pageName becomes
        // "page_viewed/null".
        String val = pageViewedEvent + '/' + pageName;
        Answers.getInstance().logCustom(new CustomEvent(pageViewedEvent).
                putCustomAttribute(pageNameKey, val));
    }

}
