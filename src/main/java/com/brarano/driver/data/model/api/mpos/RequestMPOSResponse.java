/*
 * Gson mapping of a response carrying payment-session settings: session id, account id,
 * application id, version name, transaction type and total amount. Field names mirror
 * PaymentData's accountId, applicationId, versionName, transactionType and totalAmount, but the
 * session id arrives here as a String while PaymentData keeps a byte array.
 */
package com.brarano.driver.data.model.api.mpos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestMPOSResponse {

    /**
     * The JSON key is vSessionId while the field and accessors say vMposSessionId, so renaming the
     * field leaves parsing unchanged, but editing this annotation changes which key is read.
     */
    @SerializedName("vSessionId")
    @Expose
    private String vMposSessionId;

    @SerializedName("vMposAccountId")
    @Expose
    private String vMposAccountId;

    /**
     * Primitive, as is vMposTotalAmount: a missing key or a JSON null leaves 0, so 0 cannot be
     * told apart from an absent value.
     */
    @SerializedName("vMposApplicationId")
    @Expose
    private int vMposApplicationId;

    @SerializedName("vMposVersionName")
    @Expose
    private String vMposVersionName;

    @SerializedName("vMposTransactionType")
    @Expose
    private String vMposTransactionType;

    @SerializedName("vMposTotalAmount")
    @Expose
    private long vMposTotalAmount;

    public String getvMposAccountId() {
        return vMposAccountId;
    }

    public int getvMposApplicationId() {
        return vMposApplicationId;
    }

    public String getvMposSessionId() {
        return vMposSessionId;
    }

    public long getvMposTotalAmount() {
        return vMposTotalAmount;
    }

    public String getvMposTransactionType() {
        return vMposTransactionType;
    }

    public String getvMposVersionName() {
        return vMposVersionName;
    }

    public void setvMposAccountId(String vMposAccountId) {
        this.vMposAccountId = vMposAccountId;
    }

    public void setvMposApplicationId(int vMposApplicationId) {
        this.vMposApplicationId = vMposApplicationId;
    }

    public void setvMposSessionId(String vMposSessionId) {
        this.vMposSessionId = vMposSessionId;
    }

    public void setvMposTotalAmount(long vMposTotalAmount) {
        this.vMposTotalAmount = vMposTotalAmount;
    }

    public void setvMposTransactionType(String vMposTransactionType) {
        this.vMposTransactionType = vMposTransactionType;
    }

    public void setvMposVersionName(String vMposVersionName) {
        this.vMposVersionName = vMposVersionName;
    }
}
