/*
 * Ride history screen: a RecyclerView with endless scrolling that pages through the driver's
 * rides. onViewCreated clears the list and requests the first page. Each time the scroll listener
 * asks for more, it records the visible positions and requests the next page. Responses with code
 * 1017 are appended to the accumulated list, a new adapter is built over it, and the list scrolls
 * back to the first position that was visible before the load.
 */
package com.brarano.driver.ui.home.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.data.model.api.MyRidesResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.init.EndlessScrollListener;
import com.brarano.driver.ui.home.rides.RideAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class RideListFragment extends BaseHomeFragment {

    private View rootView;

    private RecyclerView rideRecyclerView;
    private LinearLayoutManager layoutManager;
    private ProgressDialog progressDialog;
    private EndlessScrollListener scrollListener;
    /**
     * Filled in onLoadMore; only firstVisiblePosition is read later, to restore the scroll
     * position after a page arrives.
     */
    private int firstVisiblePosition, firstCompletelyVisiblePosition;
    private int lastVisiblePosition, lastCompletelyVisiblePosition;
    /**
     * Holds every page loaded so far; onViewCreated clears it so a recreated view starts empty.
     */
    private List<MyRidesResponse> rides = new ArrayList<>();
    /**
     * Incremented once for each non-empty page; requests take their page number from the scroll
     * listener instead.
     */
    int pageIndex = 1;
    private TextView resultText;

    private void loadRides(int page) {
        try {
            HashMap<String, String> parameters = new HashMap<>();
            // The listener's page counts from 0 and the request's from 1, so loadRides(0) sends
            // "1".
            parameters.put("page_index", String.valueOf(page + 1));
            parameters.put("iDriverId", prefs.getDriverId());

            // Request code 1017 routes the answer to the branch in onSuccess.
            apiService.getListRides(parameters).enqueue(new RequestCallback(getContext(), apiService, 1017, this));
        } catch (Exception e) {
            DialogUtils.showAlertDialog(getContext(), getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    private void initViews() {
        rideRecyclerView = rootView.findViewById(R.id.my_ride_list_recycler_view);
        layoutManager = new LinearLayoutManager(getContext());
        resultText = rootView.findViewById(R.id.txt_result);
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        try {

            Response res = (Response) response;
            BaseResponse body = (BaseResponse) res.body();

            // 1017: ride list request
            if (requestCode == 1017) {
                List<MyRidesResponse> responseBody = body.getData();
                // A null or empty page changes nothing, so the result text stays visible when the
                // first page is empty.
                if (responseBody != null && !responseBody.isEmpty() && responseBody.size() > 0) {
                    showRides(responseBody);
                }
            }
        } catch (Exception e) {
            DialogUtils.showAlertDialog(getContext(), getResources().getString(R.string.text_attention), getResources().getString(R.string.problem), null, null);
            e.printStackTrace();
        }
    }

    public void showRides(List<MyRidesResponse> listofRides) {
        try {
            if (listofRides.size() > 0) {
                resultText.setVisibility(View.GONE);
                // Only a non-empty list hides the result text and advances pageIndex.
                pageIndex++;
            }
            for (int i = 0; i < listofRides.size(); i++) {
                MyRidesResponse ride = listofRides.get(i);
                rides.add(ride);
            }

            // A new adapter is built over the whole list on every page, so the list rebinds from
            // the top; the scroll call below then restores the position.
            RideAdapter adapter = new RideAdapter(rides);
            rideRecyclerView.setAdapter(adapter);
            rideRecyclerView.addOnScrollListener(scrollListener);
            // Returns to the first item that was visible when loading began; the second argument
            // is a pixel offset from the top, here given pageIndex's value.
            layoutManager.scrollToPositionWithOffset(firstVisiblePosition, pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        try {
            // If inflation throws, the earlier rootView, or null, is returned, and initViews does
            // not run.
            rootView = inflater.inflate(R.layout.activity_list_ride, container, false);

            initViews();
        } catch (InflateException e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        try {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(this.getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(true);

            // The layout manager is set before the endless listener is built on it, so the
            // listener's position lookups work.
            rideRecyclerView.setLayoutManager(layoutManager);

            scrollListener = new EndlessScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // The positions are saved before the request so showRides can scroll back to
                    // them once the page arrives.
                    RideListFragment.this.firstVisiblePosition = RideListFragment.this.layoutManager.findFirstVisibleItemPosition();
                    RideListFragment.this.firstCompletelyVisiblePosition = RideListFragment.this.layoutManager.findFirstCompletelyVisibleItemPosition();
                    RideListFragment.this.lastVisiblePosition = RideListFragment.this.layoutManager.findLastVisibleItemPosition();
                    RideListFragment.this.lastCompletelyVisiblePosition = RideListFragment.this.layoutManager.findLastCompletelyVisibleItemPosition();

                    RideListFragment.this.loadRides(page);
                }
            };
            rideRecyclerView.addOnScrollListener(scrollListener);
            // Resetting here means a recreated view starts from page one instead of appending to
            // the rides from the earlier view.
            rides.clear();
            pageIndex = 1;
            firstVisiblePosition = 0;
            // Page 0 maps to page_index "1" in loadRides.
            loadRides(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
