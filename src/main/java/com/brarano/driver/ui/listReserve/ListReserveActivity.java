/*
 * Shows the driver's reserved rides in a pull-to-refresh list, and opens the in-route screen when
 * the view model reports that a reserve has started. onCreate connects the view model to this
 * screen, finds the views and asks the view model for the reserves. A swipe sends the same request
 * again. The view model answers through onReservesLoaded, which shows or hides the empty-result
 * text, stops the refresh spinner and puts a new ReserveAdapter over the new list.
 */
package com.brarano.driver.ui.listReserve;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.binding.ListReserveBinding;
import com.brarano.driver.data.model.api.MyReserveResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.driverInRout.DriverInRoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ListReserveActivity extends BaseActivity<ListReserveBinding, ListReserveViewModel> implements ListReserveView {

    @Inject
    ListReserveViewModel viewModel;
    ListReserveBinding binding;
    int pageIndex = 1;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefresh;
    private ProgressDialog progressDialog;
    private TextView resultText;
    private List<MyReserveResponse> reserves = new ArrayList<>();
    /**
     * This is a method reference, so each swipe runs refreshReserves on this activity and fetches
     * the whole list again.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = this::refreshReserves;

    /**
     * The driver id from the data manager is the only request value, and the view model reports
     * the result through onReservesLoaded. Any exception thrown while building or sending the
     * request shows the incorrect-data alert instead.
     */
    private void loadReserves(String next, String past) {
        try {
            HashMap<String, String> values = new HashMap<>();
            values.put("iDriverId", viewModel.getDataManager().getDriverId());
            viewModel.fetchReserves(api, this, values);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();

        }

    }

    /**
     * This runs from onCreate after super.onCreate and before the first load, so recyclerView,
     * swipeRefresh and resultText exist by the time onReservesLoaded runs.
     */
    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.my_ride_list_recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(refreshListener);
        resultText = (TextView) findViewById(R.id.txt_result);
    }

    private void refreshReserves() {
        loadReserves(String.valueOf(1), "All");
    }

    /**
     * The view model calls this with an empty list when the server has none.
     */
    @Override
    public void onReservesLoaded(List<MyReserveResponse> reserves) {
        try {
            // For example, three reserves hide the empty-result text and show three rows, while an
            // empty list shows the text above an empty list.
            if(reserves.size()>0){
                resultText.setVisibility(View.GONE);
            } else {
                resultText.setVisibility(View.VISIBLE);
            }
            // A swipe leaves the spinner running until a result arrives, and this stops it once
            // the list is in.
            if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            // The field holds the same list the adapter shows.
            this.reserves = reserves;
            // A new adapter is built on every load, so the rows and the start button's position
            // come from this list alone.
            recyclerView.setAdapter(new ReserveAdapter(reserves, viewModel.getDataManager(), api));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openDriverInRoute() {
        // The view model calls this when a start-reserve reply succeeds.
        startActivity(new Intent(this, DriverInRoutActivity.class));
    }

    @Override
    public int getBindingVariable() {
        // id of the view model binding variable
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_reserve;
    }

    @Override
    public ListReserveViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(true);


        binding = getBinding();
        // The navigator and activity are set before the first load, because the view model's
        // callbacks call getNavigator() and its alerts read the activity.
        viewModel.setNavigator(ListReserveActivity.this);
        viewModel.setActivity(this);
        initViews();
        loadReserves(String.valueOf(pageIndex), "All");
    }
}
