/*
 * Binds a list of ride records into RecyclerView rows that show date, CRN, addresses, formatted
 * fare and status, and opens the ride detail screen when a row is tapped. RecyclerView calls
 * onCreateViewHolder before it binds a row. That call stores the parent's context in the static
 * context field and reads the app region into locale. The holder constructor, the price formatting
 * in onBindViewHolder and the click handler all depend on those two values. onBindViewHolder fills
 * one holder per position, and shows the second-destination rows only when that address is
 * non-empty.
 */
package com.brarano.driver.ui.home.rides;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.data.model.api.MyRidesResponse;
import com.brarano.driver.init.CurrencyFormatter;
import com.brarano.driver.ui.detailRide.DetailRideActivity;

import java.util.List;

public class RideAdapter extends RecyclerView.Adapter<RideAdapter.RideViewHolder> {
    /**
     * Static, so it is shared by every adapter instance and overwritten on each onCreateViewHolder
     * call. The RideViewHolder constructor, the price formatting and onRideClicked all read it.
     */
    public static Context context;
    private List<MyRidesResponse> rides;
    /**
     * Region code read from AppDataManager in onCreateViewHolder and passed to
     * CurrencyFormatter.formatPrice for each row's fare.
     */
    private String locale;
    private ProgressDialog progressDialog;

    /**
     * The caller's list is stored as given, not copied, so later changes to it show up on the next
     * bind; a null list gives a count of zero.
     */
    public RideAdapter(List<MyRidesResponse> rides) {
        this.rides = rides;
    }

    /**
     * The request id reaches DetailRideActivity through a static field rather than an Intent
     * extra, so it has to be written before startActivity is called.
     */
    private void onRideClicked(int position, View view) {
        DetailRideActivity.rideRequestId = rides.get(position).getiRideRequestId();
        context.startActivity(new Intent(context, DetailRideActivity.class));
    }

    @Override
    public void onBindViewHolder(RideViewHolder holder, int position) {
        // An exception here is printed and the rest of the row is skipped: fields set before the
        // failure hold the new ride, and later fields keep the values of the ride the holder
        // showed before.
        try {
            MyRidesResponse ride = rides.get(position);
            holder.dateText.setText(ride.getDtRequestCreatedAt());
            holder.crnText.setText(ride.getvCRNNumber());
            holder.sourceAddressText.setText(ride.getvSourceAddress());
            holder.destinationAddressText.setText(ride.getvDestinationAddress());
            holder.priceText.setText(CurrencyFormatter.formatPrice(ride.getfTotalFarePayable(), context.getResources(), locale));
            holder.statusText.setText(ride.geteRequestStatus());

            // Holders are reused, so both branches set visibility and text. For example, a holder
            // first bound to a ride with a second address, then rebound to one whose second
            // address is null or "", hides both views and clears the text.
            if (rides.get(position).getvDestinationAddress2() != null && !rides.get(position)
                    .getvDestinationAddress2().isEmpty()) {
                holder.secondDestinationText.setVisibility(View.VISIBLE);
                holder.secondDestinationAddressText.setVisibility(View.VISIBLE);
                holder.secondDestinationAddressText.setText(rides.get(position).getvDestinationAddress2());
            } else {
                holder.secondDestinationText.setVisibility(View.GONE);
                holder.secondDestinationAddressText.setVisibility(View.GONE);
                holder.secondDestinationAddressText.setText(null);
            }

            // The lambda captures the position passed to this bind call, and the click opens the
            // ride at that index.
            holder.itemView.setOnClickListener(v -> onRideClicked(position, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RideViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        // This must come before new RideViewHolder, because that constructor reads this static
        // field to load its label strings.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ride, null);
        RideViewHolder rideViewHolder = new RideViewHolder(v);

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(true);

        // The region is read again for every new holder, so a region change is picked up by rows
        // created afterwards.
        locale = AppDataManager.getInstance(context).getAppRegion();

        return rideViewHolder;
    }

    @Override
    public int getItemCount() {
        return rides != null ? rides.size() : 0;
    }




    /**
     * Looks up a row's views once, when the row is created. It also sets the text of the three
     * fixed labels from the static context, so that field must already hold a context.
     */
    public static class RideViewHolder extends RecyclerView.ViewHolder {
        private final TextView sourceText;
        private final TextView destinationText;
        private TextView dateText;
        private TextView crnText;
        private TextView sourceAddressText;
        private TextView destinationAddressText;
        private TextView priceText;
        private TextView statusText;
        private TextView secondDestinationText;
        private TextView secondDestinationAddressText;


        public RideViewHolder(View itemView) {
            super(itemView);
            sourceText = itemView.findViewById(R.id.source_text);
            destinationText = itemView.findViewById(R.id.destination_text);
            secondDestinationText = itemView.findViewById(R.id.txtdest2);
            sourceText.setText(context.getResources().getString(R.string.source_address));
            destinationText.setText(context.getResources().getString(R.string.destination_address));
            secondDestinationText.setText(context.getResources().getString(R.string.destination_two_address));
            dateText = itemView.findViewById(R.id.date);
            crnText = itemView.findViewById(R.id.crn);
            sourceAddressText = itemView.findViewById(R.id.sourceAdd);
            destinationAddressText = itemView.findViewById(R.id.destinationAdd);
            priceText = itemView.findViewById(R.id.price);
            secondDestinationText = itemView.findViewById(R.id.txtdest2);
            secondDestinationAddressText = itemView.findViewById(R.id.destinationTwoAdd);
            statusText = itemView.findViewById(R.id.status);
        }
    }
}
