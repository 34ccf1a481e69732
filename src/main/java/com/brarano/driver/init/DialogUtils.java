/*
 * Builds and shows the app's custom dialogs and toasts, and holds a few location and string-check
 * helpers. Each show method inflates its own layout, fills in text, wires its buttons and then
 * hands the view to showDialog. showDialog closes whatever dialog the static field holds, then
 * stores and shows the new one, so at most one dialog made here is held at a time. Button handlers
 * and the back key report back through DialogCallback.
 */
package com.brarano.driver.init;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarano.driver.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DialogUtils {
    /**
     * The one dialog shared by every show method; showDialog replaces it and dismissDialog acts on
     * whatever it holds at the moment of the call.
     */
    private static Dialog dialog;

    /**
     * Do not let someone instantiate this class.
     */
    private DialogUtils() {
    }

    /**
     * Single-button alert: onConfirm runs on the OK view, and onCancel runs only through the back
     * key that showDialog wires up. Any exception during inflation or display is printed and
     * swallowed, so the caller gets no dialog and no callback.
     */
    public static void showAlertDialog(Context mContext, String title, String message, String buttonText, final DialogCallback callback) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_alert, null);
            TextView tv_alert_title = view.findViewById(R.id.tv_alert_title);
            tv_alert_title.setText(title);
            TextView tv_alert_message = view.findViewById(R.id.tv_alert_message);
            tv_alert_message.setText(message);
            RelativeLayout btn_alert_ok = view.findViewById(R.id.btn_alert_ok);
            view.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            // An empty or null title removes the title view (GONE, not INVISIBLE), so the message
            // moves up instead of leaving a blank gap.
            if (TextUtils.isEmpty(title))
                tv_alert_title.setVisibility(View.GONE);
            else {
                tv_alert_title.setVisibility(View.VISIBLE);
                tv_alert_title.setText(title);
            }
            if (!TextUtils.isEmpty(message))
                tv_alert_message.setText(message);
            // The dialog is dismissed before the callback runs, so a callback that opens another
            // dialog is not closed straight away by this dismiss.
            btn_alert_ok.setOnClickListener(v -> {
                dismissDialog();
                if (null != callback)
                    callback.onConfirm();
            });
            showDialog(mContext, view, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a short custom toast built on the application context, so it does not hold a reference
     * to the activity once it is shown.
     */
    public static void showToast(Activity mContext, String message) {
        LayoutInflater inflater = mContext.getLayoutInflater();
        @SuppressLint("InflateParams")
        View layout = inflater.inflate(R.layout.layout_custom_toast, mContext.findViewById(R.id.custom_toast_layout));
        // set a message
        TextView text = layout.findViewById(R.id.toast_msg);
        text.setText(message);
        Toast toast = new Toast(mContext.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Two-button dialog where both the cancel button and the close icon call onCancel, and OK
     * calls onConfirm.
     */
    public static void showTwoButtonDialog(final Context mContext, String message, String okText, String cancelText, final DialogCallback callback) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_two_alert, null);
            TextView tv_alert_message = view.findViewById(R.id.tv_alert_message);
            tv_alert_message.setText(message);
            Button btn_ok = view.findViewById(R.id.btnOk);
            btn_ok.setText(okText);
            Button btn_cancel = view.findViewById(R.id.btnCancel);
            btn_cancel.setText(cancelText);
            ImageView btn_cancel_2 = view.findViewById(R.id.btn_alert_cancel);
            if (!TextUtils.isEmpty(message))
                tv_alert_message.setText(message);
            btn_cancel.setOnClickListener(v -> {
                dismissDialog();
                if (null != callback)
                    callback.onCancel();
            });
            btn_ok.setOnClickListener(v -> {
                dismissDialog();
                if (null != callback)
                    callback.onConfirm();
            });

            // The close icon counts as a cancel here, unlike in showTwoButtonDismissDialog.
            btn_cancel_2.setOnClickListener(v -> {
                dismissDialog();
                if (null != callback)
                    callback.onCancel();
            });
            showDialog(mContext, view, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout and buttons as showTwoButtonDialog, but the close icon only closes the dialog
     * and tells the caller nothing.
     */
    public static void showTwoButtonDismissDialog(final Context mContext, String message, String okText, String cancelText, final DialogCallback callback) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_two_alert, null);
            TextView tv_alert_message = view.findViewById(R.id.tv_alert_message);
            tv_alert_message.setText(message);
            Button btn_ok = view.findViewById(R.id.btnOk);
            btn_ok.setText(okText);
            Button btn_cancel = view.findViewById(R.id.btnCancel);
            btn_cancel.setText(cancelText);
            ImageView btn_cancel_2 = view.findViewById(R.id.btn_alert_cancel);
            if (!TextUtils.isEmpty(message))
                tv_alert_message.setText(message);
            btn_cancel.setOnClickListener(v -> {
                dismissDialog();
                if (null != callback)
                    callback.onCancel();
            });
            btn_ok.setOnClickListener(v -> {
                dismissDialog();
                if (null != callback)
                    callback.onConfirm();
            });

            // No callback on this path, although the back key still calls onCancel through
            // showDialog.
            btn_cancel_2.setOnClickListener(v -> dismissDialog());
            showDialog(mContext, view, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checking isShowing lets this be called freely, even when nothing is open; the field is not
     * cleared, so a later call just finds the old dialog already closed.
     */
    public static void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Round Location value
     *
     * @param location selected location to be rounded
     * @return rounded location up to 6 decimals
     */
    public static Location roundLocation(Location location) {
        // A null location is passed straight back as null rather than failing.
        if (location == null)
            return null;
        // US symbols force '.' as the decimal separator, so Double.valueOf can read the formatted
        // text back whatever the device locale is.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        // Up to six decimals with no trailing zeros: 12.34567891 formats as "12.345679", and 10.5
        // stays "10.5".
        DecimalFormat df = new DecimalFormat("#.######", symbols);
        double lat = Double.valueOf(df.format(location.getLatitude()));
        double longitude = Double.valueOf(df.format(location.getLongitude()));
        // The given Location is changed in place and the same object is returned, so the caller's
        // original coordinates are overwritten.
        location.setLatitude(lat);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * True only when the network location provider is switched on; GPS state is not checked.
     */
    public static boolean isNetworkProviderEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Check if the string value can be parsed to a number.
     *
     * @param str String
     * @return true if numeric, false if not.
     */
    public static boolean isNumeric(String str) {
        // Needs the whole string to be an optional single '+' followed by digits: "+12" and "007"
        // pass, while "-5", "1.5" and "" fail. Only the form is checked, not whether the value
        // fits an int. A null argument throws.
        return str.matches("^[+]?[0-9]+");
    }

    /**
     * Check if String matches a certain pattern.
     *
     * @param str     String value.
     * @param pattern Pattern.
     */
    public static boolean matchesPattern(String str, String pattern) {
        // The pattern is compiled again on every call.
        Pattern mPattern = Pattern.compile(pattern);
        Matcher matcher = mPattern.matcher(str);
        // matches() requires the entire string to fit the pattern, not just a substring.
        return matcher.matches();
    }

    /**
     * OK-only message dialog with no title; when the message is empty, the layout's own text is
     * kept.
     */
    public static void showMessageDialog(Context mContext, String message, final DialogCallback callback) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_alert2, null);
            TextView tv_alert_message = view.findViewById(R.id.tv_alert_message);
            Button btn_ok = view.findViewById(R.id.btnOk);
            if (!TextUtils.isEmpty(message))
                tv_alert_message.setText(message);
            btn_ok.setOnClickListener(v -> {
                dismissDialog();
                if (null != callback)
                    callback.onConfirm();
            });
            showDialog(mContext, view, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like showMessageDialog but with a title that is hidden when empty.
     */
    public static void showTitledMessageDialog(Context mContext, String title, String message, final DialogCallback callback) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_alert_message, null);
            TextView tv_alert_title = view.findViewById(R.id.tv_alert_title);
            TextView tv_alert_message = view.findViewById(R.id.tv_alert_message);
            View btn_ok = view.findViewById(R.id.btnOk);
            if (TextUtils.isEmpty(title))
                tv_alert_title.setVisibility(TextView.GONE);
            else {
                tv_alert_title.setVisibility(TextView.VISIBLE);
                tv_alert_title.setText(title);
            }
            if (!TextUtils.isEmpty(message))
                tv_alert_message.setText(message);
            btn_ok.setOnClickListener(v -> {
                dismissDialog();
                if (null != callback)
                    callback.onConfirm();
            });
            showDialog(mContext, view, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every show method in this class ends here. Any dialog that is already open is closed first,
     * so only one is held at a time.
     */
    public static void showDialog(Context mContext, View view, final DialogCallback callback) {
        try {
            dismissDialog();
            dialog = new Dialog(mContext);
            // The title feature has to be requested before setContentView, or the platform throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A fully transparent background (ARGB 0) lets the inflated layout's own shape and
            // corners show instead of the default window frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(view);
            // Tapping outside does not close the dialog, so it closes only through its buttons or
            // the back key.
            dialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.gravity = Gravity.CENTER;
            // Back closes the dialog and reports onCancel, which gives dialogs with only an OK
            // button a way to cancel.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog1.dismiss();
                    if (null != callback)
                        callback.onCancel();
                }
                // Returning false leaves the key event unconsumed, so normal dialog key handling
                // still runs after this listener.
                return false;
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alert with an image from a drawable resource id placed above the message; the OK view calls
     * onConfirm.
     */
    public static void showImageDialog(Context mContext, String title, String message, int image,
                                       final DialogCallback callback) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_message, null);
            TextView tv_alert_title = view.findViewById(R.id.tv_alert_title);
            tv_alert_title.setText(title);
            ImageView img = view.findViewById(R.id.img);
            img.setImageResource(image);
            TextView tv_alert_message = view.findViewById(R.id.tv_alert_message);
            tv_alert_message.setText(message);
            RelativeLayout btn_alert_ok = view.findViewById(R.id.btn_alert_ok);
            view.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            if (TextUtils.isEmpty(title))
                tv_alert_title.setVisibility(View.GONE);
            else {
                tv_alert_title.setVisibility(View.VISIBLE);
                tv_alert_title.setText(title);
            }
            if (!TextUtils.isEmpty(message))
                tv_alert_message.setText(message);
            btn_alert_ok.setOnClickListener(v -> {
                dismissDialog();
                if (null != callback)
                    callback.onConfirm();
            });
            showDialog(mContext, view, callback);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Payment prompt with a title and two buttons whose labels are always set from the arguments,
     * even when they are empty.
     */
    public static void showPaymentDialog(Context mContext, String message, String title, String cancelName, String okName, final DialogCallback callback) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_payment, null);
            Button btn_ok = view.findViewById(R.id.btnOk);
            btn_ok.setText(okName);
            Button btn_cancel = view.findViewById(R.id.btn_alert_cancel);
            btn_cancel.setText(cancelName);
            TextView tv_title = view.findViewById(R.id.tv_alert_title);
            tv_title.setText(title);
            btn_ok.setOnClickListener(v -> {
                dismissDialog();

                if (null != callback)
                    callback.onConfirm();
            });
            btn_cancel.setOnClickListener(v -> {
                dismissDialog();
                if (null != callback)
                    callback.onCancel();
            });
            showDialog(mContext, view, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Yes/no dialog in which empty button labels keep the layout's default text instead of
     * blanking the buttons.
     */
    public static void showQuestionDialog(Context mContext, String title, String message,
                                          String yes, String no, final DialogCallback callback) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_question, null);
            TextView tv_question_title = view
                    .findViewById(R.id.tv_question_title);
            TextView tv_question_message = view
                    .findViewById(R.id.tv_question_message);
            Button btn_question_yes = view.findViewById(R.id.btn_question_yes);
            Button btn_question_no = view.findViewById(R.id.btn_question_no);
            if (TextUtils.isEmpty(title))
                tv_question_title.setVisibility(View.GONE);
            else {
                tv_question_title.setVisibility(View.VISIBLE);
                tv_question_title.setText(title);
            }
            if (!TextUtils.isEmpty(message))
                tv_question_message.setText(message);
            if (!TextUtils.isEmpty(yes))
                btn_question_yes.setText(yes);
            if (!TextUtils.isEmpty(no))
                btn_question_no.setText(no);
            // Yes maps to onConfirm and no maps to onCancel, the same split the back key uses.
            btn_question_yes.setOnClickListener(v -> {
                dismissDialog();
                if (null != callback)
                    callback.onConfirm();
            });
            btn_question_no.setOnClickListener(v -> {
                dismissDialog();
                if (null != callback)
                    callback.onCancel();
            });
            showDialog(mContext, view, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result listener shared by every dialog here: onConfirm for positive buttons, onCancel for
     * negative buttons, close icons and the back key. A null callback is allowed, and the dialog
     * then just closes.
     */
    public interface DialogCallback {

        void onConfirm();

        void onCancel();
    }
}
