/*
 * Lists the sub-topics handed to it and opens the message-support screen on tap. A tap copies that
 * item's id and title into SendToMessageSupportActivity's static fields and then starts that
 * screen, which reads them from there. It uses the same row layout as SupportAdapter but binds
 * only the title.
 */
package com.brarano.driver.ui.supportChild;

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

import java.util.List;

public class SupportChildAdapter extends RecyclerView.Adapter<com.brarano.driver.ui.supportChild.SupportChildAdapter.SupportChildItemViewHolder> {
    private List<SupportCabResponse> items;
    private ProgressDialog progressDialog;
    /**
     * Static and shared by every instance. It holds the application context and is set in
     * onCreateViewHolder.
     */
    public static Context context;

    public SupportChildAdapter(List<SupportCabResponse> items) {
        this.items = items;
    }

    /**
     * The fields are written before startActivity because the opened screen takes its topic from
     * them. The position is the one captured at bind time.
     */
    private void onItemClick(int adapterPosition, View view) {

        SendToMessageSupportActivity.supportTopicId = items.get(adapterPosition).getiSupportTopicId();
        SendToMessageSupportActivity.pageTitle = items.get(adapterPosition).getvText();
        view.getContext().startActivity(new Intent(view.getContext(), SendToMessageSupportActivity.class));
    }

    @Override
    public void onBindViewHolder(SupportChildItemViewHolder holder, int position) {
        holder.title.setText(items.get(position).getvText());
        // The listener is set on each bind, so a reused holder always opens the item it currently
        // shows.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public com.brarano.driver.ui.supportChild.SupportChildAdapter.SupportChildItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the application context, so the static field keeps no activity alive.
        context = parent.getContext().getApplicationContext();

        // With a null parent, the layout params on the row XML's root are dropped.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_support, null);
        SupportChildItemViewHolder viewHolder = new SupportChildItemViewHolder(view);
        progressDialog = new ProgressDialog(parent.getContext());
        progressDialog.setMessage(parent.getContext().getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(true);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing instead of throwing.
        if (null != items) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the row's views once per holder. Only title is read by this adapter.
     */
    public static class SupportChildItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final ImageView childIcon;
        private final RelativeLayout container;

        public SupportChildItemViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item);
            childIcon = (ImageView) itemView.findViewById(R.id.child);
            container = (RelativeLayout) itemView.findViewById(R.id.itemR);
        }
    }
}
