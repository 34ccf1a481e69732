/*
 * Mutable result record for one payment: result code and description, transaction amount and
 * acquirer discount as longs, BIN and masked card number, terminal id, reference and retrieval
 * numbers, and date and time as separate strings. It also holds applicationId, extras, sessionId
 * and versionName, matching PaymentData. Every member is a plain getter or setter with no parsing
 * or checks, so the date and time strings keep whatever format the setter received. Only sessionId
 * starts with a value other than the Java default.
 */
package com.brarano.driver.data.model.api.mpos;

public class PaymentResult {
    /**
     * Held apart from transactionAmount; nothing here subtracts one from the other, so a net
     * amount must be computed by the caller.
     */
    private long acquirerDiscountAmount;
    private String acquirerMessage;
    private int applicationId;
    private String BIN;
    private String dateOfTransaction;
    private String[] extras;
    private String maskedCardNumber;
    private long referenceID;
    /**
     * Raw int with no mapping to success or failure in this class; resultDescription is a separate
     * field and is never derived from it.
     */
    private int resultCode;
    private String resultDescription;
    /**
     * An int, unlike the long referenceID, so a value above 2,147,483,647 cannot be stored here.
     */
    private int retrievalReferencedNumber;
    /**
     * Starts as a fresh 8-byte array so getSessionId returns non-null before any setter call.
     * setSessionId replaces the reference outright with no length check, so a later value may be
     * longer, shorter or null. The array is shared with callers, not copied.
     */
    private byte[] sessionId = new byte[8];
    private String terminalID;
    private String timeOfTransaction;
    private long transactionAmount;
    private String versionName;

    public long getAcquirerDiscountAmount() {
        return this.acquirerDiscountAmount;
    }

    public String getAcquirerMessage() {
        return this.acquirerMessage;
    }

    public int getApplicationId() {
        return this.applicationId;
    }

    public String getBIN() {
        return this.BIN;
    }

    public String getDateOfTransaction() {
        return this.dateOfTransaction;
    }

    public String[] getExtras() {
        return this.extras;
    }

    public String getMaskedCardNumber() {
        return this.maskedCardNumber;
    }

    public long getReferenceID() {
        return this.referenceID;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public String getResultDescription() {
        return this.resultDescription;
    }

    public int getRetrievalReferencedNumber() {
        return this.retrievalReferencedNumber;
    }

    public byte[] getSessionId() {
        return this.sessionId;
    }

    public String getTerminalID() {
        return this.terminalID;
    }

    public String getTimeOfTransaction() {
        return this.timeOfTransaction;
    }

    public long getTransactionAmount() {
        return this.transactionAmount;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setAcquirerDiscountAmount(long acquirerDiscountAmount) {
        this.acquirerDiscountAmount = acquirerDiscountAmount;
    }

    public void setAcquirerMessage(String acquirerMessage) {
        this.acquirerMessage = acquirerMessage;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    public void setBIN(String BIN) {
        this.BIN = BIN;
    }

    public void setDateOfTransaction(String dateOfTransaction) {
        this.dateOfTransaction = dateOfTransaction;
    }

    public void setExtras(String[] extras) {
        this.extras = extras;
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    public void setReferenceID(long referenceID) {
        this.referenceID = referenceID;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDescription(String resultDescription) {
        this.resultDescription = resultDescription;
    }

    public void setRetrievalReferencedNumber(int retrievalReferencedNumber) {
        this.retrievalReferencedNumber = retrievalReferencedNumber;
    }

    public void setSessionId(byte[] sessionId) {
        this.sessionId = sessionId;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    public void setTimeOfTransaction(String timeOfTransaction) {
        this.timeOfTransaction = timeOfTransaction;
    }

    public void setTransactionAmount(long transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
