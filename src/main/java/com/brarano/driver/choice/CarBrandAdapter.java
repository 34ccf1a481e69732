/*
 * Shows car companies by name in a RecyclerView and reports the tapped one to a ReasonListener.
 * onCreateViewHolder stores the parent context in the static appContext, and the click handler
 * later uses it to tint the tapped row gray. A tap on the name sends the company name as reason,
 * the company id as text and the row index as id.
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
import com.brarano.driver.data.model.api.CarCompanyResponse;

import java.util.List;

public class CarBrandAdapter extends RecyclerView.Adapter<CarBrandAdapter.CarBrandViewHolder> {

    /**
     * Static, so all instances share it and each new holder resets it; a holder must have been
     * created before any click is handled.
     */
    public static Context appContext;
    private ReasonListener listener;
    private List<CarCompanyResponse> items;
    private ProgressDialog progressDialog;

    public CarBrandAdapter(List<CarCompanyResponse> items, ReasonListener listener) {
        this.listener = listener;
        this.items = items;
    }


    public static class CarBrandViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RelativeLayout container;

        public CarBrandViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text);
            container = itemView.findViewById(R.id.layout);
        }

    }

    /**
     * The index becomes a string for the id argument, so the first row sends "0".
     */
    private void onItemClicked(CarBrandViewHolder holder, int position, View view) {
        holder.container.setBackgroundColor(CarBrandAdapter.appContext.getResources().getColor(R.color.gray_300));
        listener.onItemSelected(items.get(position).getvCarsCompanyName(), items.get(position).getiCarsCompanyId(), String.valueOf(position));

    }

    @Override
    public void onBindViewHolder(CarBrandViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).getvCarsCompanyName());
        // The lambda keeps the position from bind time, so the row reported is the item that was
        // at that index when bound.
        holder.titleView.setOnClickListener(view -> onItemClicked(holder, position, view));
    }

    @Override
    public CarBrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        appContext = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, null);
        CarBrandViewHolder vd = new CarBrandViewHolder(itemView);
        progressDialog = new ProgressDialog(appContext);
        progressDialog.setMessage(appContext.getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(true);
        return vd;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (items != null) {
            return items.size();
        }
        return 0;
    }
}
