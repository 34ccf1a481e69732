/*
 * Holds the account fields shown on the bank screen and runs its two network calls. loadAccount
 * and updateAccount enqueue requests with this object as the listener, tagged 1022 and 1023, and
 * onSuccess branches on that tag. A load copies the first returned account into the observable
 * fields. An update closes the screen through the navigator. setActivity must run before any
 * request, because every error path builds its dialog from that activity's resources.
 */
package com.brarano.driver.ui.accountBank;

import android.app.Activity;
import android.databinding.ObservableField;

import com.brarano.driver.R;
import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.data.model.api.AccountBankResponse;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class AccountBankViewModel extends BaseViewModel<AccountBankNavigator> {
    Activity activity;
    /**
     * Bound by the layout and filled only from the 1022 response.
     */
    public final ObservableField<String> bankName = new ObservableField<>();
    public final ObservableField<String> shebaCode = new ObservableField<>();
    public final ObservableField<String> cardNumber = new ObservableField<>();

    public AccountBankViewModel(DataManager dataManager) {
        super(dataManager);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void onClose() {
        getNavigator().onClose();
    }

    public void onSubmit() {
        getNavigator().onSubmit();
    }

    /**
     * This override does not call super, so a successful response leaves the loading flag set to
     * true.
     */
    @Override
    public void onSuccess(Object obj, int requestCodeType) {
        try {
            Response response = (Response) obj;
            // A null body makes getData below throw outside the inner try, so it reaches the outer
            // catch and shows the generic problem dialog.
            BaseResponse bookingResponse = (BaseResponse) response.body();
            switch (requestCodeType) {
                case 1022:
                    List<AccountBankResponse> accountBanks = bookingResponse.getData();
                    try {
                        // An empty list makes get(0) throw, which the inner catch turns into the
                        // incorrect-data dialog, leaving the fields unchanged.
                        bankName.set(accountBanks.get(0).getvBankName());
                        shebaCode.set(accountBanks.get(0).getvShebaCode());
                        cardNumber.set(accountBanks.get(0).getvCardNumber());

                    } catch (Exception e) {
                        DialogUtils.showAlertDialog(activity,
                                activity.getResources().getString(R.string.text_attention),
                                activity.getResources().getString(R.string.data_enter_incorrect),
                                null,
                                null);
                        e.printStackTrace();
                    }
                    break;
                // A request code other than 1022 or 1023 matches no case and is ignored.
                case 1023:
                    try {
                        getNavigator().onClose();
                    } catch (Exception e) {
                        DialogUtils.showAlertDialog(activity,
                                activity.getResources().getString(R.string.text_attention),
                                activity.getResources().getString(R.string.data_enter_incorrect),
                                null,
                                null);
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity,
                    activity.getResources().getString(R.string.text_attention),
                    activity.getResources().getString(R.string.problem),
                    null,
                    null);
            e.printStackTrace();
        }

    }

    public void updateAccount(ICallApi api, AccountBankActivity accountActivity, HashMap<String, String> fields) {
        try {
            final RequestCallback callback = new RequestCallback(accountActivity, true, api, getDataManager(), 1023, this);
            api.callUpdateAccountBank(fields).enqueue(callback);
            // Loading is set only after enqueue returns, so if building or sending the call
            // throws, the flag stays false.
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity,
                    activity.getResources().getString(R.string.text_attention),
                    activity.getResources().getString(R.string.not_can_call),
                    null,
                    null);
            e.printStackTrace();
        }
    }

    public void loadAccount(ICallApi api, AccountBankActivity accountActivity, HashMap<String, String> fields) {
        try {
            final RequestCallback callback = new RequestCallback(accountActivity, true, api, getDataManager(), 1022, this);
            api.callViewAccountBank(fields).enqueue(callback);
            setLoading(true);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(activity,
                    activity.getResources().getString(R.string.text_attention),
                    activity.getResources().getString(R.string.not_can_call),
                    null,
                    null);
            e.printStackTrace();
        }
    }
}
