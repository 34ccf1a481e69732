/*
 * Shows car company names in a RecyclerView for CancelReasonDialog's company list and passes the
 * tapped company to a ReasonListener. Creating a holder records the parent context in the static
 * appContext, and the click handler reads it to color the tapped row gray. Each tap sends three
 * strings: the company name as reason, the company id as text and the row's index as id.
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

public class CarCompanyAdapter extends RecyclerView.Adapter<CarCompanyAdapter.CarCompanyViewHolder> {

    /**
     * Static and shared across instances; it is overwritten whenever a holder is created and read
     * on every click.
     */
    public static Context appContext;
    private ReasonListener listener;
    private List<CarCompanyResponse> items;
    private ProgressDialog progressDialog;

    public CarCompanyAdapter(List<CarCompanyResponse> items, ReasonListener listener) {
        this.listener = listener;
        this.items = items;
    }


    public static class CarCompanyViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RelativeLayout container;

        public CarCompanyViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text);
            container = itemView.findViewById(R.id.layout);
        }

    }

    private void onItemClicked(CarCompanyViewHolder holder, int position, View view) {
        holder.container.setBackgroundColor(CarCompanyAdapter.appContext.getResources().getColor(R.color.gray_300));
        // The position is sent as text, so the fourth row gives "3"; a non-null company id makes
        // the dialog treat this as a chosen item.
        listener.onItemSelected(items.get(position).getvCarsCompanyName(), items.get(position).getiCarsCompanyId(), String.valueOf(position));

    }

    @Override
    public void onBindViewHolder(CarCompanyViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).getvCarsCompanyName());
        // Only the text view listens for clicks, and it uses the position fixed when the row was
        // bound.
        holder.titleView.setOnClickListener(view -> onItemClicked(holder, position, view));
    }

    @Override
    public CarCompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        appContext = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, null);
        CarCompanyViewHolder vd = new CarCompanyViewHolder(itemView);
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
