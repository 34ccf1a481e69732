/*
 * Shows a trip's stops in a RecyclerView, with the pickup point first and the given destinations
 * after it. The constructor builds one list with the source at index 0. onBindViewHolder uses
 * position 0 to pick the source icon and every other position to pick the destination icon.
 * getItemCount reports the size of that combined list, so the source row is always counted.
 */
package com.brarano.driver.reserve;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.data.model.reserve.Destination;

import java.util.ArrayList;
import java.util.List;

public class DestinationAdapter extends RecyclerView.Adapter<DestinationAdapter.DestinationViewHolder> {

    /**
     * The adapter's own list: the caller's destinations are added into it, so adding to or
     * removing from the caller's list later does not change these rows.
     */
    private List<Destination> destinations = new ArrayList<>();

    /**
     * The source is added before the destinations, which is what makes index 0 the pickup row;
     * with three destinations getItemCount returns 4.
     */
    public DestinationAdapter(List<Destination> destinations, Destination source) {
        this.destinations.clear();
        this.destinations.add(source);
        this.destinations.addAll(destinations);
    }

    @Override
    public void onBindViewHolder(@NonNull DestinationViewHolder holder, int position) {
        try {
            holder.titleView.setText(destinations.get(position).getAddress());
            if (position == 0) {
                holder.iconView.setImageResource(R.drawable.source_small_icon);
            } else {
                holder.iconView.setImageResource(R.drawable.destination_small_icon);
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    @NonNull
    @Override
    public DestinationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with a null parent, so the item root's layout attributes are not resolved
        // against the RecyclerView.
        View view = inflater.inflate(R.layout.reserve_stations_item, null);
        return new DestinationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return destinations.size();
    }

    public static class DestinationViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;

        public DestinationViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.stationTitle);
            iconView = itemView.findViewById(R.id.stationIcon);
        }
    }
}
