/*
 * Profile screen: it shows the driver's stored profile fields and photo and lets the driver submit
 * a reagent code once. Everything displayed is read from the data manager in onViewCreated, after
 * the base class has set prefs; this fragment sends no profile request. The send button posts the
 * driver id and the typed code with request code 1030, and onSuccess shows the ok string for that
 * code. When a reagent code is already stored, the input and the button are hidden.
 */
package com.brarano.driver.ui.home.fragment;

import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.api.RequestCallback;
import com.brarano.driver.data.model.api.base.BaseResponse;
import com.brarano.driver.init.DialogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.simple.JSONObject;

import java.util.HashMap;

import org.json.simple.parser.JSONParser;

import retrofit2.Response;

public class ProfileFragment extends BaseHomeFragment {

    /**
     * Kept across view recreation; onCreateView detaches the old view from its parent before
     * inflating a new one.
     */
    private View rootView;

    private CircleImageView profileImage;
    private EditText reagentCodeInput;
    private TextView nameText;
    private TextView phoneText;
    private TextView brandText;
    private TextView pelaqText;
    private TextView taxiCompanyText;
    private TextView driverCodeText;
    private Button sendButton;

    private void initViews() {

        // Every view is looked up in the freshly inflated layout, and the button's listener is
        // attached before onViewCreated fills in the text.
        profileImage = rootView.findViewById(R.id.img);
        reagentCodeInput = rootView.findViewById(R.id.reagentCode);
        nameText = rootView.findViewById(R.id.name);
        phoneText = rootView.findViewById(R.id.callNumber);
        brandText = rootView.findViewById(R.id.brand);
        pelaqText = rootView.findViewById(R.id.pelaq);
        taxiCompanyText = rootView.findViewById(R.id.taxiCo);
        driverCodeText = rootView.findViewById(R.id.codeDriver);
        sendButton = rootView.findViewById(R.id.send_button);

        sendButton.setOnClickListener(this::onSendClick);
    }

    private void onSendClick(View view) {
        sendReagentCode();
    }

    private void sendReagentCode() {
        try {
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("iDriverId", prefs.getDriverId());
            // The input text is sent as it stands, including an empty string.
            parameters.put("vReagentCode", reagentCodeInput.getText().toString());

            // Request code 1030 routes the answer to the branch in onSuccess.
            apiService.sendReagentCode(parameters).enqueue(new RequestCallback(getContext(), apiService, 1030, this));
        } catch (Exception e) {
            DialogUtils.showAlertDialog(getContext(), getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object response, int requestCode) {
        try {

            Response res = (Response) response;
            BaseResponse body = (BaseResponse) res.body();

            // 1030: reagent code request
            if (requestCode == 1030) {
                // The body is not inspected; whenever onSuccess receives code 1030, the ok message
                // is shown.
                showMessageRes(R.string.ok);
            }

        } catch (Exception e) {
            // Reached for a null body or a failed cast of the response.
            DialogUtils.showAlertDialog(getContext(), getResources().getString(R.string.text_attention), getResources().getString(R.string.problem), null, null);
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        try {
            // If inflation throws, the earlier rootView, or null, is returned, and initViews does
            // not run.
            rootView = inflater.inflate(R.layout.activity_profile, container, false);

            initViews();
        } catch (InflateException e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        super.onViewCreated(v, savedInstanceState);
        try {
            // A null or empty stored code keeps the input and the button visible.
            if (prefs.getReagentCode() != null && !prefs.getReagentCode().isEmpty()) {
                reagentCodeInput.setVisibility(View.GONE);
                sendButton.setVisibility(View.GONE);
            }

            // String concatenation turns a null first or last name into the text "null".
            nameText.setText(prefs.getFirstName() + " " + prefs.getLastName());
            phoneText.setText(prefs.getMobileNumber());
            brandText.setText(prefs.getVehicleMakeModel());
            if (isIraqRegion) {
                // The Iraq region shows the stored string verbatim. Otherwise it is parsed as JSON
                // and the "iran" and "detail" values are joined around a fixed literal; a non-JSON
                // number or a missing key throws, and the stored string is shown verbatim instead.
                pelaqText.setText(prefs.getVehicleRegistrationNumber());
            } else {
                try {
                    JSONObject plate = (JSONObject) new JSONParser().parse(prefs.getVehicleRegistrationNumber());
                    pelaqText.setText(plate.get("iran").toString() + " ایران " + plate.get("detail").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    pelaqText.setText(prefs.getVehicleRegistrationNumber());
                }
            }
            taxiCompanyText.setText(prefs.getCompanyName());
            // The driver id is shown as the driver code.
            driverCodeText.setText(prefs.getDriverId());

            // Glide loads the picture tied to the activity's lifecycle and keeps both the original
            // and the transformed image in its disk cache.
            com.bumptech.glide.Glide.with(getActivity()).load(prefs.getProfilePicture()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(profileImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
