/*
 * Drives the in-route driver screen. Each request method enqueues an API call tagged with a
 * numeric request code and this view model as callback. onSuccess then switches on that code to
 * fill the bound address and passenger fields, store ride state in the data manager, or call back
 * into the DriverInRoutView navigator. The click handlers only forward to the navigator. The last
 * ride and the trip-info flag carry over from one response to the next. The activity must be set
 * with setActivity first, because every alert and dialog here is shown on it.
 */
package com.brarano.driver.ui.driverInRout;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.CancelReasonResponse;
import com.brarano.driver.data.model.api.MapPathData;
import com.brarano.driver.data.model.api.MessageListResponse;
import com.brarano.driver.data.model.api.RideDetailsResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;
import com.brarano.driver.choice.CancelReasonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class DriverInRoutViewModel extends BaseViewModel<DriverInRoutView> {

    /**
     * This and the following observable fields are filled only from a successful 1006 response,
     * before the view is told to show the ride.
     */
    public final ObservableField<String> sourceAddress = new ObservableField<>();

    public final ObservableField<String> destinationAddress = new ObservableField<>();

    public final ObservableField<String> secondDestinationAddress = new ObservableField<>();

    public final ObservableField<String> passengerName = new ObservableField<>();

    /**
     * True only when the second destination address is neither null nor empty. The address field
     * itself is set in both cases, even to null.
     */
    public final ObservableBoolean hasSecondDestination = new ObservableBoolean();


    /**
     * Holds the ride from the last 1006 response. It is null until then, so onRoutingClick passes
     * null to the view before the first load.
     */
    RideDetailsResponse rideDetails;

    /**
     * Once a load asks for the trip info, this stays true. Later 1006 responses show the trip info
     * again even when the caller passes false.
     */
    private boolean tripInfoRequested  = false;

    /**
     * Host for every alert and dialog in this class. It is null until setActivity is called.
     */
    Activity activity;

    public DriverInRoutViewModel(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * Shows the message list in a dialog. Only the onCancelled callback reaches the view, and its
     * argument is forwarded as the selected message id.
     */
    private void showMessages(List<MessageListResponse> messageList) {

        CancelReasonDialog reasonDialog = new CancelReasonDialog();
        reasonDialog.showMessageDialog(activity, messageList, new CancelReasonDialog.ReasonCallback() {
            @Override
            public void onReasonChosen(String data, String setting, String ignoreMessage) {

            }

            @Override
            public void onCancelled(String messageId) {
                getNavigator().onMessageSelected(messageId);
            }
        });
    }

    /**
     * Same dialog flow for cancel reasons: the string passed to onCancelled is forwarded to the
     * view as the chosen reason.
     */
    private void showCancelReasons(List<CancelReasonResponse> reasons) {

        CancelReasonDialog reasonDialog = new CancelReasonDialog();
        reasonDialog.showCancelReasonDialog(activity, reasons, new CancelReasonDialog.ReasonCallback() {
            @Override
            public void onReasonChosen(String data, String setting, String ignoreMessage) {

            }

            @Override
            public void onCancelled(String reason) {
                getNavigator().onCancelReasonSelected(reason);
            }
        });
    }

    /**
     * Receives a Retrofit Response whose body is a BaseResponse. requestType is the code each
     * request method passed to RequestCallback. An exception not caught inside a branch, such as a
     * failed cast or a null body, ends in the generic problem alert.
     */
    @Override
    public void onSuccess(Object data,int requestType) {

        try {

          @SuppressWarnings("unchecked")
          BaseResponse response  = ((Response<BaseResponse>) data).body();

          switch (requestType){

              case 1006: // ride details

                  List<RideDetailsResponse> rideResponse = (List<RideDetailsResponse>) response.getData();
                  // Requires a list with at least one item and a settings success string equal to
                  // "1", ignoring case. A "0" or an empty list shows the server message instead.
                  // Only the first item is used.
                  if (rideResponse != null  && !(rideResponse.isEmpty()) && rideResponse.size() > 0 && response.getSettings().getSuccess().equalsIgnoreCase("1")) {
                      try {

                          // Assigned before the fields are set, so if a later step throws,
                          // rideDetails already holds the new ride while some observable fields
                          // may still show the old values.
                          rideDetails = rideResponse.get(0);

                          sourceAddress.set(rideDetails.getvSourceAddress());
                          destinationAddress.set(rideDetails.getvDestinationAddress());
                          passengerName.set(rideDetails.getvPassengerName());

                          // For example, an address2 of "" or null sets the flag to false, and any
                          // non-empty text sets it to true.
                          if (rideDetails.getvDestinationAddress2() != null && !rideDetails.getvDestinationAddress2().isEmpty()) {
                              hasSecondDestination.set(true);
                          } else {
                              hasSecondDestination.set(false);
                          }
                          secondDestinationAddress.set(rideDetails.getvDestinationAddress2());

                          // The fields are updated first, so they already hold the new values when
                          // showRideDetails runs. Trip info follows only if some earlier load
                          // asked for it.
                          getNavigator().showRideDetails(rideDetails);

                          if (tripInfoRequested) {
                              getNavigator().showTripInfo(rideDetails);
                          }

                          // The ride's status is handed to AppDataManager.putObject under the
                          // "DRIVER" and "PREF_KEY_STATUS_RIDE" keys, after the view has been
                          // updated.
                          AppDataManager.putObject(activity, "DRIVER", "PREF_KEY_STATUS_RIDE", rideDetails.geteRideStatus());


                      } catch (Exception e) {
                          DialogUtils.showAlertDialog(activity,activity.getResources().getString(R.string.text_attention),activity.getResources().getString(R.string.data_enter_incorrect),null,null);
                          e.printStackTrace();
                      }

                  }else  {
                      DialogUtils.showAlertDialog(activity,activity.getResources().getString(R.string.text_attention),response.getSettings().getMessage(),activity.getResources().getString(R.string.pop_up_ok),null);
                  }
                  break;

              case 1012: // cancel ride

                  // The in-progress ride id and ride status are cleared to empty strings before
                  // the view is sent home.
                  getDataManager().setInProgressRideId("");
                  getDataManager().setRideStatus("");

                  getNavigator().goHome();

                  break;

              case 1013: // cancel reason list

                  List<CancelReasonResponse> reasonResponse = (List<CancelReasonResponse>) response.getData();
                  // A null or empty list falls through to an alert with the server message.
                  if (reasonResponse != null  && !(reasonResponse.isEmpty()) && reasonResponse.size() > 0) {
                      showCancelReasons(reasonResponse);
                   } else  {
                      DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), response.getSettings().getMessage(), activity.getResources().getString(R.string.pop_up_ok),null);
                  }
                  break;

              case 1043: // map driver data

                  // The data is cast to ArrayList, so any other list type throws and ends in the
                  // outer problem alert. The list goes to the view unchanged.
                  ArrayList<MapPathData> pathDataList = (ArrayList<MapPathData>) response.getData();
                  getNavigator().showMapPath(pathDataList);

                  break;

              case 1009: // ready for pickup

                  // When success is "1", the stored ride status becomes "ReadyForPickup" and only
                  // then is the view told. Any other value shows the server message.
                  if (response.getSettings().getSuccess().equalsIgnoreCase("1")) {
                      try {
                          getDataManager().setRideStatus("ReadyForPickup");
                          getNavigator().onPickupConfirmed();
                      } catch (Exception e) {
                          DialogUtils.showAlertDialog(activity,activity.getResources().getString(R.string.text_attention),activity.getResources().getString(R.string.data_enter_incorrect),null,null);
                          e.printStackTrace();
                      }
                  }else {
                      DialogUtils.showAlertDialog(activity, activity.getResources().getString(R.string.text_attention), response.getSettings().getMessage(), activity.getResources().getString(R.string.pop_up_ok),null);
                  }
                  break;

              case 1036: // message list


                  List<MessageListResponse> messageResponse = (List<MessageListResponse>) response.getData();
                        if (messageResponse != null  && !(messageResponse.isEmpty()) && messageResponse.size() > 0) {
                            showMessages(messageResponse);
                        } else  {
                            DialogUtils.showAlertDialog(activity,activity.getResources().getString(R.string.text_attention),response.getSettings().getMessage(),activity.getResources().getString(R.string.pop_up_ok),null);
                        }
                  break;

              // Any other request code is ignored.
              default:
                  break;
          }


      }catch(Exception e){
          DialogUtils.showAlertDialog(activity,activity.getResources().getString(R.string.text_attention),activity.getResources().getString(R.string.problem),null,null);
          e.printStackTrace();
      }


    }


    /**
     * Every request method follows the same steps: build a RequestCallback with this view model
     * and its request code, enqueue the call, then mark loading. If building or enqueueing throws,
     * the not_can_call alert is shown and setLoading(true) is skipped.
     */
    public void fetchCancelReasons(ICallApi api,DriverInRoutActivity context, HashMap<String,String> cancelParameters){
        try {

            RequestCallback requestCallback = new RequestCallback(context,true,api,getDataManager(),1013,this);
            api.getCancelReasonListRequest(cancelParameters).enqueue(requestCallback);
            setLoading(true);

        }catch(Exception e){
            DialogUtils.showAlertDialog(activity,activity.getResources().getString(R.string.text_attention),activity.getResources().getString(R.string.not_can_call),null,null);
            e.printStackTrace();
        }
    }

    /**
     * Uses request code 1012. Its response clears the stored ride and sends the view home.
     */
    public void cancelRide(ICallApi api, DriverInRoutActivity context,HashMap<String, String > cancelParameters){

        try {

            RequestCallback requestCallback = new RequestCallback(context,true,api,getDataManager(),1012,this);
            api.getCancelRideRequest(cancelParameters).enqueue(requestCallback);
            setLoading(true);

        }catch(Exception e){
            DialogUtils.showAlertDialog(activity,activity.getResources().getString(R.string.text_attention),activity.getResources().getString(R.string.not_can_call),null,null);
            e.printStackTrace();
        }

    }


    public void loadMapDriverData(ICallApi api, DriverInRoutActivity context, HashMap<String,String > mapParams){

        try {

            // Unlike the other requests, this one passes false as the RequestCallback's second
            // argument.
            RequestCallback requestCallback = new RequestCallback(context,false,api,getDataManager(),1043,this);
            api.getMapDriverData(mapParams).enqueue(requestCallback);
            setLoading(true);

        }catch(Exception e){
            DialogUtils.showAlertDialog(activity,activity.getResources().getString(R.string.text_attention),activity.getResources().getString(R.string.not_can_call),null,null);
            e.printStackTrace();
        }

    }

    public void readyForPickup(ICallApi api, DriverInRoutActivity context,HashMap<String, String > rideParams){

        try {

            // Uses request code 1009. Its response stores the ready-for-pickup status.
            RequestCallback requestCallback = new RequestCallback(context,true,api,getDataManager(),1009,this);
            api.getReadyForPickupRequest(rideParams).enqueue(requestCallback);
            setLoading(true);

        }catch(Exception e){
            DialogUtils.showAlertDialog(activity,activity.getResources().getString(R.string.text_attention),activity.getResources().getString(R.string.not_can_call),null,null);
            e.printStackTrace();
        }

    }

    public void loadRideDetails(ICallApi api, Context context,HashMap<String, String > rideParams, boolean showTripInfo){

        try {
            // The flag only moves from false to true. Calls with false, true, false leave it
            // false, true, true, so the third response still shows the trip info.
            if (!tripInfoRequested) {
                tripInfoRequested = showTripInfo;
            }
            // Takes a plain Context, while the other request methods take the activity.
            RequestCallback requestCallback = new RequestCallback(context,true,api,getDataManager(),1006,this);
            api.getRideDetailsRequest(rideParams).enqueue(requestCallback);
            setLoading(true);

        }catch(Exception e){
            DialogUtils.showAlertDialog(activity,activity.getResources().getString(R.string.text_attention),activity.getResources().getString(R.string.not_can_call),null,null);
            e.printStackTrace();
        }


    }


    public void onMessageClick(){
        getNavigator().openMessageList();
    }

    public void onCancelClick(){
        getNavigator().requestCancelReasons();
    }

    public void onCallPassengerClick() {
        getNavigator().showCallingUnavailable();
    }

    /**
     * Reloading with true sets the trip-info flag, so this response and every later 1006 response
     * call showTripInfo.
     */
    public void onTripInfoClick(){
        getNavigator().reloadRideDetails(true);
    }

    public void onRoutingClick(){
        getNavigator().openNavigationApps(rideDetails);
    }


    /**
     * Returning false reports the long click to the Android view as not consumed.
     */
    public boolean onArrivedLongClick (View v) {
        getNavigator().reportArrived();
        return false;
    }

    /**
     * Must be called before any request, because alerts and dialogs in responses and catch blocks
     * are shown on this activity.
     */
    public void setActivity(Activity activity){
        this.activity = activity;
    }


}
