/*
 * Groups a list of CarBrandResponse entries and a list of CompanyResponse entries in one holder.
 */
package com.brarano.driver.data.model.api;

import java.util.ArrayList;
import java.util.List;

public class CarBrandCompany {
   protected List<CarBrandResponse> brand_car = new ArrayList<>();
   protected List<CompanyResponse> company = new ArrayList<>();

    public List<CarBrandResponse> getBrand_car() {
        return brand_car;
    }

    public List<CompanyResponse> getCompany() {
        return company;
    }

    public void setBrand_car(List<CarBrandResponse> brand_car) {
        this.brand_car = brand_car;
    }

    public void setCompany(List<CompanyResponse> company) {
        this.company = company;
    }

}
