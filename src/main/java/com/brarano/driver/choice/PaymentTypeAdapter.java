/*
 * Shows payment types by title in a RecyclerView and reports the tapped one to a ReasonListener.
 * Creating a holder stores the parent context in the static appContext, and the click handler uses
 * it to tint the tapped row gray. A tap sends the payment title as reason, the payment type as
 * text and a null id, so CancelReasonDialog picks onReasonChosen whenever the type is non-null.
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
import com.brarano.driver.data.model.api.DriverTypePaymentResponse;

import java.util.List;

public class PaymentTypeAdapter extends RecyclerView.Adapter<PaymentTypeAdapter.PaymentTypeViewHolder> {

    /**
     * Static and therefore shared by every instance; each holder creation overwrites it, and
     * clicks read it.
     */
    public static Context appContext;
    private ReasonListener listener;
    private List<DriverTypePaymentResponse> items;
    private ProgressDialog progressDialog;

    public PaymentTypeAdapter(List<DriverTypePaymentResponse> items, ReasonListener listener) {
        this.listener = listener;
        this.items = items;
    }


    public static class PaymentTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RelativeLayout container;

        public PaymentTypeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text);
            container = itemView.findViewById(R.id.layout);
        }

    }

    private void onItemClicked(PaymentTypeViewHolder holder, int position, View view) {
        holder.container.setBackgroundColor(PaymentTypeAdapter.appContext.getResources().getColor(R.color.gray_300));
        // The payment title becomes the reason and the payment type the text; the id is always
        // null.
        listener.onItemSelected(items.get(position).getvPaymentTitle(), items.get(position).getePaymentType(), null);
    }

    @Override
    public void onBindViewHolder(PaymentTypeViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).getvPaymentTitle());
        // The lambda keeps the position from bind time, so a click reports the item that was at
        // that index.
        holder.titleView.setOnClickListener(view -> onItemClicked(holder, position, view));
    }

    @Override
    public PaymentTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        appContext = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, null);
        PaymentTypeViewHolder vd = new PaymentTypeViewHolder(itemView);
        progressDialog = new ProgressDialog(appContext);
        progressDialog.setMessage(appContext.getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(true);
        return vd;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (items != null) {
            return items.size();
        }
        return 0;
    }
}
