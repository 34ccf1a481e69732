/*
 * Lists driver news in a RecyclerView with pull-to-refresh. onCreate sets up a progress dialog and
 * makes this activity the view model's navigator and activity. It then looks up the views and
 * requests the news. A swipe repeats the same request through refreshNews. Results come back
 * through showNews, which shows or hides the empty-result text, stops the refresh spinner and
 * attaches a new NewsAdapter over the received list.
 */
package com.brarano.driver.ui.listNews;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.binding.ListNewsBinding;
import com.brarano.driver.data.model.api.MyNewsResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ListNewsActivity extends BaseActivity<ListNewsBinding, ListNewsViewModel> implements ListNewsView {
    @Inject
    ListNewsViewModel viewModel;
    ListNewsBinding binding;

    private RecyclerView newsList;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Starts at 1 and is converted to a string for the first load.
     */
    int page = 1;
    private ProgressDialog progressDialog;
    private TextView resultText;
    private List<MyNewsResponse> news = new ArrayList<>();
    /**
     * Field initializers run before onCreate, so this method reference is ready when initViews
     * attaches it.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = this::refreshNews;

    /**
     * The request body holds one entry: ePersonType set to Driver. The view model's error handler
     * covers failures while sending.
     */
    private void loadNews(String page, String filter) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("ePersonType", "Driver");
            viewModel.fetchNews(api, this, params);
        } catch (Exception e) {

            DialogUtils.showAlertDialog(ListNewsActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    private void initViews() {
        newsList = findViewById(R.id.my_news_list_recycler_view);
        layoutManager = new LinearLayoutManager(this);
        newsList.setLayoutManager(layoutManager);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(refreshListener);
        resultText = findViewById(R.id.txt_result);
    }

    /**
     * Runs on each swipe and issues the same request as the first load.
     */
    private void refreshNews() {
        loadNews(String.valueOf(1), "All");
    }

    @Override
    public ListNewsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * A null list throws inside the try and is only printed, so the old rows and a running spinner
     * stay as they are.
     */
    @Override
    public void showNews(List<MyNewsResponse> rides) {
        try {
            // The empty-result text is hidden when rows arrive and shown again for an empty list.
            if (rides.size() > 0) {
                resultText.setVisibility(View.GONE);
            } else {
                resultText.setVisibility(View.VISIBLE);
            }
            // Stops the spinner only when a swipe started it, so the first load does not touch it.
            if (swipeRefresh != null && swipeRefresh.isRefreshing())
                swipeRefresh.setRefreshing(false);
            news = rides;
            // A new adapter is built on every delivery instead of updating the old one.
            newsList.setAdapter(new NewsAdapter(news));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(true);
        binding = getBinding();
        // The navigator must be set before loadNews, because the view model delivers results
        // through it.
        viewModel.setNavigator(this);
        viewModel.setActivity(this);
        initViews();
        loadNews(String.valueOf(page), "All");
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_news;
    }
}
