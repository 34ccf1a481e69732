/*
 * Shows the sub-topics of one support topic. In onCreate it hands the static childItems list,
 * which SupportAdapter fills before starting this screen, to SupportChildAdapter. No request is
 * made here. openDialer calls the support number from the data manager, as the parent screen does.
 */
package com.brarano.driver.ui.supportChild;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brarano.driver.R;
import com.brarano.driver.binding.SupportChildBinding;
import com.brarano.driver.data.model.api.SupportCabResponse;
import com.brarano.driver.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SupportChildActivity extends BaseActivity<SupportChildBinding, SupportChildViewModel> implements SupportChildView {
    @Inject
    SupportChildViewModel viewModel;
    SupportChildBinding binding;
    /**
     * A static handoff from SupportAdapter. It must be filled before this activity is created,
     * because setupRecyclerView reads it once. Later changes are not announced to the adapter.
     */
    public static List<SupportCabResponse> childItems = new ArrayList<>();

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        // The navigator and activity are set so the view model's dial and closeActivity calls
        // reach this screen.
        viewModel.setNavigator(this);
        viewModel.setActivity(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(true);

        setupRecyclerView();

    }

    private void setupRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.my_ride_list_recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps the same list object, so it shows whatever childItems held when this
        // ran.
        SupportChildAdapter adapter = new SupportChildAdapter(childItems);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getBindingVariable() {
        return 1;

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_support_child;
    }

    @Override
    public SupportChildViewModel getViewModel() {

        return viewModel;
    }

    @Override
    public void openDialer() {
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + viewModel.getDataManager().getSupportPhone()));
        startActivity(callIntent);
    }
}
