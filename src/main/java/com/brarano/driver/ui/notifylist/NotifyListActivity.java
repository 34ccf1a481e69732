/*
 * Shows the driver's rides as a paged list. initViews wires the list and the bottom tabs, then
 * calls loadRides, which asks the view model for a page. The view model later calls showRides with
 * each non-empty result. Results build up in the rides field, which is handed to a new
 * NotifyListAdapter on every batch, so the activity and the adapter share one list object.
 */
package com.brarano.driver.ui.notifylist;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.binding.AbstractNotifyListBinding;
import com.brarano.driver.data.model.api.MyRidesResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.init.EndlessScrollListener;
import com.brarano.driver.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class NotifyListActivity extends BaseActivity<AbstractNotifyListBinding, NotifyListViewModel> implements NotifyListView,View.OnClickListener{
    /**
     * Package-private rather than private so the generated members injector can assign it
     * directly.
     */
    @Inject
    NotifyListViewModel viewModel;
    AbstractNotifyListBinding binding;
    private ProgressDialog progressDialog;
    private LinearLayout scoreLayout;
    private LinearLayout paymentsLayout;
    private LinearLayout ridesLayout;
    private LinearLayout homeLayout;
    private LinearLayout accountLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private EndlessScrollListener scrollListener;
    /**
     * Set on each load-more from the layout manager. Of the four saved positions, only this one is
     * read later, in showRides, to restore the scroll point.
     */
    private int firstVisiblePosition;
    private int firstCompletelyVisiblePosition;
    private int lastVisiblePosition;
    private int lastCompletelyVisiblePosition;
    private TextView profileText;
    private TextView scoreText;
    private TextView rideText;
    private TextView incomeText;
    private TextView homeText;
    private ImageView ridesIcon;
    private TextView resultText;


    /**
     * Counts batches that arrived with rows, starting at 1. It is not what loadRides sends as the
     * page number.
     */
    int currentPage = 1;
    /**
     * Holds every ride received so far. showRides appends to it and passes this same list object
     * to each new adapter.
     */
    private List<MyRidesResponse> rides=new ArrayList<>();


    /**
     * Turns the listener's page into a one-based page_index, so the first call, loadRides(0),
     * requests "1". The reply does not return here: it arrives later through the view model's
     * onSuccess.
     */
    private void loadRides(int page){
        try{
            HashMap<String, String> params= new HashMap<>();
            params.put("page_index",String.valueOf(page+1));
            params.put("iDriverId", viewModel.getDataManager().getDriverId());
            // api is inherited from the base activity. Passing this lets the request callback work
            // against this activity.
            viewModel.loadRides(api,this,params);
        }catch (Exception e){
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect),
                    null,null);
            e.printStackTrace();
        }
    }

    private void initViews(){
        recyclerView=findViewById(R.id.my_ride_list_recycler_view);
        layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        resultText=findViewById(R.id.txt_result);
        accountLayout=findViewById(R.id.account);
        ridesLayout=findViewById(R.id.rides);
        scoreLayout=findViewById(R.id.score);
        paymentsLayout=findViewById(R.id.payments);
        homeLayout=findViewById(R.id.myhome);
        ridesIcon=findViewById(R.id.imgrides);
        ridesIcon.setImageResource(R.drawable.trips_icon_deactive);
        // All five tabs route to onClick, though only the home tab does anything there.
        accountLayout.setOnClickListener(this);
        ridesLayout.setOnClickListener(this);
        scoreLayout.setOnClickListener(this);
        paymentsLayout.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
        profileText=findViewById(R.id.profile_text);
        profileText.setText(getResources().getString(R.string.account));
        rideText=findViewById(R.id.ride_text);
        rideText.setText(getResources().getString(R.string.rides));
        scoreText=findViewById(R.id.score_text);
        scoreText.setText(getResources().getString(R.string.rate));
        incomeText=findViewById(R.id.income_text);
        incomeText.setText(getResources().getString(R.string.income));
        homeText=findViewById(R.id.home_text);
        homeText.setText(getResources().getString(R.string.home));

        // Before each further page is requested, the current positions are saved so showRides can
        // scroll back after it replaces the adapter.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                firstVisiblePosition=layoutManager.findFirstVisibleItemPosition();
                firstCompletelyVisiblePosition=layoutManager.findFirstCompletelyVisibleItemPosition();
                lastVisiblePosition=layoutManager.findLastVisibleItemPosition();
                lastCompletelyVisiblePosition=layoutManager.findLastCompletelyVisibleItemPosition();
                loadRides(page);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // Starts the first fetch once the list, layout manager and scroll listener are in place.
        loadRides(0);
    }

    /**
     * Appends a batch to the accumulated list and rebuilds the adapter. The parameter shadows the
     * field, hence this.rides. The empty-result text is hidden and currentPage is bumped only for
     * a non-empty batch: two batches of 10 leave 20 rows and currentPage at 3.
     */
    @Override
    public void showRides(List<MyRidesResponse> rides) {
        try{
            if(rides.size()>0){
                resultText.setVisibility(View.GONE);
                currentPage++;
            }
            for(int i=0 ; i<rides.size() ; i++){
                MyRidesResponse ride=rides.get(i);
                this.rides.add(ride);
            }
            // Replacing the adapter loses the scroll position, so the first visible row saved in
            // onLoadMore is restored two lines below.
            recyclerView.setAdapter(new NotifyListAdapter(this.rides));
            recyclerView.addOnScrollListener(scrollListener);
            layoutManager.scrollToPositionWithOffset(this.firstVisiblePosition,currentPage);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public NotifyListViewModel getViewModel() {
        return viewModel;
    }



    /**
     * Only the home tab is handled, and it finishes this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.myhome:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(true);
        binding=getBinding();
        // showRides is reached through this navigator, and setActivity supplies the context for
        // the view model's error dialogs. Both must be set before initViews sends the first
        // request.
        viewModel.setNavigator(this);
        viewModel.setActivity(this);
        initViews();
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_list;
    }

}
