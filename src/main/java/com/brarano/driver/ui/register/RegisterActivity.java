/*
 * Driver sign-up screen: on creation it registers itself with RegisterViewModel as navigator and
 * dialog host, sets up the date picker and requests the car company list. The reply is split into
 * companies and brands, and then cities are requested. The pickers fill companyId, brandId and the
 * view model's cityId. submitRegistration checks these choices and the form fields with
 * validateForm and, if they pass, sends a parameter map through the view model. After a successful
 * registration and a confirmed dialog, the user goes to login and this screen closes.
 */
package com.brarano.driver.ui.register;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.binding.RegisterBinding;
import com.brarano.driver.data.model.api.CarCompanyResponse;
import com.brarano.driver.choice.CancelReasonDialog;
import com.brarano.driver.init.AnalyticsLogger;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.init.HashUtils;
import com.brarano.driver.ui.base.BaseActivity;
import com.brarano.driver.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity<RegisterBinding, RegisterViewModel>
        implements RegisterView, View.OnClickListener {

    @Inject
    RegisterViewModel viewModel;

    RegisterBinding binding;

    /**
     * companyList holds entries whose childItem is "0"; brandList holds the rest, each tied to a
     * company through its childItem value.
     */
    private List<CarCompanyResponse> brandList;
    private List<CarCompanyResponse> companyList;
    /**
     * Brands offered by the last brand picker, kept so the picker callback can turn the chosen
     * position back into an entry.
     */
    private ArrayList<CarCompanyResponse> filteredBrands;
    /**
     * Both stay null until the matching picker reports a choice.
     */
    private String companyId;
    private String brandId;

    private EditText telNumberField;
    private EditText passwordField;
    private EditText familyNameField;
    private EditText firstNameField;
    private EditText plaqueField;
    private ImageView showPasswordIcon;
    private DatePicker datePicker;
    /**
     * Set only by onDateChanged, so it stays null until the user moves the date picker.
     */
    private String birthDate;
    private TextView brandNameView;
    private TextView companyNameView;

    /**
     * True while the password shows as clear text; flipped on each press of the eye icon.
     */
    private Boolean passwordVisible = Boolean.FALSE;

    /**
     * Sends an empty parameter map; the reply reaches RegisterViewModel.onSuccess, which calls
     * onCompaniesLoaded and then loadCities.
     */
    private void loadCarCompanies(){
        HashMap<String,String> params = new HashMap<>();
        viewModel.loadCarBrandCompanies(api,this,params);
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        return intent;
    }


    @SuppressLint("NewApi")
    private void initViews() {
        // Any lookup or init failure is only printed, and the fields it did not reach stay null.
        try {
            plaqueField = findViewById(R.id.plaq);
            brandNameView = findViewById(R.id.brandName);
            companyNameView = findViewById(R.id.coName);
            passwordField = findViewById(R.id.password);
            telNumberField = findViewById(R.id.telNumber);
            showPasswordIcon = findViewById(R.id.show);
            firstNameField = findViewById(R.id.name);
            familyNameField = findViewById(R.id.family);
            datePicker = findViewById(R.id.datePicker);

            // Opens the picker on today's date without setting birthDate, so a picker the user
            // never touched fails validation.
            final Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());

            datePicker.init(c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH),
                    (view, year, monthOfYear, dayOfMonth) -> onDateChanged(view, year, monthOfYear, dayOfMonth)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the date from the picker's getters, not from the parameters. The month is zero-based,
     * hence the +1, and nothing is zero-padded, so month index 2 and day 5 give "<year>-3-5".
     */
    private void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String formattedMonth = "" + (view.getMonth() + 1);
        String formattedDayOfMonth = "" + view.getDayOfMonth();

        birthDate = view.getYear() + "-" +
                (formattedMonth) + "-" +
                (formattedDayOfMonth);

    }

    /**
     * Toggles only on ACTION_DOWN but returns true for every event, so the icon consumes the whole
     * touch.
     */
    private boolean onPasswordToggleTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!passwordVisible) {
                // Show Password
                passwordField.setInputType(1);
                showPasswordIcon.setImageResource(R.drawable.show);
                passwordVisible = true;
            } else {
                // Hide Password
                passwordField.setInputType(129);
                showPasswordIcon.setImageResource(R.drawable.ic_hidden);
                passwordVisible = false;
            }
        }
        return true;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one alert and returning
     * false; true comes back only when every check passes.
     */
    private boolean validateForm() {
        try {
            // A company or brand that was never chosen leaves its id null, and so does an
            // untouched date picker for birthDate; the exception goes to the catch below, which
            // shows the data_incorrect alert.
            if (companyId.isEmpty()) {
                DialogUtils.showAlertDialog(RegisterActivity.this, getResources().getString(R.string.text_attention),
                        getResources().getString(R.string.please_select_co_taxi), null, null);
                return false;
            }

            if (brandId.isEmpty()) {
                DialogUtils.showAlertDialog(RegisterActivity.this, getResources().getString(R.string.text_attention),
                        getResources().getString(R.string.please_select_brand_taxi), null, null);
                return false;
            }

            if (getViewModel().cityId.get().isEmpty()) {
                DialogUtils.showAlertDialog(RegisterActivity.this, getResources().getString(R.string.text_attention),
                        getResources().getString(R.string.please_select_city), null, null);

                return false;
            }

            if (passwordField.getText().toString().isEmpty()) {
                DialogUtils.showAlertDialog(RegisterActivity.this, getResources().getString(R.string.text_attention),
                        getResources().getString(R.string.please_enter_password), null, null);
                return false;
            }

            if (telNumberField.getText().toString().isEmpty()) {
                DialogUtils.showAlertDialog(RegisterActivity.this, getResources().getString(R.string.text_attention),
                        getResources().getString(R.string.please_enter_tel_number), null, null);
                return false;
            }

            // Accepts, for example, a 0, then a 9 or 7, then nine digits (11 characters), or the
            // 10-character form without the leading 0.
            if (!DialogUtils.matchesPattern(telNumberField.getText().toString(), "^[0][9,7]{1}\\d{9}$|^[9,7]{1}\\d{9}$")) {
                DialogUtils.showAlertDialog(RegisterActivity.this, getResources().getString(R.string.text_attention),
                        getResources().getString(R.string.please_enter_right_tel_number), null, null);
                return false;
            }

            if (plaqueField.getText().toString().isEmpty()) {
                DialogUtils.showAlertDialog(RegisterActivity.this, getResources().getString(R.string.text_attention),
                        getResources().getString(R.string.please_enter_number_plaque), null, null);
                return false;
            }

            if (birthDate.isEmpty()) {
                DialogUtils.showAlertDialog(RegisterActivity.this, getResources().getString(R.string.text_attention),
                        getResources().getString(R.string.please_enter_birth_date), null, null);
                return false;
            }

            // Compares calendar years only and ignores month and day: a birth year 18 below the
            // current year gives diff 18 and is rejected, while 19 passes even if the birthday is
            // still ahead.
            int calYear = Calendar.getInstance().get(Calendar.YEAR);
            int selectedYear = datePicker.getYear();
            int minAgeRequired = 19;

            int diff = calYear - selectedYear;
            if (diff < minAgeRequired) {
                DialogUtils.showAlertDialog(RegisterActivity.this, getResources().getString(R.string.text_attention),
                        getResources().getString(R.string.constraint_age), null, null);
                return false;
            }

        } catch (Exception e) {
            DialogUtils.showAlertDialog(RegisterActivity.this, getResources().getString(R.string.text_attention),
                    getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
            return false;
        }

        return true;
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bindPasswordToggle() {
        // Relies on initViews having run, because showPasswordIcon is looked up there.
        showPasswordIcon.setOnTouchListener((view, event) -> onPasswordToggleTouch(view, event));
    }

    @Override
    public void navigateToLogin() {
        Intent intent = LoginActivity.createIntent(this);
        startActivity(intent);
        // Closing this screen keeps Back from returning to the filled form.
        finish();
    }

    @Override
    public void onCompaniesLoaded(List<CarCompanyResponse> data) {
        // Fresh lists on each call, so a repeated load replaces the old entries and does not add
        // to them.
        companyList = new ArrayList<>();
        brandList = new ArrayList<>();

        // Example: an entry with childItem "0" becomes a company, and one with childItem "5"
        // becomes a brand offered when companyId is "5".
        for (int i = 0; i < data.size(); i++) {
            if(data.get(i).getChildItem().equalsIgnoreCase("0")) {
                CarCompanyResponse company = data.get(i);
                companyList.add(company);
            }
            if(!data.get(i).getChildItem().equalsIgnoreCase("0")) {
                CarCompanyResponse company = data.get(i);
                brandList.add(company);
            }
        }
        setCompanies(companyList);
        setBrands(brandList);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = getBinding();
        // Navigator and activity must be set before any request, because onSuccess calls back
        // through getNavigator() and shows its dialogs on the stored activity.
        viewModel.setNavigator(this);
        viewModel.setActivity(this);

        initViews();
        loadCarCompanies();
    }

    @Override
    public void loadCities() {
        HashMap<String, String> param = new HashMap<>();
        // The "type" parameter picks the city set from the view model's isIraq flag.
        if (getViewModel().isIraq.get()) {
            param.put("type", "iraq");
        } else {
            param.put("type", "iran");
        }
        viewModel.loadCityList(api, this, param);
    }

    @Override
    public RegisterViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void showCompanyPicker() {
        CancelReasonDialog dialog = new CancelReasonDialog();
        dialog.showCarBrandDialog(this, companyList, new CancelReasonDialog.ReasonCallback() {
            @Override
            public void onReasonChosen(String rId, String name, String idx) {
                try {
                    // The label is read from companyList at position idx, while companyId takes
                    // the callback's name argument; a bad idx throws before either is changed, and
                    // the error is only printed.
                    companyNameView.setText( companyList.get(Integer.parseInt(idx)).getvCarsCompanyName());
                    companyId = String.valueOf(name);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(String resData) {
                // Nothing to do
            }
        });
    }

    @Override
    public void setCompanies(List<CarCompanyResponse> data) {
        companyList = data;

    }

    @Override
    public void showBrandPicker() {
        CancelReasonDialog dialog = new CancelReasonDialog();
        // Rebuilt each time the picker opens, keeping only brands whose childItem equals the
        // current companyId; with no company chosen, equalsIgnoreCase(null) is false, so the list
        // is empty.
        filteredBrands = new ArrayList<>();

        for (int i = 0; i < brandList.size(); i++) {
            if(brandList.get(i).getChildItem().equalsIgnoreCase(companyId)) {
                filteredBrands.add(brandList.get(i));
            }
        }

        dialog.showCarCompanyDialog(this, filteredBrands, new CancelReasonDialog.ReasonCallback() {
            @Override
            public void onReasonChosen(String rId, String name, String idx) {
                try {
                    // Same split as the company picker: the label comes from filteredBrands at
                    // idx, and brandId comes from the name argument.
                    brandNameView.setText(filteredBrands.get(Integer.parseInt(idx)).getvCarsCompanyName());
                    brandId = String.valueOf(name);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(String resData) {
                // Nothing to do
            }
        });
    }

    @Override
    public void setBrands(List<CarCompanyResponse> data) {
        brandList = data;

    }

    @Override
    public void showCityPicker() {
        CancelReasonDialog dialog = new CancelReasonDialog();
        // The city list comes from the view model and is null until the city reply has arrived.
        dialog.showEachCityDialog(this, getViewModel().getCities(), new CancelReasonDialog.ReasonCallback() {
            @Override
            public void onReasonChosen(String rId, String name, String idx) {
                try {
                    // Stores the chosen name and the rId argument in the view model's observable
                    // fields; cityId is what validation and submission read.
                    getViewModel().cityName.set(name);
                    getViewModel().cityId.set(rId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(String resData) {
                // Nothing to do
            }
        });
    }

    @Override
    public void submitRegistration() {
        try {
            if (validateForm()) {
                HashMap<String, String> params = new HashMap<>();
                params.put("iCompanyId", companyId);
                // The password goes into the map hashed with HashUtils.md5, and the other fields
                // go in as their current text.
                params.put("vPassword", HashUtils.md5(passwordField.getText().toString()));
                params.put("iCarBrandId", brandId);
                params.put("dtBirthDay", birthDate);
                params.put("vFirstName", firstNameField.getText().toString());
                params.put("vLastName", familyNameField.getText().toString());
                params.put("vVehicleRegistrationNumber", plaqueField.getText().toString());
                params.put("vMobileNumber", telNumberField.getText().toString());
                params.put("iCityId", getViewModel().cityId.get());

                // The request event is logged before the call is enqueued; the view model logs
                // success or failure when the reply comes.
                AnalyticsLogger.getInstance().logGlobalEvent(AnalyticsLogger.registerRequestEvent);
                viewModel.register(api, this, params);
            }
        } catch (Exception e) {
            // Any exception while building the map, including one thrown inside validation, ends
            // with the data_incorrect alert and no request.
            DialogUtils.showAlertDialog(RegisterActivity.this, getResources().getString(R.string.text_attention),
                    getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
