/*
 * Binds each reserve to a row showing its date, number, addresses and fare, and lets the driver
 * start the first reserve. A click on row 0's start button goes through onStartClicked and
 * startRide to postStartReserve. That method sends the driver and ride ids with request code 1039
 * and the adapter itself as the listener. onSuccess then shows the server's message when its
 * success flag reads 0, or opens the in-route screen on a successful 1039 reply. The static
 * context, set in onCreateViewHolder, is shared by all adapters and holders, and it serves the row
 * labels, these alerts and the navigation.
 */
package com.brarano.driver.ui.listReserve;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.api.RequestListener;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.MyReserveResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.driverInRout.DriverInRoutActivity;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class ReserveAdapter extends RecyclerView.Adapter<ReserveAdapter.ReserveViewHolder> implements RequestListener {
    /**
     * Because this field is static, every ReserveAdapter and every holder reads the parent context
     * of the most recently created holder, and it is null until the first holder is created.
     */
    public static Context context;
    private final DataManager session;
    private List<MyReserveResponse> reserves;
    private String selectedRideId;
    private ProgressDialog progressDialog;
    private ICallApi api;


    public ReserveAdapter(List<MyReserveResponse> reserves, DataManager dataManager, ICallApi iCallApi) {
        this.session = dataManager;
        this.api = iCallApi;
        this.reserves = reserves;
    }


    /**
     * position is the one captured when the row was bound, so the id comes from that entry of the
     * list.
     */
    private void onStartClicked(final int position, View v) {
        startRide(reserves.get(position).getiRideRequestId());
    }

    @Override
    public void onSuccess(Object response, int requestCode) {

        // A null body makes the getSettings call throw, and that lands in the catch below.
        Response<BaseResponse<List<MyReserveResponse>>> item = (Response<BaseResponse<List<MyReserveResponse>>>) response;
        BaseResponse<List<MyReserveResponse>> responseBody = item.body();
        try {
            // A success flag whose text is "0" in any letter case shows the server's own message,
            // and any other value falls through to isSuccess.
            if (responseBody.getSettings().getSuccess().toString().equalsIgnoreCase("0")) {
                DialogUtils.showAlertDialog(context, context.getResources().getString(R.string.text_attention), responseBody.getSettings().getMessage(), null, null);
            } else if (responseBody.getSettings().isSuccess()) {
                // start reserve request
                if (requestCode == 1039) {
                    context.startActivity(new Intent(context, DriverInRoutActivity.class));
                }
            }
        } catch (Exception e) {
            DialogUtils.showAlertDialog(context, context.getResources().getString(R.string.text_attention), context.getResources().getString(R.string.problem), null, null);
            e.printStackTrace();
        }
    }

    public void postStartReserve(ICallApi session, Context context, HashMap<String, String> values) {

        try {
            // Here session is the ICallApi parameter, while this.session is the adapter's
            // DataManager. Code 1039 is what onSuccess checks before opening the in-route screen.
            RequestCallback cb = new RequestCallback(context, true, session, this.session, 1039, this);
            session.startReserve(values).enqueue(cb);
        } catch (Exception e) {
            // this.context is the static field, so the alert uses the context of the last holder
            // created.
            DialogUtils.showAlertDialog(this.context, this.context.getResources().getString(R.string.text_attention), this.context.getResources().getString(R.string.not_can_call), null, null);
            e.printStackTrace();
        }

    }

    public void startRide(String iRideRequestId) {

        try {
            // selectedRideId keeps the id of the ride the driver last asked to start.
            this.selectedRideId = iRideRequestId;
            HashMap<String, String> post = new HashMap<>();
            post.put("iDriverId", session.getDriverId());
            post.put("iRideRequestId", iRideRequestId);
            // The static context is already set here, because a row had to be created before its
            // button could be clicked.
            postStartReserve(api, context, post);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(this.context, this.context.getResources().getString(R.string.text_attention), this.context.getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }

    }


    @Override
    public void onBindViewHolder(final ReserveViewHolder dataViewHolder, int position) {
        try {
            dataViewHolder.dateText.setText(reserves.get(position).getDtReserve());
            dataViewHolder.crnText.setText(reserves.get(position).getvCRNNumber());
            dataViewHolder.sourceAddressText.setText(reserves.get(position).getvSourceAddress());
            dataViewHolder.destinationAddressText.setText(reserves.get(position).getvDestinationAddress());
            // When there is no second destination, its label and text are hidden and the text
            // cleared, so a recycled holder does not keep the previous row's address.
            if (reserves.get(position).getvDestinationAddress2() != null && !reserves.get(position).getvDestinationAddress2().isEmpty()) {
                dataViewHolder.destinationTwoText.setVisibility(View.VISIBLE);
                dataViewHolder.destinationTwoAddressText.setVisibility(View.VISIBLE);
                dataViewHolder.destinationTwoAddressText.setText(reserves.get(position).getvDestinationAddress2());
            } else {
                dataViewHolder.destinationTwoText.setVisibility(View.GONE);
                dataViewHolder.destinationTwoAddressText.setVisibility(View.GONE);
                dataViewHolder.destinationTwoAddressText.setText("");
            }

            dataViewHolder.fareText.setText(reserves.get(position).getfTotalFarePayable());

            // only the first reserve can be started
            if (position != 0) {
                dataViewHolder.startButton.setVisibility(View.GONE);
            } else {
                dataViewHolder.startButton.setVisibility(View.VISIBLE);
            }
            // The lambda captures this bind's position, and the shown code never changes the list
            // in place, since a new adapter is made on each load.
            dataViewHolder.startButton.setOnClickListener(v -> onStartClicked(position, v));
        } catch (Exception e) {
            // An exception stops binding at that field, so the rest of the row keeps whatever the
            // holder last showed.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so no rows are made.
        if (null != reserves) {
            return reserves.size();
        }

        return 0;
    }

    @Override
    public ReserveAdapter.ReserveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This must come before the holder is constructed, because its constructor reads the
        // static context to set the row labels and would throw on the first row if the context
        // were still null.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve, null);
        ReserveAdapter.ReserveViewHolder viewHolder = new ReserveAdapter.ReserveViewHolder(view);
        progressDialog = new ProgressDialog(ReserveAdapter.context);
        progressDialog.setMessage(ReserveAdapter.context.getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(true);
        return viewHolder;
    }

    @Override
    public void onError(String message, int requestCode, int errorCode) {

    }

    public static class ReserveViewHolder extends RecyclerView.ViewHolder {
        private final TextView sourceText;
        private final TextView destinationText;
        private final TextView destinationTwoText;
        private final Button startButton;
        private TextView dateText;
        private TextView crnText;
        private TextView sourceAddressText;
        private TextView destinationAddressText;
        private TextView destinationTwoAddressText;
        private TextView fareText;


        public ReserveViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            sourceText = (TextView) itemLayoutView.findViewById(R.id.source_text);
            destinationText = (TextView) itemLayoutView.findViewById(R.id.destination_text);
            destinationTwoText = (TextView) itemLayoutView.findViewById(R.id.dest2_text);
            startButton = (Button) itemLayoutView.findViewById(R.id.start);

            // These labels are fixed per holder and set once here, while per-row values are filled
            // in onBindViewHolder.
            sourceText.setText(context.getResources().getString(R.string.source_address));
            destinationText.setText(context.getResources().getString(R.string.destination_address));
            destinationTwoText.setText(context.getResources().getString(R.string.destination_two_address));
            startButton.setText(context.getResources().getString(R.string.start_reserve));

            dateText = (TextView) itemLayoutView.findViewById(R.id.date);
            crnText = (TextView) itemLayoutView.findViewById(R.id.crn);
            sourceAddressText = (TextView) itemLayoutView.findViewById(R.id.sourceAdd);
            destinationAddressText = (TextView) itemLayoutView.findViewById(R.id.destinationAdd);
            destinationTwoAddressText = (TextView) itemLayoutView.findViewById(R.id.destinationTwoAdd);
            fareText = (TextView) itemLayoutView.findViewById(R.id.price);

        }
    }
}
