/*
 * Mutable holder for one payment's inputs: account and application ids, payer id, total amount,
 * transaction type, version name, two merchant text fields, a payment detail string, an extras
 * array and a session id as bytes. Each field has a plain getter and setter with no checks or
 * conversions, so any value, including null or a negative amount, is kept exactly as given. Every
 * field starts at its Java default, and printPaymentDetails is also set to false explicitly. It
 * shares applicationId, extras, sessionId and versionName with PaymentResult.
 */
package com.brarano.driver.data.model.api.mpos;

public class PaymentData {
    private String accountId;
    private int applicationId;
    /**
     * Kept by reference like sessionId and null until set; the array a caller passes in or gets
     * back is this object's own array.
     */
    private String[] extras;
    private String merchantAdditionalData;
    private String merchantMessage;
    private long payerId;
    private String paymentDetail;
    /**
     * Stored and returned by reference, not copied: changing the array after setSessionId or
     * getSessionId changes this object's session id too. Starts null, unlike PaymentResult's.
     */
    private byte[] sessionId;
    private long totalAmount;
    private String transactionType;
    private String versionName;
    /**
     * Explicit false, which is also Java's default, so isPrintPaymentDetails returns false until
     * setPrintPaymentDetails(true) is called.
     */
    private boolean printPaymentDetails = false;

    public String getAccountId() {
        return this.accountId;
    }

    public int getApplicationId() {
        return this.applicationId;
    }

    public String[] getExtras() {
        return this.extras;
    }

    public String getMerchantAdditionalData() {
        return this.merchantAdditionalData;
    }

    public String getMerchantMessage() {
        return this.merchantMessage;
    }

    public long getPayerId() {
        return this.payerId;
    }

    public String getPaymentDetail() {
        return this.paymentDetail;
    }

    public byte[] getSessionId() {
        return this.sessionId;
    }

    public long getTotalAmount() {
        return this.totalAmount;
    }

    public String getTransactionType() {
        return this.transactionType;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public boolean isPrintPaymentDetails() {
        return this.printPaymentDetails;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    public void setExtras(String[] extras) {
        this.extras = extras;
    }

    public void setMerchantAdditionalData(String merchantAdditionalData) {
        this.merchantAdditionalData = merchantAdditionalData;
    }

    public void setMerchantMessage(String merchantMessage) {
        this.merchantMessage = merchantMessage;
    }

    public void setPayerId(long payerId) {
        this.payerId = payerId;
    }

    public void setPaymentDetail(String paymentDetail) {
        this.paymentDetail = paymentDetail;
    }

    public void setPrintPaymentDetails(boolean printPaymentDetails) {
        this.printPaymentDetails = printPaymentDetails;
    }

    public void setSessionId(byte[] sessionId) {
        this.sessionId = sessionId;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
