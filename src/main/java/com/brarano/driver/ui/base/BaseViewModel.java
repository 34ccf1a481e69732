/*
 * Base view model that keeps the data manager, a navigator and a loading flag. At construction it
 * derives the region, an Iraq flag and the currency label. Its request callbacks clear the loading
 * flag, and its error callback shows a toast.
 */
package com.brarano.driver.ui.base;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.brarano.driver.R;
import com.brarano.driver.api.RequestListener;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.init.DialogUtils;

public abstract class BaseViewModel<N> extends ViewModel implements RequestListener {

    private final DataManager dataManager;
    private final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableField<String> region = new ObservableField<>("");
    /**
     * True only when the region equals "app_region_iraq" exactly.
     */
    public ObservableBoolean isIraq = new ObservableBoolean(false);
    public ObservableField<String> currency = new ObservableField<>("");
    private N navigator;

    /**
     * Subclasses that override this without calling super must clear the loading flag themselves.
     */
    @Override
    public void onSuccess(Object obj, int requestCodeType) {
        setLoading(false);
    }

    /**
     * getAppRegion must not return null, or the equals call on the next line throws.
     */
    public BaseViewModel(DataManager dataManager) {
        this.dataManager = dataManager;
        region.set(dataManager.getAppRegion());
        isIraq.set(region.get().equals("app_region_iraq"));
        // The currency label is dinars for Iraq and rial for every other region.
        currency.set(dataManager.getContext().getString(isIraq.get() ? R.string.dinnars : R.string.rial));
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public N getNavigator() {
        return navigator;
    }

    /**
     * An error whose message is exactly "failed" only clears the loading flag. Any other message
     * is toasted, which needs a navigator that is set and is an Activity, or the cast throws.
     */
    @Override
    public void onError(String message, int requestCodeType, int code) {
        setLoading(false);
        if(message.equals("failed"))
            return;
        DialogUtils.showToast(((Activity) getNavigator()), message);
    }

    public void setLoading(boolean loading) {
        this.loading.set(loading);
    }

    public void setNavigator(N navigator) {
        this.navigator = navigator;
    }
}
