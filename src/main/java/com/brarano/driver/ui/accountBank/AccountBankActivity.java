/*
 * Screen where a driver views and edits the bank account used for payouts. On create it sends the
 * stored driver id to the view model, which fetches the account and fills the bound fields. On
 * submit the typed sheba and card number are checked locally, first by simple format rules and
 * then by an IBAN mod 97 checksum, and only a passing pair is posted back. Request results come
 * back through the view model, which closes this screen after a successful update.
 */
package com.brarano.driver.ui.accountBank;

import android.os.Bundle;
import android.widget.EditText;

import com.brarano.driver.R;
import com.brarano.driver.binding.AbstractAccountBankBinding;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;

import java.math.BigInteger;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * The Dagger-injected viewModel is set during BaseActivity.onCreate, so it must not be used before
 * super.onCreate returns.
 */
public class AccountBankActivity extends BaseActivity<AbstractAccountBankBinding, AccountBankViewModel> implements AccountBankNavigator {

    @Inject
    AccountBankViewModel viewModel;
    AbstractAccountBankBinding binding;
    private EditText nameInput;
    private EditText cardNumberInput;
    private EditText shebaInput;

    /**
     * Results arrive in the view model's onSuccess under request code 1022; this catch only covers
     * failures while building or sending the request.
     */
    private void loadAccountInfo() {
        try {
            HashMap<String, String> fields = new HashMap<>();
            fields.put("iDriverId", viewModel.getDataManager().getDriverId());
            viewModel.loadAccount(api, this, fields);
        } catch (Exception e) {
            DialogUtils.showAlertDialog(AccountBankActivity.this,
                    getResources().getString(R.string.text_attention),
                    getResources().getString(R.string.data_incorrect),
                    null,
                    null);
            e.printStackTrace();
        }
    }

    // ISO 7064 mod 97 check: the first four characters move to the end, every character becomes its numeric value
    private boolean isValidIban(String iban) {
        // A valid IBAN, read as one large number after the rearrangement, leaves remainder 1 when
        // divided by 97.
        BigInteger iso7064ModulusInteger = new BigInteger("97");
        String strIban = iban.trim();
        boolean result = false;
        // Lengths outside 15 to 34 return false without any arithmetic.
        if (strIban.length() >= 15 && strIban.length() <= 34) {
            int len = strIban.length();
            // For an input starting "IR12" the shifted string ends in "IR12", which the loop below
            // turns into the digits "182712".
            String shiftedIban = strIban.substring(4, len) + strIban.substring(0, 4);
            StringBuilder ibanDigits = new StringBuilder();
            for (int i = 0; i < shiftedIban.length(); i++) {
                // Letters A to Z map to 10 to 35, e.g. 'I' gives 18 and 'R' gives 27; digits map
                // to themselves. A character with no value gives -1, and the IBAN is then
                // invalid.
                int converted = Character.getNumericValue(shiftedIban.charAt(i));
                if (converted < 0)
                    return false;
                ibanDigits.append(converted);
            }
            // BigInteger is needed because a 26-character IBAN grows to about 28 decimal digits,
            // far beyond the range of long.
            BigInteger finalResult = new BigInteger(ibanDigits.toString());
            if (finalResult.mod(iso7064ModulusInteger).intValue() == 1) {
                result = true;
            }
        }
        return result;
    }


    private void bindViews() {
        nameInput = findViewById(R.id.name);
        cardNumberInput = findViewById(R.id.number);
        shebaInput = findViewById(R.id.sheba);
    }


    /**
     * Checks run cheapest first and the IBAN checksum runs last; any failure returns false, and
     * the caller then shows one generic toast without saying which rule failed.
     */
    private boolean validateInputs(String sheba, String cardNumber) {
        if (sheba.isEmpty() || cardNumber.isEmpty())
            return false;
        // The 10-digit card number must appear somewhere inside the sheba string.
        if (!sheba.contains(cardNumber))
            return false;
        // bank code follows the country code and the check digits
        if (sheba.length() < 7 || !sheba.substring(4,7).equals("012"))
            return false;
        // The country prefix is compared case-insensitively, while isValidIban works on the
        // original case.
        if (!sheba.toLowerCase().startsWith("ir"))
            return false;
        if (cardNumber.length() != 10)
            return false;
        return isValidIban(sheba);
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public AccountBankViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onSubmit() {
        // Both inputs are trimmed here, so surrounding spaces never fail validation.
        String sheba = shebaInput.getText().toString().trim();
        String cardNumber = cardNumberInput.getText().toString().trim();
        boolean valid = validateInputs(sheba, cardNumber);
        if (valid) {
            try {
                HashMap<String, String> postField = new HashMap<>();
                postField.put("iDriverId", viewModel.getDataManager().getDriverId());
                postField.put("vShebaCode", sheba);
                postField.put("vCardNumber", cardNumber);
                // The bank name is always sent as this fixed value, whatever bankName shows on
                // screen.
                postField.put("vBankName", "Mellat_Bank");
                viewModel.updateAccount(api, this, postField);
            } catch (Exception e) {
                DialogUtils.showAlertDialog(AccountBankActivity.this,
                        getResources().getString(R.string.text_attention),
                        getResources().getString(R.string.api_response_failed),
                        null,
                        null);
                e.printStackTrace();
            }
        } else {
            DialogUtils.showToast(this, getResources().getString(R.string.failed));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate injects viewModel and inflates the layout, so both setNavigator and
        // getBinding depend on it running first.
        super.onCreate(savedInstanceState);
        binding = getBinding();
        viewModel.setNavigator(this);
        // The activity must be set before loadAccountInfo, because the view model's error dialogs
        // read their strings through it.
        viewModel.setActivity(this);
        bindViews();
        loadAccountInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_bank;
    }

    // data binding variable id of the view model
    @Override
    public int getBindingVariable() {
        return 1;
    }
}
