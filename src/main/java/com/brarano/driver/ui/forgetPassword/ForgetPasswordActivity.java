/*
 * Screen where a driver asks for a password reset by phone number. onCreate registers the activity
 * as the view model's navigator and host activity, then looks up the input field. The view model's
 * submit click calls back into submitRequest. That method validates the number, sends it with the
 * stored driver id, and logs an analytics event. A successful response leads to onResetSent, which
 * opens login and closes this screen. Back press and back click open login without finishing this
 * activity.
 */
package com.brarano.driver.ui.forgetPassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.brarano.driver.R;
import com.brarano.driver.binding.ForgetPasswordBinding;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.login.LoginActivity;

import java.util.HashMap;

import javax.inject.Inject;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordBinding, ForgetPasswordViewModel> implements ForgetPasswordView{

    @Inject
    ForgetPasswordViewModel viewModel;

    ForgetPasswordBinding binding;

    private EditText phoneNumberInput;

    /**
     * Builds a plain intent for this activity with no extras.
     */
    public static Intent newIntent(Context context){
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        return intent;
    }

    private void bindViews(){
        phoneNumberInput = findViewById(R.id.tel_number);

    }

    /**
     * The alert shows when the input is not numeric or does not match the pattern. The
     * pattern accepts 11 characters with a leading 0, as in "09123456789", or 10 characters
     * without it.
     */
    private boolean validatePhoneNumber(){
        boolean valid = true;
        // The numeric check runs first. If it fails, the pattern is not evaluated because of
        // short-circuit evaluation, and the same alert is shown.
        if(!DialogUtils.isNumeric(phoneNumberInput.getText().toString()) ||
                !DialogUtils.matchesPattern(phoneNumberInput.getText().toString(), "^[0][9,7]{1}\\d{9}$|^[9,7]{1}\\d{9}$")){
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention),
                    getResources().getString(R.string.validation_phonenumber), getResources().getString(R.string.ok), null);
            valid= false;
        }
        return valid;
    }



    @Override
    public void showError(String error) {
        showMessage(BaseActivity.loginCode,error);
    }

    @Override
    public ForgetPasswordViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void submitRequest() {
        try{

            if(validatePhoneNumber()) {

                // The request carries the stored driver id and the entered number under the
                // "vEmail__vMobileNumber" key. The number is sent exactly as typed, without
                // trimming.
                HashMap<String, String> forgetParameters = new HashMap<>();
                forgetParameters.put("iDriverId", viewModel.getDataManager().getDriverId());
                forgetParameters.put("vEmail__vMobileNumber", phoneNumberInput.getText().toString());

                viewModel.sendForgetPassword(api, this, forgetParameters);

                // Logged right after the request is enqueued, so it is recorded whether or not the
                // server later accepts the reset.
                AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.loginForgetPasswordEvent);
            }
        }catch (Exception e){
            DialogUtils.showAlertDialog(this,getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect),null, null);
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToLogin() {
        // Unlike onResetSent, this does not call finish.
        startActivity(LoginActivity.createIntent(this));
    }


    @Override
    public void onBackPressed() {
        // Back always opens login instead of the default back behavior.
        navigateToLogin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = getBinding();
        // The navigator and host activity must be set before any request, since responses call
        // back through them and show dialogs on this activity.
        viewModel.setNavigator(this);
        viewModel.setActivity(this);
        bindViews();
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void onResetSent() {
        // Finishing here removes the reset screen once the reset message has been confirmed or
        // dismissed.
        startActivity(LoginActivity.createIntent(this));
        finish();
    }
}
