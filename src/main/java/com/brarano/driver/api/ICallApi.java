/*
 * Declares the Retrofit service the driver app uses to reach its backend. Each method maps to one
 * POST under /WS/, sends its map as form-encoded fields and returns an unstarted Call that the
 * caller must enqueue or execute. Most methods expect the BaseResponse envelope, with a typed
 * payload where the server sends data. The six reserve methods near the end expect the separate
 * Base envelope instead. RequestCallback picks the envelope from the requestType it is given and
 * casts the body to match, so a method's return type and the request type paired with it must
 * agree.
 */
package com.brarano.driver.api;

import com.brarano.driver.data.model.api.AboutResponse;
import com.brarano.driver.data.model.api.AccountBankResponse;
import com.brarano.driver.data.model.api.CancelReasonResponse;
import com.brarano.driver.data.model.api.CarBrandResponse;
import com.brarano.driver.data.model.api.CarCompanyResponse;
import com.brarano.driver.data.model.api.CheckVersionResponse;
import com.brarano.driver.data.model.api.CompanyResponse;
import com.brarano.driver.data.model.api.DetailNewsResponse;
import com.brarano.driver.data.model.api.DriverRideStaticsResponse;
import com.brarano.driver.data.model.api.DriverRideSummaryResponse;
import com.brarano.driver.data.model.api.DriverScore;
import com.brarano.driver.data.model.api.DriverTypePaymentResponse;
import com.brarano.driver.data.model.api.EachCity;
import com.brarano.driver.data.model.api.HeatMapRequest;
import com.brarano.driver.data.model.api.LoginResponse;
import com.brarano.driver.data.model.api.MapPathData;
import com.brarano.driver.data.model.api.MessageListResponse;
import com.brarano.driver.data.model.api.MyIncomeResponse;
import com.brarano.driver.data.model.api.MyNewsResponse;
import com.brarano.driver.data.model.api.MyReserveResponse;
import com.brarano.driver.data.model.api.MyRidesResponse;
import com.brarano.driver.data.model.api.PassengerOnBoardResponse;
import com.brarano.driver.data.model.api.PaymentPriceResponse;
import com.brarano.driver.data.model.api.RideDetailsResponse;
import com.brarano.driver.data.model.api.RideRequestResponse;
import com.brarano.driver.data.model.api.SetRidePathResponse;
import com.brarano.driver.data.model.api.SupportCabResponse;
import com.brarano.driver.data.model.api.TransactionList.TransactionListResponse;
import com.brarano.driver.data.model.api.UpdateDriverLocationResponse;
import com.brarano.driver.data.model.api.ZainResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.data.model.api.base.DataObject;
import com.brarano.driver.data.model.api.dataBase.GetTranslateResponse;
import com.brarano.driver.data.model.api.dataBase.TypeLanguageResponse;
import com.brarano.driver.data.model.api.mpos.RequestMPOSResponse;
import com.brarano.driver.data.model.reserve.AcceptReserveResponse;
import com.brarano.driver.data.model.reserve.ReserveResponse;
import com.brarano.driver.data.model.reserve.api.Base;
import com.brarano.driver.data.model.reserve.api.LiveReserveListResponse;
import com.brarano.driver.data.model.reserve.api.RejectReserveResponse;
import com.brarano.driver.data.model.reserve.api.StartReservedTripResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ICallApi {

    /**
     * RequestCallback.retryLogin also uses this call for silent re-login. On success it reads the
     * first LoginResponse in the data list for the security key and driver details.
     */
    @POST("/WS/driver_login")
    @FormUrlEncoded
    Call<BaseResponse<LoginResponse>> login(@FieldMap final HashMap<String, String> map);

    /**
     * Returns a raw BaseResponse, so a caller can only read the settings success code and message,
     * with no typed payload. The other raw BaseResponse methods below work the same way.
     */
    @POST("/WS/driver_forgot_password")
    @FormUrlEncoded
    Call<BaseResponse> sendForgetPassword(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_registration")
    @FormUrlEncoded
    Call<BaseResponse> register(@FieldMap final HashMap<String, String> map);

    @POST("/WS/get_language_list")
    @FormUrlEncoded
    Call<BaseResponse<GetTranslateResponse>> getLanguageList(@FieldMap final HashMap<String, String> map);

    /**
     * Takes a plain Map rather than a HashMap, as getMapData and getMapDriverData also do, so any
     * Map implementation can be passed.
     */
    @POST("/WS/get_last_version")
    @FormUrlEncoded
    Call<BaseResponse<CheckVersionResponse>> getLastVersion(@FieldMap final Map<String, String> map);

    /**
     * Posts to update_driver_location despite the get prefix, and parses the payload as
     * UpdateDriverLocationResponse.
     */
    @POST("/WS/update_driver_location")
    @FormUrlEncoded
    Call<BaseResponse<UpdateDriverLocationResponse>> getDriverLocation(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_score")
    @FormUrlEncoded
    Call<BaseResponse<DriverScore>> getScoreDriver(@FieldMap final HashMap<String, String> map);

    @POST("/WS/call_support_topic")
    @FormUrlEncoded
    Call<BaseResponse> setSupportTopic(@FieldMap final HashMap<String, String> map);

    @POST("/WS/support_topic_list")
    @FormUrlEncoded
    Call<BaseResponse<SupportCabResponse>> getSupportList(@FieldMap final HashMap<String, String> map);

    @POST("/WS/update_go_online_driver")
    @FormUrlEncoded
    Call<BaseResponse> getGoOnlineDriverRequest(@FieldMap final HashMap<String, String> map);

    /**
     * Parses the payload as RideRequestResponse, while the matching accept endpoint below returns
     * only the envelope.
     */
    @POST("/WS/driver_ride_request")
    @FormUrlEncoded
    Call<BaseResponse<RideRequestResponse>> getRideRequest(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_accept_request")
    @FormUrlEncoded
    Call<BaseResponse> getAcceptRideRequest(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_ride_statics")
    @FormUrlEncoded
    Call<BaseResponse<DriverRideStaticsResponse>> getDriverRideStatics(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_ride_detail")
    @FormUrlEncoded
    Call<BaseResponse<RideDetailsResponse>> getRideDetailsRequest(@FieldMap final HashMap<String, String> map);

    @POST("/WS/change_driver_password")
    @FormUrlEncoded
    Call<BaseResponse> changePassword(@FieldMap final HashMap<String, String> map);


    /**
     * Shares DriverTypePaymentResponse as its payload type with getDriverTypePayment, although the
     * two post to different paths.
     */
    @POST("/WS/change_payment_method")
    @FormUrlEncoded
    Call<BaseResponse<DriverTypePaymentResponse>> setChangePaymentMethod(@FieldMap final HashMap<String, String> map);

    @POST("/WS/mpos_result")
    @FormUrlEncoded
    Call<BaseResponse> sendMposResult(@FieldMap final HashMap<String, String> map);

    /**
     * Posts to payment_confirmation and gets back only the envelope, so success is judged from the
     * settings code alone.
     */
    @POST("/WS/payment_confirmation")
    @FormUrlEncoded
    Call<BaseResponse> getReachedDestinationRequest(@FieldMap final HashMap<String, String> map);

    /**
     * getBalance parses its reply into the same PaymentPriceResponse type, so both replies are
     * read with one model.
     */
    @POST("/WS/get_payment_price")
    @FormUrlEncoded
    Call<BaseResponse<PaymentPriceResponse>> getPaymentPrice(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_ready_for_pickup")
    @FormUrlEncoded
    Call<BaseResponse> getReadyForPickupRequest(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_logout")
    @FormUrlEncoded
    Call<BaseResponse> getLogOutRequest(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_my_rides")
    @FormUrlEncoded
    Call<BaseResponse<MyRidesResponse>> getListRides(@FieldMap final HashMap<String, String> map);

    /**
     * getMapData and getMapDriverData both parse into MapPathData, from get_routes and
     * routes_to_source respectively.
     */
    @POST("/WS/get_routes")
    @FormUrlEncoded
    Call<BaseResponse<MapPathData>> getMapData(@FieldMap final Map<String, String> map);

    @POST("/WS/routes_to_source")
    @FormUrlEncoded
    Call<BaseResponse<MapPathData>> getMapDriverData(@FieldMap final Map<String, String> map);

    @POST("/WS/set_ride_path")
    @FormUrlEncoded
    Call<BaseResponse<SetRidePathResponse>> getSetRidePath(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_cancel_ride")
    @FormUrlEncoded
    Call<BaseResponse> getCancelRideRequest(@FieldMap final HashMap<String, String> map);

    /**
     * Unlike the other cancel and reject calls, this one types its payload as DataObject.
     */
    @POST("/WS/driver_reject_ride")
    @FormUrlEncoded
    Call<BaseResponse<DataObject>> getRejectRideRequest(@FieldMap final HashMap<String, String> map);

    @POST("/WS/cancel_reason_list")
    @FormUrlEncoded
    Call<BaseResponse<CancelReasonResponse>> getCancelReasonListRequest(@FieldMap final HashMap<String, String> map);

    @POST("/WS/passenger_on_board")
    @FormUrlEncoded
    Call<BaseResponse<PassengerOnBoardResponse>> getPassenegrOnBoardRequest(@FieldMap final HashMap<String, String> map);

    @POST("/WS/update_driver_rules")
    @FormUrlEncoded
    Call<BaseResponse> getUpdateDriverRules(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_my_incomes")
    @FormUrlEncoded
    Call<BaseResponse<MyIncomeResponse>> getListIncome(@FieldMap final HashMap<String, String> map);

    /**
     * driver_reserve_list is also mapped by getPublicReserveList and MyReserveList, which read the
     * same path with the Base envelope. How a reply is parsed depends on which method is called
     * and on the request type paired with it.
     */
    @POST("/WS/driver_reserve_list")
    @FormUrlEncoded
    Call<BaseResponse<MyReserveResponse>> getListReserve(@FieldMap final HashMap<String, String> map);

    @POST("/WS/news")
    @FormUrlEncoded
    Call<BaseResponse<MyNewsResponse>> getListNews(@FieldMap final HashMap<String, String> map);

    @POST("/WS/get_details_news")
    @FormUrlEncoded
    Call<BaseResponse<DetailNewsResponse>> getDetailNews(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_ride_summary")
    @FormUrlEncoded
    Call<BaseResponse<DriverRideSummaryResponse>> getDriverRideSummary(@FieldMap final HashMap<String, String> map);

    @POST("/WS/get_language_type")
    @FormUrlEncoded
    Call<BaseResponse<TypeLanguageResponse>> getTypeLanguageList(@FieldMap final HashMap<String, String> map);

    @POST("/WS/message_to_passenger")
    @FormUrlEncoded
    Call<BaseResponse> sendMessage(@FieldMap final HashMap<String, String> map);

    @POST("/WS/get_message_notification")
    @FormUrlEncoded
    Call<BaseResponse<MessageListResponse>> getMessageList(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_balance")
    @FormUrlEncoded
    Call<BaseResponse<PaymentPriceResponse>> getBalance(@FieldMap final HashMap<String, String> map);

    /**
     * The view and update bank-account calls both return AccountBankResponse, so the same model
     * serves reading and saving.
     */
    @POST("/WS/view_account_bank")
    @FormUrlEncoded
    Call<BaseResponse<AccountBankResponse>> callViewAccountBank(@FieldMap final HashMap<String, String> map);

    @POST("/WS/update_account_bank")
    @FormUrlEncoded
    Call<BaseResponse<AccountBankResponse>> callUpdateAccountBank(@FieldMap final HashMap<String, String> map);

    /**
     * Posts to company for a CompanyResponse, while getCarBrandCompany posts to cars_company for a
     * CarCompanyResponse.
     */
    @POST("/WS/company")
    @FormUrlEncoded
    Call<BaseResponse<CompanyResponse>> getCarCompany(@FieldMap final HashMap<String, String> map);

    @POST("/WS/cars_company")
    @FormUrlEncoded
    Call<BaseResponse<CarCompanyResponse>> getCarBrandCompany(@FieldMap final HashMap<String, String> map);

    @POST("/WS/car_brand")
    @FormUrlEncoded
    Call<BaseResponse<CarBrandResponse>> getCarBrand(@FieldMap final HashMap<String, String> map);

    /**
     * Posts to driver_reserve_ride but parses the same MyReserveResponse type as getListReserve.
     */
    @POST("/WS/driver_reserve_ride")
    @FormUrlEncoded
    Call<BaseResponse<MyReserveResponse>> startReserve(@FieldMap final HashMap<String, String> map);

    @POST("/WS/send_reagent_code")
    @FormUrlEncoded
    Call<BaseResponse> sendReagentCode(@FieldMap final HashMap<String, String> map);

    @POST("/WS/mpos_payment")
    @FormUrlEncoded
    Call<BaseResponse<RequestMPOSResponse>> startPosPayment(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_type_payment")
    @FormUrlEncoded
    Call<BaseResponse<DriverTypePaymentResponse>> getDriverTypePayment(@FieldMap final HashMap<String, String> map);


    /**
     * Posts to zain_payment_request and returns ZainResponse. It is separate from
     * setChangePaymentMethod, which posts to change_payment_method.
     */
    @POST("/WS/zain_payment_request")
    @FormUrlEncoded
    Call<BaseResponse<ZainResponse>> callChangePaymentMethod(@FieldMap final HashMap<String, String> map);

    /**
     * The payload type for the driver_hitmap reply is HeatMapRequest.
     */
    @POST("/WS/driver_hitmap")
    @FormUrlEncoded
    Call<BaseResponse<HeatMapRequest>> getHeatMap(@FieldMap final HashMap<String, String> map);

    @POST("/WS/abouts")
    @FormUrlEncoded
    Call<BaseResponse<AboutResponse>> getAbout(@FieldMap final HashMap<String, String> map);

    @POST("/WS/arrived_destination")
    @FormUrlEncoded
    Call<BaseResponse> callDriverReachedFirstDestination(@FieldMap final HashMap<String, String> map);

    /**
     * The payload type for the city list is EachCity.
     */
    @POST("/WS/driver_city_list")
    @FormUrlEncoded
    Call<BaseResponse<EachCity>> getCityList(@FieldMap final HashMap<String, String> map);

    /**
     * From here to startReservedTrip, the replies use the Base envelope, which carries a boolean
     * result and an error object instead of a string success code.
     */
    @POST("/WS/driver_reserve_list")
    @FormUrlEncoded
    Call<Base<ReserveResponse>> getPublicReserveList(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_accept_reserve")
    @FormUrlEncoded
    Call<Base<AcceptReserveResponse>> acceptReserveTrip(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_reserve_cancel_request")
    @FormUrlEncoded
    Call<Base<RejectReserveResponse>> rejectReserveTrip(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_live_reserve_list")
    @FormUrlEncoded
    Call<Base<LiveReserveListResponse>> liveReserveList(@FieldMap final HashMap<String, String> map);

    @POST("/WS/driver_start_reserved_trip")
    @FormUrlEncoded
    Call<Base<StartReservedTripResponse>> startReservedTrip(@FieldMap final HashMap<String, String> map);

    /**
     * Same path and envelope as getPublicReserveList; only the method name differs.
     */
    @POST("/WS/driver_reserve_list")
    @FormUrlEncoded
    Call<Base<ReserveResponse>> MyReserveList(@FieldMap final HashMap<String, String> map);


    /**
     * The payload type comes from the TransactionList sub-package.
     */
    @POST("/WS/transaction_list")
    @FormUrlEncoded
    Call<BaseResponse<TransactionListResponse>> callTransactionList(@FieldMap final HashMap<String, String> map);

    /**
     * The parameter is named requestData and is not final, but it is sent as form fields exactly
     * like the others.
     */
    @POST("/WS/driver_validate_user")
    @FormUrlEncoded
    Call<BaseResponse> callDriverValidateUser(@FieldMap HashMap<String, String> requestData);

}
