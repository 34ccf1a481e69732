/*
 * Lets the driver type a new password twice and submit it. onSubmit runs validateInputs and, if it
 * passes, builds a request map with the stored driver id, an empty old password and the MD5 hash
 * of the new password, then passes it to the view model. When the view model reports success it
 * calls onPasswordChanged, which saves the same hash in the data manager. Validation failures and
 * exceptions are shown in alert dialogs.
 */
package com.brarano.driver.ui.newPassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brarano.driver.R;
import com.brarano.driver.binding.NewPasswordBinding;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.init.HashUtils;
import com.brarano.driver.ui.base.BaseActivity;

import java.util.HashMap;

import javax.inject.Inject;

public class NewPasswordActivity extends BaseActivity<NewPasswordBinding, NewPasswordViewModel> implements NewPasswordView, View.OnClickListener {

    @Inject
    NewPasswordViewModel viewModel;

    NewPasswordBinding binding;

    //Text Controllers
    private EditText newPassword;
    private EditText reNewPassword;

    public static Intent createIntent(Context context) {
        final Intent intent = new Intent(context, NewPasswordActivity.class);
        // NEW_TASK lets a non-activity context start this screen; CLEAR_TOP finishes any
        // activities above an existing instance in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_password;
    }

    @Override
    public NewPasswordViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = getBinding();

        // The navigator is how the view model calls back onSubmit and onPasswordChanged; the
        // activity supplies its dialogs and resources.
        viewModel.setNavigator(this);
        viewModel.setActivity(this);

        // Both fields stay null until this runs, so validateInputs depends on onCreate having
        // finished.
        initViews();
    }

    private void initViews(){
        newPassword = findViewById(R.id.new_pass);
        reNewPassword = findViewById(R.id.re_new_pass);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Checks in this order and stops at the first failure, showing one alert: new password empty,
     * new password shorter than 6, confirmation empty, confirmation shorter than 6, then the two
     * not matching. Example: "abc12" fails the first length check before the confirmation is read,
     * while "abcdef" and "abcdeg" pass both length checks and fail on matching.
     */
    private boolean validateInputs() {
        if (newPassword.getText() == null || TextUtils.isEmpty(newPassword.getText().toString())) {
            DialogUtils.showAlertDialog(NewPasswordActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.new_pass_entered), getResources().getString(R.string.ok), null);
            return false;
        } else {
            if (newPassword.getText().toString().length() < 6) {
                DialogUtils.showAlertDialog(NewPasswordActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.new_pass_six), getResources().getString(R.string.ok), null);
                return false;
            } else {
                if (reNewPassword.getText() == null || TextUtils.isEmpty(reNewPassword.getText().toString())) {
                    DialogUtils.showAlertDialog(NewPasswordActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.re_new_pass_entered), getResources().getString(R.string.ok), null);
                    return false;
                } else {
                    if (reNewPassword.getText().toString().length() < 6) {
                        DialogUtils.showAlertDialog(NewPasswordActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.new_pass_six), getResources().getString(R.string.ok), null);
                        return false;
                    } else {
                        // The comparison is exact and case-sensitive with no trimming, so a
                        // trailing space makes the two entries differ.
                        if (!newPassword.getText().toString().equals(reNewPassword.getText().toString())) {
                            DialogUtils.showAlertDialog(NewPasswordActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.new_pass_re_new_pass), getResources().getString(R.string.ok), null);
                            return false;
                        }
                        return true;
                    }
                }
            }
        }
    }

    @Override
    public void onSubmit() {
        try {
            // If any check fails, its alert has already been shown and nothing is sent.
            if (this.validateInputs()) {
                HashMap<String, String> map = new HashMap<>();
                map.put("iDriverId", viewModel.getDataManager().getDriverId());
                map.put("vOldPassword", "");
                // The hash comes from the confirmation field, which equals the new password once
                // validation has passed.
                map.put("vNewPassword", HashUtils.md5(reNewPassword.getText().toString()));

                viewModel.requestPasswordChange(api, this, map);
            }

        } catch (Exception e) {
            // Any exception from validation, hashing or the request call ends here, with a generic
            // alert and a logged stack trace.
            DialogUtils.showAlertDialog(NewPasswordActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public void onPasswordChanged() {
        // Hashes the confirmation field again when the success callback arrives, so the stored
        // hash matches the one sent only if the field was not changed in between.
        viewModel.getDataManager().setPassword(HashUtils.md5(reNewPassword.getText().toString()));
    }
}
