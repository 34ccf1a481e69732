/*
 * Renders one row per top-level support topic and routes taps. A row with a count above zero
 * gathers its matching sub-topics into SupportChildActivity's static childItems and opens that
 * screen. A row with no sub-topics stores its id and title in static fields of
 * SendToMessageSupportActivity and opens that screen instead. The lists and the counts array come
 * from SupportActivity, and counts must stay index-aligned with topics.
 */
package com.brarano.driver.ui.support;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.data.model.api.SupportCabResponse;
import com.brarano.driver.ui.sendToMessageSupport.SendToMessageSupportActivity;
import com.brarano.driver.ui.supportChild.SupportChildActivity;

import java.util.ArrayList;
import java.util.List;

public class SupportAdapter extends RecyclerView.Adapter<com.brarano.driver.ui.support.SupportAdapter.SupportItemViewHolder> {
    private List<SupportCabResponse> topics;
    private List<SupportCabResponse> subTopics;
    /**
     * Indexed by adapter position. It must have at least topics.size() entries, or binding and
     * clicks throw.
     */
    private int[] counts;
    private ProgressDialog progressDialog;

    /**
     * Static and shared by every instance. It holds the application context and is set in
     * onCreateViewHolder.
     */
    public static Context context;

    public SupportAdapter(List<SupportCabResponse> topics, int[] counts, List<SupportCabResponse> subTopics) {
        this.topics = topics;
        this.counts = counts;
        this.subTopics = subTopics;
    }

    /**
     * The static fields are written before startActivity because the started screen reads them
     * rather than intent extras. Example: a tap on topic id 5 with count 2 copies both sub-topics
     * whose parent id is 5 into childItems. A fresh list is assigned on each tap, so earlier taps
     * leave nothing behind.
     */
    private void onItemClick(int adapterPosition, View view) {

        if (counts[adapterPosition] > 0) {
            SupportChildActivity.childItems = new ArrayList<SupportCabResponse>();
            for (int j = 0; j < subTopics.size(); j++){
                if (subTopics.get(j).getFK_SupportTopicId().equalsIgnoreCase(topics.get(adapterPosition).getiSupportTopicId())) {
                    SupportChildActivity.childItems.add(subTopics.get(j));
                }
            }
            view.getContext().startActivity(new Intent(view.getContext(), SupportChildActivity.class));

        } else {

            SendToMessageSupportActivity.supportTopicId = topics.get(adapterPosition).getiSupportTopicId();
            SendToMessageSupportActivity.pageTitle = topics.get(adapterPosition).getvText();
            view.getContext().startActivity(new Intent(view.getContext(), SendToMessageSupportActivity.class));
        }

    }

    @Override
    public void onBindViewHolder(SupportItemViewHolder holder, int position) {

        holder.title.setText(topics.get(position).getvText());
        // The child icon marks rows that open a sub-list. GONE, unlike INVISIBLE, also frees the
        // icon's space.
        if (counts[position] > 0) {
            holder.childIcon.setVisibility(View.VISIBLE);
        } else {
            holder.childIcon.setVisibility(View.GONE);
        }
        // The listener captures the position at bind time. It is set again on each bind, so a
        // reused holder gets its current position.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public com.brarano.driver.ui.support.SupportAdapter.SupportItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the application context rather than the parent's, so the static field keeps no
        // activity alive.
        context = parent.getContext().getApplicationContext();

        // Inflating with a null parent means the layout params on the row XML's root are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_support, null);
        SupportItemViewHolder viewHolder = new SupportItemViewHolder(view);
        progressDialog = new ProgressDialog(parent.getContext());
        progressDialog.setMessage(parent.getContext().getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(true);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null topic list gives an empty list rather than an exception.
        if (null != topics) {
            return topics.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the views of one row of the item_support layout once per holder.
     */
    public static class SupportItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final ImageView childIcon;
        private final RelativeLayout container;

        public SupportItemViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item);
            childIcon = (ImageView) itemView.findViewById(R.id.child);
            container = (RelativeLayout) itemView.findViewById(R.id.itemR);
        }
    }
}
