/*
 * Shows one news item. onCreate registers this activity with the view model, sets up the image
 * loader, finds the image view, and then requests the item identified by the static newsId. When
 * the reply arrives, the view model fills the observable text fields and calls showNewsImage.
 * closeScreen finishes the activity.
 */
package com.brarano.driver.ui.detailNews;

import android.os.Bundle;
import android.widget.ImageView;

import com.brarano.driver.R;
import com.brarano.driver.binding.AbstractDetailNewsBinding;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;

import java.util.HashMap;

import javax.inject.Inject;

public class DetailNewsActivity extends BaseActivity<AbstractDetailNewsBinding, DetailNewsViewModel> implements DetailNewsView {
    @Inject
    DetailNewsViewModel viewModel;
    AbstractDetailNewsBinding binding;
    /**
     * The loader sends whatever value this static field holds when onCreate runs, as iNewsId.
     */
    public static String newsId;
    private ImageView newsImage;

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public DetailNewsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();
        viewModel.setNavigator(this);
        // This comes before loadNewsDetail, because the reply callback and the error alerts use
        // the navigator and the activity.
        viewModel.setActivity(DetailNewsActivity.this);

        // The image loader is set up before the request is sent, so it is ready when showNewsImage
        // runs; any setup failure is only printed.
        initImageLoader();
        newsImage = (ImageView) findViewById(R.id.img);
        loadNewsDetail();
    }

    @Override
    public void showNewsImage(String url) {
        // The singleton loader fetches the URL into newsImage.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, newsImage);
    }

    private void loadNewsDetail() {
        try {
            HashMap<String, String> postParameters = new HashMap<>();
            postParameters.put("iNewsId", newsId);
            viewModel.requestNewsDetail(api, DetailNewsActivity.this, postParameters);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(DetailNewsActivity.this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    private void initImageLoader() {
        try {
            com.nostra13.universalimageloader.core.DisplayImageOptions defaultOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
            // Both memory and disk caching are on by default for every image this loader displays.
            com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(defaultOptions);
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
