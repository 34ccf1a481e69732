/*
 * Shared base for the home fragments. When the view is created, it fetches the data manager and
 * the default API client, and it records whether the stored region equals "app_region_iraq".
 * Subclasses read these three fields only after onViewCreated has run. Request errors go to the
 * hosting activity's message display, and both HomeView callbacks do nothing unless a subclass
 * overrides them.
 */
package com.brarano.driver.ui.home.fragment;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarano.driver.api.ICallApi;
import com.brarano.driver.api.RequestListener;
import com.brarano.driver.appdata.AppDataManager;
import com.brarano.driver.appdata.DataManager;
import com.brarano.driver.di.module.ApiClient;
import com.brarano.driver.ui.base.BaseActivity;

public abstract class BaseHomeFragment extends Fragment implements RequestListener, HomeView {

    /**
     * Set in onViewCreated, so it is null before the view exists.
     */
    DataManager prefs;
    ICallApi apiService;
    boolean isIraqRegion;

    @Override
    public void onError(String message, int requestCode, int errorCode) {
        // Only the message text is shown; the request and error codes are ignored.
        showMessage(message);
    }

    void showMessageRes(int res) {
        showMessage(getString(res));
    }

    /**
     * The host must be a BaseActivity, or this cast throws; every message uses loginCode as its
     * code.
     */
    void showMessage(String message) {
        ((BaseActivity) getActivity()).showMessage(BaseActivity.loginCode, message);
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void goOffline() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // These fields are set before super is called, and subclasses call super first, so their
        // own onViewCreated code can already use prefs, apiService and isIraqRegion.
        prefs = AppDataManager.getInstance(getContext());
        apiService = ApiClient.getInstance(getContext()).createDefaultApi();
        // equals is called on the stored region, so a null region would throw here.
        isIraqRegion = prefs.getAppRegion().equals("app_region_iraq");
        super.onViewCreated(v, savedInstanceState);
    }

}
