/*
 * Shows a centered, untitled pop-up list for one of six kinds of item and passes the tapped item
 * to a ReasonCallback. Each show method stores the callback and activity, builds a new Dialog from
 * one shared layout, fills its title and text box, copies the list and attaches the matching
 * adapter with this object as its ReasonListener. A tap makes the adapter call onItemSelected,
 * which picks onCancelled or onReasonChosen by whether text is null and then dismisses the dialog.
 * The fields hold only the latest show call, so a show method must run before any selection
 * arrives.
 */
package com.brarano.driver.choice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.data.model.api.CancelReasonResponse;
import com.brarano.driver.data.model.api.CarCompanyResponse;
import com.brarano.driver.data.model.api.DriverTypePaymentResponse;
import com.brarano.driver.data.model.api.EachCity;
import com.brarano.driver.data.model.api.MessageListResponse;
import com.brarano.driver.ui.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CancelReasonDialog extends BaseDialogFragment implements ReasonListener {

    /**
     * Every show call replaces the activity, callback and dialog, so a selection always goes to
     * the last callback and dismisses the last dialog built.
     */
    Activity activity;
    ReasonCallback callback;
    /**
     * These keep the last values received by onItemSelected and stay set after the dialog closes.
     */
    public String selectedReason, selectedText;
    private Dialog dialog;

    /**
     * The branch depends on the text value, not on which adapter sent it. CancelReasonAdapter and
     * MessageAdapter always pass null text and end in onCancelled. The car, city and payment
     * adapters pass a field value and reach onReasonChosen unless that value is null.
     */
    @Override
    public void onItemSelected(String reason, String text, String id) {
        selectedReason = reason;
        selectedText = text;
        if (text == null) notifyCancelled();
        else notifyReasonChosen(text, id);
    }

    /**
     * Forwards the stored reason, then dismisses; a show method must already have set the callback
     * and dialog.
     */
    private void notifyCancelled() {
        callback.onCancelled(selectedReason);
        dialog.dismiss();
    }

    /**
     * The car adapters pass the company id as text and the row index as id, so the third row gives
     * "2". The city adapter passes the title as text and a null id.
     */
    private void notifyReasonChosen(String text, String id) {
        callback.onReasonChosen(selectedReason, text, id);
        dialog.dismiss();
    }

    /**
     * Builds and shows the cancel-reason list; both the title and the text box are set from the
     * reason_for_cancelling string.
     */
    public void showCancelReasonDialog(Activity activity, List<CancelReasonResponse> list, ReasonCallback callback) {
        this.callback = callback;
        this.activity = activity;
        dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Replaces the default window background with a transparent one so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_dialog_cancelling_reason, null);
        RecyclerView rcv = dialogView.findViewById(R.id.my_list_recycler_view);
        EditText textInputEditText = dialogView.findViewById(R.id.input_cancelling_reason);
        textInputEditText.setText(activity.getResources().getString(R.string.reason_for_cancelling));
        TextView textView = dialogView.findViewById(R.id.title);
        textView.setText(activity.getResources().getString(R.string.reason_for_cancelling));

        // The adapter gets its own list, so items the caller later adds or removes do not change
        // the rows shown.
        List<CancelReasonResponse> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
            data.add(list.get(i));
        // The layout manager takes the static context last recorded by CancelReasonAdapter, not
        // the activity passed in.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CancelReasonAdapter.appContext, LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(linearLayoutManager);
        // Passing this as the listener routes taps back to onItemSelected.
        rcv.setAdapter(new CancelReasonAdapter(data, this));
        dialog.setContentView(dialogView);
        // Gravity is set on the window's attribute object before show(), which centers the pop-up.
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.gravity = Gravity.CENTER;
        dialog.show();
    }


    /**
     * Built the same way as showCancelReasonDialog, but with a CarCompanyAdapter whose taps carry
     * the company name, id and row index. A tap with a non-null id reaches onReasonChosen.
     */
    public void showCarCompanyDialog(Activity activity, List<CarCompanyResponse> list, ReasonCallback callback) {
        this.callback = callback;
        this.activity = activity;
        dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_dialog_cancelling_reason, null);
        TextView textView = dialogView.findViewById(R.id.title);
        textView.setText(activity.getResources().getString(R.string.type_brand));
        EditText textInputEditText = dialogView.findViewById(R.id.input_cancelling_reason);
        textInputEditText.setText(activity.getResources().getString(R.string.reason_for_cancelling));
        RecyclerView rcv = dialogView.findViewById(R.id.my_list_recycler_view);

        List<CarCompanyResponse> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
            data.add(list.get(i));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CancelReasonAdapter.appContext, LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(linearLayoutManager);
        rcv.setAdapter(new CarCompanyAdapter(data, this));
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.gravity = Gravity.CENTER;
        dialog.show();
    }

    /**
     * Built the same way, but lists EachCity items through an EachCityAdapter that gets the
     * activity as its context. A tap sends the city id as a string and the title as text.
     */
    public void showEachCityDialog(Activity activity, List<EachCity> list, ReasonCallback callback) {
        this.callback = callback;
        this.activity = activity;
        dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_dialog_cancelling_reason, null);
        RecyclerView rcv = dialogView.findViewById(R.id.my_list_recycler_view);
        EditText textInputEditText = dialogView.findViewById(R.id.input_cancelling_reason);
        textInputEditText.setText(activity.getResources().getString(R.string.type_payment));
        TextView textView = dialogView.findViewById(R.id.title);
        textView.setText(activity.getResources().getString(R.string.type_payment));

        List<EachCity> data = new ArrayList<>();
        for (EachCity eachCity : list) data.add(eachCity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CancelReasonAdapter.appContext, LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(linearLayoutManager);
        rcv.setAdapter(new EachCityAdapter(activity, data, this));
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.gravity = Gravity.CENTER;
        dialog.show();
    }

    /**
     * Identical to showCarCompanyDialog except for the adapter class, CarBrandAdapter, which
     * reports taps the same way.
     */
    public void showCarBrandDialog(Activity activity, List<CarCompanyResponse> list, ReasonCallback callback) {
        this.callback = callback;
        this.activity = activity;
        dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_dialog_cancelling_reason, null);
        TextView textView = dialogView.findViewById(R.id.title);
        textView.setText(activity.getResources().getString(R.string.type_brand));
        EditText textInputEditText = dialogView.findViewById(R.id.input_cancelling_reason);
        textInputEditText.setText(activity.getResources().getString(R.string.reason_for_cancelling));
        RecyclerView rcv = dialogView.findViewById(R.id.my_list_recycler_view);

        List<CarCompanyResponse> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) data.add(list.get(i));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CancelReasonAdapter.appContext, LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(linearLayoutManager);
        rcv.setAdapter(new CarBrandAdapter(data, this));
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.gravity = Gravity.CENTER;
        dialog.show();
    }

    /**
     * Lists MessageListResponse texts. MessageAdapter sends null text, so a tapped message arrives
     * through onCancelled with the message as its reason.
     */
    public void showMessageDialog(Activity activity, List<MessageListResponse> list, ReasonCallback callback) {
        this.callback = callback;
        this.activity = activity;
        dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_dialog_cancelling_reason, null);
        TextView textView = dialogView.findViewById(R.id.title);
        textView.setText(activity.getResources().getString(R.string.send_message));
        EditText textInputEditText = dialogView.findViewById(R.id.input_cancelling_reason);
        textInputEditText.setText(activity.getResources().getString(R.string.reason_for_cancelling));
        RecyclerView rcv = dialogView.findViewById(R.id.my_list_recycler_view);

        List<MessageListResponse> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) data.add(list.get(i));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CancelReasonAdapter.appContext, LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(linearLayoutManager);
        rcv.setAdapter(new MessageAdapter(data, this));
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.gravity = Gravity.CENTER;
        dialog.show();
    }

    /**
     * Lists DriverTypePaymentResponse items. A tap sends the payment title as reason and its
     * payment type as text, so a non-null type reaches onReasonChosen.
     */
    public void showPaymentTypeDialog(Activity activity, List<DriverTypePaymentResponse> list, ReasonCallback callback) {
        this.callback = callback;
        this.activity = activity;
        dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_dialog_cancelling_reason, null);
        RecyclerView rcv = dialogView.findViewById(R.id.my_list_recycler_view);
        EditText textInputEditText = dialogView.findViewById(R.id.input_cancelling_reason);
        textInputEditText.setText(activity.getResources().getString(R.string.location));
        TextView textView = dialogView.findViewById(R.id.title);
        textView.setText(activity.getResources().getString(R.string.location));

        List<DriverTypePaymentResponse> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) data.add(list.get(i));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CancelReasonAdapter.appContext, LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(linearLayoutManager);
        rcv.setAdapter(new PaymentTypeAdapter(data, this));
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.gravity = Gravity.CENTER;
        dialog.show();
    }


    /**
     * Receives the outcome from whichever show method was called last.
     */
    public interface ReasonCallback {
        /**
         * Called when the tapped row gave non-null text; id may be null for city and payment rows.
         */
        void onReasonChosen(String reason, String text, String id);

        /**
         * Called when the tapped row gave null text, with only the row's reason string.
         */
        void onCancelled(String reason);
    }

}
