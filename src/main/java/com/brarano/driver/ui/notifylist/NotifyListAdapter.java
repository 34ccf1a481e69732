/*
 * Binds each ride into an item_ride row and opens the ride detail screen when a row is tapped.
 * onCreateViewHolder stores the parent's context in a static field before building a holder,
 * because the ViewHolder constructor reads that context to fill its labels. It also reads the
 * region used to format fares in onBindViewHolder. The ride list is kept by reference, so rows the
 * activity appends are counted by getItemCount.
 */
package com.brarano.driver.ui.notifylist;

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

public class NotifyListAdapter  extends RecyclerView.Adapter<NotifyListAdapter.ViewHolder> {
    /**
     * Static, so it is shared by every adapter and holder. It is set from the parent view in
     * onCreateViewHolder and stays null until the first holder is created.
     */
    public static Context context;
    private ProgressDialog progressDialog;
    /**
     * Region from app data, re-read whenever a holder is created and passed to CurrencyFormatter
     * with every fare.
     */
    private String region;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView sourceText;
        private final TextView destinationText;
        private TextView dateText;
        private TextView crnText;
        private TextView sourceAddressText;
        private TextView destinationAddressText;
        private TextView priceText;
        private TextView statusText;
        private TextView destinationTwoLabel;
        private TextView destinationTwoAddressText;

        public ViewHolder(View itemView) {
            super(itemView);
            sourceText=itemView.findViewById(R.id.source_text);
            destinationText=itemView.findViewById(R.id.destination_text);
            destinationTwoLabel=itemView.findViewById(R.id.txtdest2);
            // Depends on the static context already being set, which onCreateViewHolder ensures by
            // assigning it first.
            sourceText.setText(context.getResources().getString(R.string.source_address));
            destinationText.setText(context.getResources().getString(R.string.destination_address));
            destinationTwoLabel.setText(context.getResources().getString(R.string.destination_two_address));

            dateText=itemView.findViewById(R.id.date);
            crnText=itemView.findViewById(R.id.crn);
            sourceAddressText=itemView.findViewById(R.id.sourceAdd);
            destinationAddressText=itemView.findViewById(R.id.destinationAdd);
            priceText=itemView.findViewById(R.id.price);
            destinationTwoLabel=itemView.findViewById(R.id.txtdest2);
            destinationTwoAddressText=itemView.findViewById(R.id.destinationTwoAdd);
            statusText=itemView.findViewById(R.id.status);
        }
    }

    private List<MyRidesResponse> rides;

    public NotifyListAdapter(List<MyRidesResponse> rides){
        this.rides=rides;
    }

    /**
     * Passes the ride's request id through a static field on DetailRideActivity rather than an
     * Intent extra, then starts that activity from the stored context.
     */
    private void rideClicked(int position,View v){
        DetailRideActivity.rideRequestId=this.rides.get(position).getiRideRequestId();
        context.startActivity(new Intent(context, DetailRideActivity.class));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            holder.dateText.setText(this.rides.get(position).getDtRequestCreatedAt());
            holder.crnText.setText(this.rides.get(position).getvCRNNumber());
            holder.sourceAddressText.setText(this.rides.get(position).getvSourceAddress());
            holder.destinationAddressText.setText(this.rides.get(position).getvDestinationAddress());
            holder.priceText.setText(CurrencyFormatter.format(this.rides.get(position).getfRideFare(),context.getResources(),this.region));
            holder.statusText.setText(this.rides.get(position).geteRequestStatus());
            // The second destination row shows only when the address is non-null and non-empty.
            // Otherwise both its label and value are hidden, which also resets visibility left
            // over from a recycled row.
            if(this.rides.get(position).getvDestinationAddress2()!=null && !this.rides.get(position).getvDestinationAddress2().isEmpty()){
                holder.destinationTwoLabel.setVisibility(View.VISIBLE);
                holder.destinationTwoAddressText.setVisibility(View.VISIBLE);
                holder.destinationTwoAddressText.setText(this.rides.get(position).getvDestinationAddress2());
            }else{
                holder.destinationTwoLabel.setVisibility(View.GONE);
                holder.destinationTwoAddressText.setVisibility(View.GONE);
            }
            // The lambda captures the position given to this bind, and the tap looks the ride up
            // by it.
            holder.itemView.setOnClickListener((v)->{
                rideClicked(position,v);
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Assigned before the holder is built because the holder's constructor reads it.
        context=parent.getContext();
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ride,null);
        ViewHolder holder=new ViewHolder(view);
        progressDialog=new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(true);
        region= AppDataManager.getInstance(context).getAppRegion();
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if(this.rides!=null){
            return this.rides.size();
        }else{
            return 0;
        }
    }
}
