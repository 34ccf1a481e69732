/*
 * Sends the forget-password request and turns its result into dialogs and navigation.
 * sendForgetPassword enqueues the call with request code 1045 and this view model as callback.
 * onSuccess checks the settings success flag once for every request type: on success it shows an
 * image dialog, and on failure it shows the server message. onError passes the error text to the
 * view. setActivity must run first, because every dialog is shown on that activity.
 */
package com.brarano.driver.ui.forgetPassword;

import android.app.Activity;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;

import java.util.HashMap;

import retrofit2.Response;

public class ForgetPasswordViewModel extends BaseViewModel<ForgetPasswordView> {

    Activity activity;

    public ForgetPasswordViewModel(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void onSuccess(Object data, int requestType) {

        try {
          @SuppressWarnings("unchecked")
          BaseResponse response = ((Response<BaseResponse>) data).body();

            // Success is checked before the switch, so a failed response of any request type shows
            // the server message.
            if (response.getSettings().isSuccess()) {
                switch (requestType) {
                    case 1045: // send forget password

                        // Both the confirm and cancel buttons call onResetSent, so dismissing the
                        // dialog either way leaves this screen for login.
                        DialogUtils.showImageDialog(activity,activity.getResources().getString(R.string.text_attention), activity.getResources().getString(R.string.text_send_message), R.drawable.email, new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                getNavigator().onResetSent();
                            }

                            @Override
                            public void onCancel() {
                                getNavigator().onResetSent();
                            }
                        });
                        break;
                    default:
                        break;
                }
            } else {
                DialogUtils.showAlertDialog(activity,activity.getResources().getString(R.string.text_attention), response.getSettings().getMessage(), activity.getResources().getString(R.string.ok), null);
            }
        }catch(Exception e){

            // Reached when the cast or a settings lookup throws, for example on a null body.
            DialogUtils.showAlertDialog(activity,activity.getResources().getString(R.string.text_attention),activity.getResources().getString(R.string.problem),null,null);
            e.printStackTrace();
        }
        }

    @Override
    public void onError(String error, int requestCode,int errorType) {
        getNavigator().showError(error);
    }


    public void sendForgetPassword(ICallApi api,  ForgetPasswordActivity context, HashMap<String,String> forgetPasswordParameters) {

        try {
            // If building or enqueueing throws, the not_can_call alert is shown and loading is not
            // set.
            RequestCallback requestCallback = new RequestCallback(context,true,api,getDataManager(),1045,this);
            api.sendForgetPassword(forgetPasswordParameters).enqueue(requestCallback);
            setLoading(true);
        }catch(Exception e){
            DialogUtils.showAlertDialog(activity,activity.getResources().getString(R.string.text_attention),activity.getResources().getString(R.string.not_can_call),null,null);
            e.printStackTrace();
        }
    }

    public void onBackClicked(){
        getNavigator().navigateToLogin();
    }

    public void onSubmitClicked(){
        getNavigator().submitRequest();
    }

    /**
     * Must be called before sendForgetPassword, since both responses and failures show dialogs on
     * this activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }


}
