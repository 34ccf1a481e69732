/*
 * Shows message texts from MessageListResponse items in a RecyclerView and passes a tapped message
 * to a ReasonListener. onCreateViewHolder records the parent context in the static appContext,
 * which the click handler reads to tint the tapped row gray. Each tap sends only the message text,
 * with null text and id, so CancelReasonDialog handles it through onCancelled.
 */
package com.brarano.driver.choice;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.data.model.api.MessageListResponse;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    /**
     * Static and shared across instances; it is overwritten each time a holder is created and read
     * on every click.
     */
    public static Context appContext;
    private final ReasonListener listener;
    private List<MessageListResponse> items;
    private ProgressDialog progressDialog;

    public MessageAdapter(List<MessageListResponse> items, ReasonListener listener) {
        this.listener = listener;
        this.items = items;
    }


    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private final RelativeLayout container;

        public MessageViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text);
            container = itemView.findViewById(R.id.layout);
        }

    }

    private void onItemClicked(MessageViewHolder holder, int position, View view) {
        holder.container.setBackgroundColor(MessageAdapter.appContext.getResources().getColor(R.color.gray_300));
        // Null text and id are passed, so the selection carries only the message.
        listener.onItemSelected(items.get(position).getvMessage(), null, null);

    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).getvMessage());
        // Clicks are caught on the text view only, with the position fixed when the row was bound.
        holder.titleView.setOnClickListener(view -> onItemClicked(holder, position, view));
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        appContext = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, null);
        MessageViewHolder vd = new MessageViewHolder(itemView);
        progressDialog = new ProgressDialog(appContext);
        progressDialog.setMessage(appContext.getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(true);
        return vd;
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list.
        if (items != null) {
            return items.size();
        }
        return 0;
    }
}
