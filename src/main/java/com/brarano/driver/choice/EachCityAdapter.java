/*
 * Shows EachCity titles in a RecyclerView and reports a tapped city to a ReasonListener. Unlike
 * the other adapters in this package, it keeps the context passed to its constructor and uses it
 * for the row tint and the progress dialog, so it shares no static state. A tap sends the city id
 * converted to a string as reason, the title as text and a null id.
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
import com.brarano.driver.data.model.api.EachCity;

import java.util.List;

public class EachCityAdapter extends RecyclerView.Adapter<EachCityAdapter.EachCityViewHolder> {

    private ReasonListener listener;
    private List<EachCity> items;
    private ProgressDialog progressDialog;
    /**
     * Set by the constructor and must not be null, since holder creation and clicks both read its
     * resources.
     */
    private Context context;

    public EachCityAdapter(Context context, List<EachCity> items, ReasonListener listener) {
        this.listener = listener;
        this.items = items;
        this.context = context;
    }


    public static class EachCityViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RelativeLayout container;

        public EachCityViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.text);
            container = itemView.findViewById(R.id.layout);
        }

    }

    private void onItemClicked(EachCityViewHolder holder, int position, View view) {
        holder.container.setBackgroundColor(context.getResources().getColor(R.color.gray_300));
        // The id becomes a string through concatenation, so an id of 7 is sent as "7".
        listener.onItemSelected(items.get(position).getId() + "", items.get(position).getTitle(), null);
    }

    @Override
    public void onBindViewHolder(EachCityViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).getTitle());
        // The lambda keeps the bind-time position to pick the item on click.
        holder.titleView.setOnClickListener(view -> onItemClicked(holder, position, view));
    }

    @Override
    public EachCityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, null);
        EachCityViewHolder vd = new EachCityViewHolder(itemView);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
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
