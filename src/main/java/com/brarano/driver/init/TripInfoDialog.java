/*
 * Builds a list of details for one ride and shows them in a choice notice. Rows for passenger
 * name, discount, second destination, wait type and sweep are added based on the ride's fields.
 * The type argument then decides which extra items go with the list.
 */
package com.brarano.driver.init;

import com.brarano.driver.R;
import com.brarano.driver.data.model.api.RideDetailsResponse;
import com.brarano.driver.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import ui.notice.Notices;
import app.menu.ActionItem;

public class TripInfoDialog {

    /**
     * Type 0 shows the fare and a call item wired to callListener, type 1 shows only the fare, and
     * any other value shows nothing.
     */
    public static void showTripInfoDialog(BaseActivity baseActivity, RideDetailsResponse rideDetailsResponse, int type, ActionItem.ClickListener callListener) {
        List<ActionItem> items = new ArrayList<ActionItem>();

        //  passenger info
        items.add(new ActionItem((String.format(baseActivity.getString(R.string.trip_info_modal_passenger), rideDetailsResponse.getvPassengerName())), R.drawable.passenger_avatar, null));

        //  discount
        if (!rideDetailsResponse.getfRideDiscount().isEmpty()) {
            // Added only when the discount string is non-empty; the label joins the localized word
            // and the raw value with " - ".
            items.add(new ActionItem((baseActivity.getString(R.string.DISCOUNT) + " - " + rideDetailsResponse.getfRideDiscount()), R.drawable.discount, null));
        }

        //  multi destination
        if (!rideDetailsResponse.getvDestinationAddress2().isEmpty()) {
            items.add(new ActionItem(baseActivity.getString(R.string.multi_destination), R.drawable.second_destination, null));
        }

        //  trip wait
        if (!rideDetailsResponse.getvWaitType().equals("0") && !rideDetailsResponse.getvWaitType().isEmpty()) {
            // Added only when the wait type is neither "0" nor empty; the shown title comes from a
            // separate field.
            items.add(new ActionItem(baseActivity.getString(R.string.trip_wait) + " : " + rideDetailsResponse.getvWaitTypeTitle(), R.drawable.ic_history_black_24dp, null));
        }

        // Unlike the other checks, an empty sweep value still adds this row; only "0" suppresses
        // it.
        if (!rideDetailsResponse.getvSweep().equals("0")) {
            items.add(new ActionItem(baseActivity.getString(R.string.sweep), R.drawable.ic_sweep, null));
        }

        if (type == 0) {
            // The formatted fare gets three trailing spaces before it becomes the total row.
            String ride_fare = CurrencyFormatter.format
                            (rideDetailsResponse.getfRideFare(),
                            baseActivity.getResources(),
                            baseActivity.getViewModel().currency.get()) + "   ";
            ActionItem totalFare = new ActionItem(ride_fare, R.drawable.pay_money_cash, null);
            ActionItem callToCustomer = new ActionItem(baseActivity.getString(R.string.call_to_passenger), R.drawable.call_phone, callListener);
            // The call item is the only entry given a listener; every other item passes null.
            Notices.simple(baseActivity).choice()
                    .show(baseActivity.getString(R.string.trip_info_modal_title), R.drawable.ic_information, items, totalFare, callToCustomer);
        } else if (type == 1) {
            String ride_fare = CurrencyFormatter.format
                            (rideDetailsResponse.getfRideFare(),
                            baseActivity.getResources(),
                            baseActivity.getViewModel().currency.get()) + "   ";
            ActionItem totalFare = new ActionItem(ride_fare, R.drawable.pay_money_cash, null);
            Notices.simple(baseActivity).choice()
                    .show(baseActivity.getString(R.string.trip_info_modal_title), R.drawable.ic_information, items, totalFare, null);
        }
    }
}
