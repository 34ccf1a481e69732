/*
 * Binds news items into rows showing date, title and summary, and opens the news detail screen on
 * tap. The news id reaches DetailNewsActivity through a static field on that class, written just
 * before the activity starts. The activity is started from the tapped view's own context, not from
 * the stored static context.
 */
package com.brarano.driver.ui.listNews;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.data.model.api.MyNewsResponse;
import com.brarano.driver.ui.detailNews.DetailNewsActivity;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    public static Context context;
    private List<MyNewsResponse> news;

    public NewsAdapter(List<MyNewsResponse> news) {
        this.news = news;
    }

    /**
     * The id must be written before startActivity, because it travels in a static field rather
     * than an Intent extra.
     */
    private void onNewsClicked(int position, View view) {
        DetailNewsActivity.newsId = news.get(position).getiNewsId();
        Context viewContext = view.getContext();
        viewContext.startActivity(new Intent(viewContext, DetailNewsActivity.class));
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // An exception here is printed, and later fields keep the values of the item this holder
        // showed before.
        try {
            holder.dateText.setText(news.get(position).getDtAdd());
            holder.summary.setText(news.get(position).getvSummary());
            holder.title.setText(news.get(position).getvTitle());
            // The lambda captures the position passed to this bind call, and the click opens the
            // item at that index.
            holder.itemView.setOnClickListener(v -> onNewsClicked(position, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        // Stored statically as the application context. Every new holder overwrites
        // it.
        context = parent.getContext().getApplicationContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, null);
        NewsViewHolder rideViewHolder = new NewsViewHolder(v);
        return rideViewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return news != null ? news.size() : 0;
    }


    /**
     * Holds a row's three text views, looked up once. The title comes from R.id.titr and the
     * summary from R.id.value.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {

        private TextView dateText;
        private TextView title;
        private TextView summary;


        public NewsViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.titr);
            summary = itemView.findViewById(R.id.value);
            dateText = itemView.findViewById(R.id.date);
        }
    }
}
