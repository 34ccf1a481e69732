/*
 * Implements the single Retrofit callback shared by the app's API calls. It can show a blocking
 * progress dialog, then turns each reply into a RequestListener onSuccess or onError call, or
 * sends the user back to the splash screen. The requestType chooses the envelope: the types listed
 * in isCustomStatusCode are read as Base with a result flag and an error code, and all others as
 * BaseResponse with a string success code. A BaseResponse success code of "2" starts a silent
 * re-login through ICallApi.login with the stored credentials. After it, the original call is
 * cloned and enqueued again with this same callback. Login attempts are counted in a static field
 * shared by every instance.
 */
package com.brarano.driver.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.brarano.driver.R;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.LoginResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.data.model.reserve.api.Base;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.ui.splash.SplashActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestCallback implements Callback {
    /**
     * Used for the dialog, string resources, the ANDROID_ID lookup, loading the session and
     * starting the splash screen.
     */
    private Context context;
    private int requestType;
    private RequestListener listener;
    private ProgressDialog progressDialog;
    private boolean showProgress;
    /**
     * Stays null when the short constructor is used; retryLogin fills it on first need.
     */
    private DataManager session;
    /**
     * Static, so attempts from different requests add up until a successful login or the limit
     * resets it.
     */
    private static int loginRetries = 0;
    private ICallApi api;
    /**
     * Compared against the Base error code in handleApiResponse. Code 0 reports the error, 2
     * reports it and opens the splash screen, 4 opens the splash screen only, and any other code
     * is passed through.
     */
    private int errorCodeWarn = 0;
    private int errorCodeInfo = 1;
    private int errorCodeLogout = 2;
    private int errorCodeAlt = 3;
    private int errorCodeSplash = 4;
    private int maxLoginRetries = 10;

    /**
     * The dialog is shown at construction, before the call is enqueued, and the user cannot cancel
     * it. onResponse or onFailure close it. Any exception here is printed and swallowed.
     */
    public RequestCallback(
            final Context context,
            boolean showProgress,
            final ICallApi api,
            DataManager session,
            final int requestType,
            final RequestListener listener) {
        try {
            this.context = context;
            this.listener = listener;
            this.requestType = requestType;
            this.api = api;
            this.session = session;
            this.showProgress = showProgress;
            if (showProgress) {
                this.progressDialog = new ProgressDialog(context);
                this.progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    // Navigate to Splash Screen
    private void navigateToSplash() {
        // Does not notify the listener, so a caller waiting on a request whose reply ends here
        // gets no callback.
        final Intent intent = SplashActivity.createIntent(context);
        context.startActivity(intent);
    }

    // Retry Login to Server
    private void retryLogin(final Call originalCall, final boolean force, final RequestCallback callback) {
        try {

            // The counter runs from 0 to 10. Calls one through ten raise it and go on. The
            // eleventh sees 10, resets the counter to 0 and gives up to the splash screen without
            // notifying the listener.
            if (loginRetries < maxLoginRetries) {
                loginRetries++;
            } else {
                loginRetries = 0;
                navigateToSplash();
                return;
            }
            // With the short constructor the session was never set, so it is loaded here before
            // the credentials are read.
            if (session == null) {
                session = AppDataManager.getInstance(context);
            }
            final HashMap<String, String> mapRequest = new HashMap<>();
            mapRequest.put("vEmail__vMobileNumber", session.getMobileNumber());
            mapRequest.put("vPassword", session.getPassword());
            // A fixed literal version and platform are sent with every automatic login.
            mapRequest.put("app_version", "128");
            mapRequest.put("app_type", "android");
            mapRequest.put("vUuid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            // onResponse always passes false for force; auto is always sent as true.
            mapRequest.put("force", force + "");
            mapRequest.put("auto", true + "");
            mapRequest.put("vDeviceToken", session.getGcmToken());
            api.login(mapRequest).enqueue(new Callback<BaseResponse<LoginResponse>>() {
                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (response.code() == 200 || response.code() == 201) {
                            final BaseResponse<LoginResponse> baseResponse = (BaseResponse<LoginResponse>) response.body();
                            // A login success of "0" ends the retry chain and reports to the
                            // listener, whose requestType is that of the original request.
                            if (TextUtils.equals(baseResponse.getSettings().getSuccess(), "0")) {
                                AnalyticsLogger.getInstance().logApiCalled(call.request().url().toString(), AnalyticsLogger.apiResponseFailed0Event);
                                listener.onError(baseResponse.getSettings().getMessage(), Integer.parseInt(baseResponse.getSettings().getSuccess()), requestType);
                            } else if (TextUtils.equals(baseResponse.getSettings().getSuccess(), "1")) {
                                AnalyticsLogger.getInstance().logApiCalled(call.request().url().toString(), AnalyticsLogger.apiResponseSucceedEvent);
                                loginRetries = 0;
                                // Only the first data element is read. An empty list throws, and
                                // the catch below then counts another retry.
                                final LoginResponse loginResponse = baseResponse.getData().get(0);
                                session.setSecurityKey(baseResponse.getData().get(0).getSecurityKey());
                                session.setDriverDetails(DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER, loginResponse.geteConfirmRules(), loginResponse.geteRideStatus(), loginResponse.getiDriverId(), session.getPassword(), loginResponse.getvFirstName(), loginResponse.getvLastName(), loginResponse.getvProfilePicture(), loginResponse.geteGoOnline(), loginResponse.getiInprogressRideId(), loginResponse.getSecurityKey(), session.getMobileNumber(), loginResponse.getvVehicleMakeModel(), loginResponse.getvVehicleRegistrationNumber(), loginResponse.getvCompanyName(), loginResponse.getvReagentCode(), baseResponse.getConfig().getSUPPORT_EMAIL(), baseResponse.getConfig().getSUPPORT_NUMBER(), baseResponse.getConfig().getTIME_DRIVER_UPDATE_LOCATION(), baseResponse.getConfig().getTIME_UPDATE_RIDE_PATH(), baseResponse.getConfig().getWAITING_TIME_TO_RIDE_PASSENGER(), baseResponse.getConfig().getCALL_CENTER(), baseResponse.getConfig().getDRIVER_REJECT_RIDE(), loginResponse.geteSetName());
                                // A Retrofit Call can run only once, so a clone of the original
                                // request is enqueued. Passing the same callback sends its reply
                                // back through onResponse, where another "2" starts a new login
                                // with the counter already reset.
                                originalCall.clone().enqueue(callback);
                            } else {
                                AnalyticsLogger.getInstance().logApiCalled(call.request().url().toString(), AnalyticsLogger.apiResponseFailed3Event);
                                navigateToSplash();
                            }
                        } else {
                            // A non-2xx login reply counts as a failed attempt and retries until
                            // the limit is reached.
                            AnalyticsLogger.getInstance().logApiCalled(call.request().url().toString(), AnalyticsLogger.apiFailureEvent);
                            retryLogin(originalCall, force, callback);
                        }
                    } catch (Exception e) {
                        AnalyticsLogger.getInstance().logApiCalled(call.request().url().toString(), AnalyticsLogger.apiFailureEvent);
                        e.printStackTrace();
                        retryLogin(originalCall, force, callback);
                    }

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    AnalyticsLogger.getInstance().logApiCalled(call.request().url().toString(), AnalyticsLogger.apiFailureEvent);
                    retryLogin(originalCall, force, callback);
                }
            });
        } catch (Exception e) {
            // Failures while building or enqueuing the login, such as a missing credential, are
            // also retried through the same bounded counter.
            AnalyticsLogger.getInstance().logApiCalled(originalCall.request().url().toString(), AnalyticsLogger.apiFailureEvent);
            e.printStackTrace();
            retryLogin(originalCall, force, callback);
        }
    }

    /**
     * Used only for Base-type requests. It passes the throwable's localized message with code 0.
     * If that throws, the fallback reports the new exception's message instead.
     */
    private void handleFailure(Call call, Throwable t) {
        try {
            listener.onError(t.getLocalizedMessage(), 0, requestType);
        } catch (Exception e) {
            listener.onError(e.getMessage(), 0, requestType);
        }
    }

    // Request types whose responses use the Base envelope instead of BaseResponse
    private boolean isCustomStatusCode(int code) {
        // The argument is a request type, not an HTTP status. For example, requestType 1062
        // returns true and is parsed as Base, while 1040 falls to default and is parsed as
        // BaseResponse.
        switch (code) {
            case 1041:
            case 1061:
            case 1062:
            case 1063:
            case 1064:
            case 1065:
                return true;

            default:
                return false;
        }
    }

    private void handleApiResponse(Call call, Response response) {
        try {
            // A null body or a body of another type throws here. The catch then reports the
            // exception message with the HTTP status code.
            final Base base = (Base) response.body();

            if (base.isResult()) {
                //noinspection unchecked
                listener.onSuccess(response, requestType);
            } else if (base.getError().getCode() == errorCodeLogout) {
                listener.onError(base.getError().getMessage(), response.code(), requestType);
                navigateToSplash();
            } else if (base.getError().getCode() == errorCodeWarn) {
                listener.onError(base.getError().getMessage(), response.code(), requestType);
            } else if (base.getError().getCode() == errorCodeSplash) {
                // The splash code skips the listener entirely.
                navigateToSplash();
            } else {
                // Unlisted error codes, including 1 and 3, are passed on unchanged as the error
                // code.
                listener.onError(base.getError().getMessage(), base.getError().getCode(), requestType);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(e.getMessage(), response.code(), requestType);
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        try {
            AnalyticsLogger.getInstance().logApiCalled(call.request().url().toString(), AnalyticsLogger.apiFailureEvent);
            // Guarded on both fields because the short constructor creates no dialog.
            if (progressDialog != null && showProgress) {
                progressDialog.dismiss();
            }
            if (isCustomStatusCode(requestType))
                handleFailure(call, error);
            else {

                // Non-Base request types get the fixed message "failed" and code 5555555 instead
                // of the throwable's text, which lets listeners tell a network failure apart from
                // server codes.
                listener.onError("failed", 5555555, requestType);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onResponse(Call call, Response response) {

        try {
            // Closes the dialog before any listener code runs.
            if (showProgress) {
                progressDialog.dismiss();
            }
            if (isCustomStatusCode(requestType)) {
                handleApiResponse(call, response);

            } else {
                if (response.code() == 200 || response.code() == 201) {
                    final BaseResponse baseResponse = (BaseResponse) response.body();
                    // Success "2" starts a re-login without telling the listener now. The listener
                    // hears later from the replayed call, from a login "0", or not at all if the
                    // retries end at the splash screen.
                    if (TextUtils.equals(baseResponse.getSettings().getSuccess(), "2")) {
                        AnalyticsLogger.getInstance().logApiCalled(call.request().url().toString(), AnalyticsLogger.apiResponseFailed2Event);
                        retryLogin(call, false, this);
                    } else if (TextUtils.equals(baseResponse.getSettings().getSuccess(), "3")) {
                        AnalyticsLogger.getInstance().logApiCalled(call.request().url().toString(), AnalyticsLogger.apiResponseFailed3Event);
                        // Success "3" is reported with error code 3 and the server message.
                        listener.onError(baseResponse.getSettings().getMessage(), Integer.parseInt(baseResponse.getSettings().getSuccess()), requestType);
                    } else if (TextUtils.equals(baseResponse.getSettings().getSuccess(), "1")) {
                        AnalyticsLogger.getInstance().logApiCalled(call.request().url().toString(), AnalyticsLogger.apiResponseSucceedEvent);
                        listener.onSuccess(response, requestType);
                    } else if (TextUtils.equals(baseResponse.getSettings().getSuccess(), "4")) {
                        AnalyticsLogger.getInstance().logApiCalled(call.request().url().toString(), AnalyticsLogger.apiResponseFailed4Event);
                        navigateToSplash();
                    } else {
                        AnalyticsLogger.getInstance().logApiCalled(call.request().url().toString(), AnalyticsLogger.apiResponseFailed0Event);
                        // Any other value is parsed as the error code: "0" gives code 0. A
                        // non-numeric value throws NumberFormatException, and the catch below
                        // reports it with the HTTP status, such as 200.
                        listener.onError(baseResponse.getSettings().getMessage(), Integer.parseInt(baseResponse.getSettings().getSuccess()), requestType);
                    }
                } else {
                    AnalyticsLogger.getInstance().logApiCalled(call.request().url().toString(), AnalyticsLogger.apiFailureEvent);
                    // Non-2xx replies pass the raw error body text as the message and the HTTP
                    // status, such as 500, as the code.
                    listener.onError(response.errorBody().string(), response.code(), requestType);
                }
            }
        } catch (Exception e) {
            AnalyticsLogger.getInstance().logApiCalled(call.request().url().toString(), AnalyticsLogger.apiFailureEvent);
            e.printStackTrace();
            // Dismisses again in case the exception came before the first dismissal; the listener
            // still gets an error.
            if (progressDialog != null && showProgress) {
                progressDialog.dismiss();
            }

            listener.onError(e.getMessage(), response.code(), requestType);
        }
    }


    /**
     * Creates no dialog and no session. showProgress stays false, and retryLogin loads the session
     * if a re-login is needed.
     */
    public RequestCallback(
            final Context context,
            final ICallApi api,
            final int requestType,
            final RequestListener listener) {
        try {

            this.context = context;
            this.listener = listener;
            this.requestType = requestType;
            this.api = api;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
