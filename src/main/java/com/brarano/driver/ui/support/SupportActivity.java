/*
 * Shows the driver's support topics as a list. onCreate registers this activity as the view
 * model's navigator and activity, prepares the list, then asks the view model to fetch topics with
 * ePersonType set to Driver. The view model later calls showSupportTopics back through the
 * SupportView interface. That method splits the response into top-level topics and sub-topics,
 * counts each topic's sub-topics, and passes all three to SupportAdapter. openDialer is the other
 * callback and opens the phone dialer on the support number held by the data manager.
 */
package com.brarano.driver.ui.support;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brarano.driver.R;
import com.brarano.driver.binding.SupportBinding;
import com.brarano.driver.data.model.api.SupportCabResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SupportActivity extends BaseActivity<SupportBinding, SupportViewModel> implements SupportView {
    @Inject
    SupportViewModel viewModel;
    SupportBinding binding;
    /**
     * Runs parallel to topics: counts[i] is the number of sub-topics whose parent id equals the id
     * of topics.get(i). The adapter uses it to choose, per row, between opening a sub-list and
     * opening message support.
     */
    private int counts[];

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ProgressDialog progressDialog;
    private List<SupportCabResponse> topics = new ArrayList<>();
    /**
     * Holds responses whose parent id is not "0". The adapter reads it to build each topic's child
     * list.
     */
    private List<SupportCabResponse> subTopics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        // The navigator must be set before loadSupportList, because the view model's success path
        // calls getNavigator().showSupportTopics. The activity is needed for the view model's
        // error dialogs.
        viewModel.setNavigator(this);
        viewModel.setActivity(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(true);

        // The layout manager is attached before the fetch starts, so the list is ready when
        // showSupportTopics sets the adapter.
        setupRecyclerView();
        loadSupportList();
    }

    private void loadSupportList() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("ePersonType", "Driver");

            // The call is asynchronous and its result arrives later in SupportViewModel.onSuccess.
            // This catch only covers failures while building or enqueuing the request. The api
            // field is inherited from the base activity.
            viewModel.fetchSupportList(api, this, params);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    private void setupRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.my_ride_list_recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public int getBindingVariable() {
        return 1;

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_support;
    }

    @Override
    public SupportViewModel getViewModel() {

        return viewModel;
    }

    @Override
    public void openDialer() {
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + viewModel.getDataManager().getSupportPhone()));
        startActivity(callIntent);
    }

    @Override
    public void showSupportTopics(List<SupportCabResponse> topics) {
        try {
            // The topic list is replaced on each call, so the rows come only from the latest
            // response.
            this.topics = new ArrayList<>();

            // Items with parent id "0" are top-level topics, the rest are sub-topics
            for (int i = 0; i < topics.size(); i++) {
                // equalsIgnoreCase is called on the parent id, so a null parent id throws. The
                // catch below then shows an alert instead of a list.
                if (topics.get(i).getFK_SupportTopicId().equalsIgnoreCase("0")) {
                    this.topics.add(topics.get(i));
                } else {
                    this.subTopics.add(topics.get(i));
                }
            }

            // Number of sub-topics belonging to each top-level topic
            counts = new int[this.topics.size()];
            // The nested loop makes topics × sub-topics comparisons. Example: topics A (id 5) and
            // B (id 7) with sub-topics whose parent ids are 5, 5 and 9 give counts {2, 0}. The
            // sub-topic under 9 is counted for no row.
            for (int i = 0; i < this.topics.size(); i++) {
                counts[i] = 0;
                for (int j = 0; j < this.subTopics.size(); j++) {
                    if (this.topics.get(i).getiSupportTopicId().equalsIgnoreCase(this.subTopics.get(j).getFK_SupportTopicId())) {
                        counts[i] = counts[i] + 1;
                    }
                }
            }
            // The adapter keeps these same references: the topic list, the counts array and the
            // sub-topic list.
            SupportAdapter adapter = new SupportAdapter(this.topics, counts, this.subTopics);
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_enter_incorrect), null, null);
            e.printStackTrace();
        }
    }


}
