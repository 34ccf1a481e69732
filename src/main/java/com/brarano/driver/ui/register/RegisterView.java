/*
 * Callbacks RegisterViewModel uses to drive the registration screen: pickers, list updates, city
 * loading, submission and navigation to login; RegisterActivity implements them.
 */
package com.brarano.driver.ui.register;

import com.brarano.driver.data.model.api.CarCompanyResponse;

import java.util.List;

public interface RegisterView {
    void navigateToLogin();
    void onCompaniesLoaded(List<CarCompanyResponse> data);
    void submitRegistration();
    void bindPasswordToggle();
    void showCompanyPicker();
    void showBrandPicker();
    void setCompanies(List<CarCompanyResponse> data);
    void setBrands(List<CarCompanyResponse> data);
    void showCityPicker();
    void loadCities();
}
