/*
 * Sends the reserve-list, accept, reject and start-trip requests and routes their replies back to
 * a ReserveScreen. Each request method builds a string map and enqueues it with a RequestCallback
 * that carries one of the request-code constants and this presenter as listener. onSuccess and
 * onError then branch on that code, cast the reply body to the matching type and call the matching
 * screen method. Starting a trip also writes the ride status and ride id into the shared
 * DataManager before the screen reloads its host.
 */
package com.brarano.driver.reserve;

import android.content.Context;

import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.api.RequestListener;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.reserve.AcceptReserveResponse;
import com.brarano.driver.data.model.reserve.ReserveResponse;
import com.brarano.driver.data.model.reserve.api.Base;
import com.brarano.driver.data.model.reserve.api.LiveReserveListResponse;
import com.brarano.driver.data.model.reserve.api.RejectReserveResponse;
import com.brarano.driver.data.model.reserve.api.StartReservedTripResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class ReservePresenter implements RequestListener {

    /**
     * RequestCallback hands these codes back to onSuccess and onError, which use them to pick a
     * branch, so each value must stay distinct or a reply would be routed to the wrong handler.
     */
    private static final int RC_REQUEST_ACCEPT_RESERVE_TRIP = 1061;
    private static final int RC_REQUEST_GET_PUBLIC_RESERVE_LIST = 1062;
    private static final int RC_REQUEST_LIVE_RESERVE_LIST = 1063;
    private static final int RC_REQUEST_REJECT_RESERVE_TRIP = 1064;
    private static final int RC_REQUEST_START_RESERVE_TRIP = 1065;
    private static final String RIDE_STATUS_DRIVER_ENROUTE = "DriverEnroute";

    private ReserveScreen screen;

    private ICallApi api;
    private Context context;
    private DataManager session;

    ReservePresenter(Context context, ICallApi api, ReserveScreen screen) {
        this.context = context;
        this.api = api;
        this.session = AppDataManager.getInstance(context);
        this.screen = screen;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object data, int requestCode) {
        // The reply is cast to a retrofit Response whose body is a Base wrapper, which is why the
        // unchecked warning is suppressed; getData() is then cast to the type that belongs to the
        // request code.
        Base responseBody = ((Response<Base>) data).body();
        if (requestCode == RC_REQUEST_LIVE_RESERVE_LIST) {
            LiveReserveListResponse resp = (LiveReserveListResponse) responseBody.getData();
            // Both list replies are handed to the screen as page 1.
            screen.showReserveList(resp.getData(), 1);
        } else if (requestCode == RC_REQUEST_ACCEPT_RESERVE_TRIP) {
            AcceptReserveResponse resp = (AcceptReserveResponse) responseBody.getData();
            screen.onAcceptResult(responseBody.isResult(), resp.getSituationId());
        } else if (requestCode == RC_REQUEST_REJECT_RESERVE_TRIP) {
            RejectReserveResponse resp = (RejectReserveResponse) responseBody.getData();
            // The reserve id is turned into text so it fits the same details parameter that
            // onError fills with an error message.
            screen.onRejectResult(responseBody.isResult(), "" + resp.getReserveId());
        } else if (requestCode == RC_REQUEST_GET_PUBLIC_RESERVE_LIST) {
            ReserveResponse resp = (ReserveResponse) responseBody.getData();
            screen.showReserveList(resp.getData(), 1);
        }else if (requestCode==RC_REQUEST_START_RESERVE_TRIP) {
            StartReservedTripResponse resp = (StartReservedTripResponse) responseBody.getData();
            // A successful start switches the session to an in-progress ride, status DriverEnroute
            // with the ride id from the reply, before the host is reloaded.
            session.setRideStatus(RIDE_STATUS_DRIVER_ENROUTE);
            session.setInProgressRideId(resp.getiRideRequestId());
            screen.reloadHost();
        }
    }

    public void acceptReserve(String id) {
        HashMap<String, String> request = new HashMap<>();
        request.put("iReserveId", id);
        api.acceptReserveTrip(request).enqueue(new RequestCallback(context, false, api, session, RC_REQUEST_ACCEPT_RESERVE_TRIP, this));
    }

    public void requestPublicList(String page, List<Integer> hiddenItems) {
        HashMap<String, String> request = new HashMap<>();
        // Hidden ids are sent as one JSON array string inside the form map; for example ids 12 and
        // 40 become "[12,40]".
        request.put("removeItems", new Gson().toJson(hiddenItems));
        request.put("page", page);
        api.getPublicReserveList(request).enqueue(new RequestCallback(context, false, api, session, RC_REQUEST_GET_PUBLIC_RESERVE_LIST, this));
    }

    @Override
    public void onError(String details, int responseCode, int requestCode) {
        // Errors mirror the success branches: the live list is emptied to page 1 and the error
        // text shown, while reject and accept pass the error text to the screen's result handlers
        // with result false.
        if (requestCode == RC_REQUEST_LIVE_RESERVE_LIST) {
            screen.showReserveList(new ArrayList<>(), 1);
            screen.showMessage(false, details);
        } else if (requestCode == RC_REQUEST_REJECT_RESERVE_TRIP) {
            screen.onRejectResult(false, details);
        } else if (requestCode == RC_REQUEST_ACCEPT_RESERVE_TRIP) {
            screen.onAcceptResult(false, details);
        }else if (requestCode==RC_REQUEST_GET_PUBLIC_RESERVE_LIST){
            // A failed public-list request only empties the list; no message is shown.
            screen.showReserveList(new ArrayList<>(),1  );
        }else if (requestCode == RC_REQUEST_START_RESERVE_TRIP) {
            // Start-trip failures are the only branch that forwards the response code.
            screen.onStartTripError(details,responseCode);
        }
    }

    /**
     * The page number is sent as text; ReserveScreen passes "1" when the switch turns on and the
     * menu's page number when loading more.
     */
    public void requestLiveList(String page) {
        HashMap<String, String> request = new HashMap<>();
        request.put("page", page);
        api.liveReserveList(request).enqueue(new RequestCallback(context, false, api, session, RC_REQUEST_LIVE_RESERVE_LIST, this));
    }

    public void rejectReserve(String id) {
        HashMap<String, String> request = new HashMap<>();
        request.put("iReserveId", id);
        api.rejectReserveTrip(request).enqueue(new RequestCallback(context, false, api, session, RC_REQUEST_REJECT_RESERVE_TRIP, this));
    }

    /**
     * The reply is handled by the RC_REQUEST_START_RESERVE_TRIP branch of onSuccess or onError.
     */
    public void startTrip(String reserveId) {
        HashMap<String, String> request = new HashMap<>();
        request.put("iReserveId",reserveId);
        api.startReservedTrip(request).enqueue(new RequestCallback(context,false,api,session,RC_REQUEST_START_RESERVE_TRIP,this));
    }
}
