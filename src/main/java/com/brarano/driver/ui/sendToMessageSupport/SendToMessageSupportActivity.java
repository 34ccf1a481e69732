/*
 * Screen where the driver writes a support message. onCreate links the injected view model back to
 * this activity, and initViews shows pageTitle. sendMessage builds a form map from the comment,
 * the topic and an optional ride id, then passes it to the view model's sendSupportRequest. The
 * static supportTopicId, rideRequestId and pageTitle are read here, so they must be set before the
 * activity starts.
 */
package com.brarano.driver.ui.sendToMessageSupport;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.binding.SendToMessageSupportBinding;
import com.brarano.driver.init.DialogUtils;
import com.brarano.driver.ui.base.BaseActivity;

import java.util.HashMap;

import javax.inject.Inject;

public class SendToMessageSupportActivity extends BaseActivity<SendToMessageSupportBinding, SendToMessageSupportViewModel> implements SendToMessageSupportView {

    @Inject
    SendToMessageSupportViewModel viewModel;

    private EditText commentInput;
    private TextView titleView;
    /**
     * These are static, so they outlive the activity. The view model blanks rideRequestId after a
     * successful send, so a later message doesn't carry the old ride.
     */
    public static String supportTopicId;
    public static String rideRequestId;
    public static String pageTitle;
    SendToMessageSupportBinding binding;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_to_message_support;
    }


    @Override
    public SendToMessageSupportViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding();

        // The view model needs both links before a click reaches submitMessage or a reply reaches
        // onSuccess.
        viewModel.setNavigator(this);
        viewModel.setActivity(this);
        initViews();
    }

    private void initViews() {
        commentInput = findViewById(R.id.comment);
        titleView = findViewById(R.id.title);
        titleView.setText(pageTitle);
    }

    @Override
    public void sendMessage() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("ePersonType", "Driver");
            map.put("iPersonId", viewModel.getDataManager().getCurrentUserId());
            map.put("vComment", commentInput.getText().toString());
            map.put("iSupportTopicId", supportTopicId);
            // The ride id is optional: when it is null or empty, the key is left out of the
            // request entirely.
            if (rideRequestId != null && !rideRequestId.isEmpty()) {
                map.put("iRideRequestId", rideRequestId);
            }
            viewModel.sendSupportRequest(api, this, map);

        } catch (Exception e) {
            DialogUtils.showAlertDialog(this, getResources().getString(R.string.text_attention), getResources().getString(R.string.data_incorrect), null, null);
            e.printStackTrace();
        }
    }

}
