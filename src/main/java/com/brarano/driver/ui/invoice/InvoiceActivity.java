/*
 * Shows the fare summary of the ride in progress. In onCreate, the injected view model gets this
 * activity as its navigator and as its Activity, then loadRideSummary requests the summary for the
 * stored driver id and in-progress ride id, and then the stored ride status is set to "". The view
 * model fills the bound fields when the response arrives. Its goHome call comes back here, which
 * starts HomeActivity and finishes this screen.
 */
package com.brarano.driver.ui.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brarano.driver.R;
import com.brarano.driver.binding.InvoiceBinding;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.home.HomeActivity;

import java.util.HashMap;

import javax.inject.Inject;

public class InvoiceActivity extends BaseActivity<InvoiceBinding, InvoiceActivityVM> implements InvoiceNavigator {
    @Inject
    InvoiceActivityVM viewModel;
    InvoiceBinding binding;

    /**
     * Builds the request from ids held by DataManager. Any exception thrown while doing so shows
     * an attention alert with the data_incorrect text.
     */
    private void loadRideSummary() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("iDriverId", viewModel.getDataManager().getDriverId());
            params.put("iRideRequestId", viewModel.getDataManager().getInProgressRideId());
            // api is not declared in this class, so it comes from BaseActivity.
            viewModel.fetchRideSummary(api, this, params);
        } catch (Exception e) {

            DialogUtils.showAlertDialog(InvoiceActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers that are not an Activity start this screen.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public InvoiceActivityVM getViewModel() {
        return viewModel;
    }

    @Override
    public void goHome() {
        startActivity(HomeActivity.createIntent(this));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back starts the device home screen instead of finishing this activity, so the invoice
        // stays in its task.
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        // Both must be set before loadRideSummary runs, because the view model's response handler
        // and error alerts use the navigator and the activity reference.
        viewModel.setNavigator(this);
        viewModel.setActivity(this);
        loadRideSummary();
        // The status is cleared as soon as the request is enqueued, without waiting for the
        // response.
        viewModel.getDataManager().setRideStatus("");
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice;
    }
}
