/*
 * Shows cancel reasons from CancelReasonResponse items as tappable rows in a RecyclerView.
 * Creating a holder stores the parent's context in the static appContext. The click handler uses
 * that context to tint the tapped row, and CancelReasonDialog reads it for its layout manager. A
 * tap on a row's text sends that row's reason to the ReasonListener with null text and id, so
 * CancelReasonDialog routes it to onCancelled.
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
import com.brarano.driver.data.model.api.CancelReasonResponse;

import java.util.List;

public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.ReasonViewHolder> {

    /**
     * Static, so every instance of this class shares it, and each onCreateViewHolder overwrites
     * it; it stays null until the first holder is created.
     */
    public static Context appContext;
    private ReasonListener listener;
    private List<CancelReasonResponse> items;
    private ProgressDialog progressDialog;

    public CancelReasonAdapter(List<CancelReasonResponse> items, ReasonListener listener) {
        this.listener = listener;
        this.items = items;
    }


    public static class ReasonViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RelativeLayout container;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text);
            container = itemView.findViewById(R.id.layout);
        }

    }

    private void onItemClicked(ReasonViewHolder holder, int position, View view) {
        holder.container.setBackgroundColor(CancelReasonAdapter.appContext.getResources().getColor(R.color.gray_300));
        listener.onItemSelected(items.get(position).getReason(), null, null);
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).getReason());
        // The lambda keeps the position from bind time, so a click reports the item that sat at
        // that index when the row was bound.
        holder.titleView.setOnClickListener(view -> onItemClicked(holder, position, view));
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        appContext = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, null);
        ReasonViewHolder vd = new ReasonViewHolder(itemView);
        progressDialog = new ProgressDialog(appContext);
        progressDialog.setMessage(appContext.getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(true);
        return vd;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }
}
