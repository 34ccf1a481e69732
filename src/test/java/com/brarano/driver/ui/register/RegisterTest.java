/*
 * Registers a driver through the form opened from Login, choosing company, car brand and city in
 * list dialogs filled from the server. It then checks what the server stored and that the new
 * account can log in. A second test walks the form's checks one by one and shows the server gained
 * no driver. openRegister returns only once the view model holds the cities.
 */
package com.brarano.driver.ui.register;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brarano.driver.R;
import com.brarano.driver.ServerTestBase;
import com.brarano.driver.binding.RegisterBinding;
import com.brarano.driver.ui.home.HomeActivity;
import com.brarano.driver.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Register: the pickers from cars_company and driver_city_list, the form, its checks, driver_registration. */
public class RegisterTest extends ServerTestBase {

    private static RegisterActivity openRegister() {
        launch();
        LoginActivity login = follow(LoginActivity.class);
        login.getBinding().registerButton.performClick();
        RegisterActivity register = follow(RegisterActivity.class);
        waitUntil("the cities", () -> register.getViewModel().getCities() != null);
        return register;
    }

    /** Picks the row with this text in the list dialog on screen. */
    private static void pick(String row) {
        // Waiting for the row text makes sure the list dialog is showing and filled before its
        // rows are searched.
        waitForDialog(row);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.my_list_recycler_view);
        // A RecyclerView creates child rows only during layout, so the list is measured and laid
        // out at 480 by 800 first. A row that does not fit in that height is not found, and the
        // search ends in AssertionError.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView rowText = list.getChildAt(i).findViewById(R.id.text);
            if (rowText.getText().toString().equals(row)) {
                rowText.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    private static void type(RegisterActivity register, int id, String value) {
        ((EditText) register.findViewById(id)).setText(value);
    }

    private static void submit(RegisterActivity register) {
        register.getBinding().mSubmitButton.performClick();
    }

    @Test
    public void newDriverRegistersAndCanThenLogIn() {
        RegisterActivity register = openRegister();
        RegisterBinding binding = register.getBinding();
        binding.mCompanyLayout.performClick();
        pick("Tehran Taxi");
        binding.mBrandLayout.performClick();
        pick("Samand");
        binding.mCityLayout.performClick();
        pick("Mashhad");
        type(register, R.id.password, "secret1");
        type(register, R.id.telNumber, "09121112233");
        type(register, R.id.plaq, "22ب333");
        type(register, R.id.name, "Hamid");
        type(register, R.id.family, "Karimi");
        // DatePicker months start at zero, so month 4 is May and the server receives 1990-5-20,
        // without zero padding.
        binding.mDatePicker.updateDate(1990, 4, 20);
        submit(register);
        waitForDialog(text(R.string.congratulations));
        synchronized (data()) {
            // The new driver is the third record, after the two the data starts with. Its model is
            // the chosen brand's name and its city id is the picked city's.
            JsonObject driver = data().getAsJsonArray("drivers").get(2).getAsJsonObject();
            assertEquals("Samand", driver.get("vVehicleMakeModel").getAsString());
            assertEquals("2", driver.get("iCityId").getAsString());
            assertEquals("1990-5-20", driver.get("dtBirthDay").getAsString());
        }
        tapInDialog(R.id.btn_alert_ok);
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etUsername)).setText("09121112233");
        ((EditText) login.findViewById(R.id.etPassword)).setText("secret1");
        login.getBinding().submitButton.performClick();
        follow(HomeActivity.class);
    }

    @Test
    public void checksComeInOrderBeforeAnyCall() {
        RegisterActivity register = openRegister();
        RegisterBinding binding = register.getBinding();
        // Submitting with nothing chosen gives the data_incorrect dialog; each later step fills
        // one more field to move on to the next check.
        submit(register);
        waitForDialog(text(R.string.data_incorrect));
        binding.mCompanyLayout.performClick();
        pick("Baghdad Taxi");
        binding.mBrandLayout.performClick();
        pick("Kia Cerato");
        submit(register);
        waitForDialog(text(R.string.please_select_city));
        binding.mCityLayout.performClick();
        pick("Tehran");
        submit(register);
        waitForDialog(text(R.string.please_enter_password));
        type(register, R.id.password, "secret1");
        submit(register);
        waitForDialog(text(R.string.please_enter_tel_number));
        // A ten-digit number passes the empty check but fails the number format check.
        type(register, R.id.telNumber, "0912111223");
        submit(register);
        waitForDialog(text(R.string.please_enter_right_tel_number));
        type(register, R.id.telNumber, "09121112233");
        submit(register);
        waitForDialog(text(R.string.please_enter_number_plaque));
        type(register, R.id.plaq, "22ب333");
        // Name and family are still empty, yet the age check is what fires, so the names are not
        // checked before it. A birth date of 1 January eighteen years back is refused.
        binding.mDatePicker.updateDate(Calendar.getInstance().get(Calendar.YEAR) - 18, 0, 1);
        submit(register);
        waitForDialog(text(R.string.constraint_age));
        synchronized (data()) {
            // Still two drivers: no refused submit reached registration.
            assertEquals(2, data().getAsJsonArray("drivers").size());
        }
    }
}
