/*
 * Gson-mapped record of one transaction: numeric ids, an amount, the balance after it, a creation
 * time and three nested objects for method, reason and situation. Each field has a getter, a
 * setter and a with-method that sets the field and returns the same instance, so calls can be
 * chained. The amount and new-balance getters return text instead of Long, while their setters
 * still take Long.
 */
package com.brarano.driver.data.model.api.TransactionList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionListResponse {

    /**
     * Boxed Long, so a key missing from the JSON leaves it null rather than zero.
     */
    @SerializedName("amount")
    @Expose
    private Long amount;
    /**
     * Kept as a raw Long; no unit conversion happens in this class.
     */
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("methodId")
    @Expose
    private Long methodId;
    @SerializedName("newBalance")
    @Expose
    private Long newBalance;
    /**
     * Gson deserializes these nested objects into the PaymentMethod, PaymentReason and
     * PaymentSituation types, separately from the plain ids methodId, reasonId and situationId.
     */
    @SerializedName("paymentMethod")
    @Expose
    private PaymentMethod paymentMethod;
    @SerializedName("paymentReason")
    @Expose
    private PaymentReason paymentReason;
    @SerializedName("paymentSituation")
    @Expose
    private PaymentSituation paymentSituation;
    @SerializedName("reasonId")
    @Expose
    private Long reasonId;
    @SerializedName("referenceId")
    @Expose
    private Long referenceId;
    @SerializedName("situationId")
    @Expose
    private Long situationId;
    @SerializedName("userId")
    @Expose
    private Long userId;
    @SerializedName("userTypeId")
    @Expose
    private Long userTypeId;

    /**
     * Converts with Long.toString, so 1500L becomes "1500" and -250L becomes "-250"; amount must
     * be non-null, because the call is made on the field itself and a null value throws
     * NullPointerException.
     */
    public String getAmount() {
        return amount.toString();
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    /**
     * Sets amount and returns this, so new TransactionListResponse().withId(7L).withAmount(1500L)
     * yields one object with both fields set.
     */
    public TransactionListResponse withAmount(Long amount) {
        this.amount = amount;
        return this;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public TransactionListResponse withCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    /**
     * Returned as the boxed Long without conversion, unlike getAmount and getNewBalance.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TransactionListResponse withId(Long id) {
        this.id = id;
        return this;
    }

    public Long getMethodId() {
        return methodId;
    }

    public void setMethodId(Long methodId) {
        this.methodId = methodId;
    }

    public TransactionListResponse withMethodId(Long methodId) {
        this.methodId = methodId;
        return this;
    }

    /**
     * Same conversion as getAmount: a balance of 3200L comes back as "3200", and a null newBalance
     * throws NullPointerException.
     */
    public String getNewBalance() {
        return newBalance.toString();
    }

    /**
     * Takes a Long though the getter hands back a String, so a set followed by a get changes the
     * value's type.
     */
    public void setNewBalance(Long newBalance) {
        this.newBalance = newBalance;
    }

    public TransactionListResponse withNewBalance(Long newBalance) {
        this.newBalance = newBalance;
        return this;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public TransactionListResponse withPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
        return this;
    }

    public PaymentReason getPaymentReason() {
        return paymentReason;
    }

    public void setPaymentReason(PaymentReason paymentReason) {
        this.paymentReason = paymentReason;
    }

    public TransactionListResponse withPaymentReason(PaymentReason paymentReason) {
        this.paymentReason = paymentReason;
        return this;
    }

    public PaymentSituation getPaymentSituation() {
        return paymentSituation;
    }

    public void setPaymentSituation(PaymentSituation paymentSituation) {
        this.paymentSituation = paymentSituation;
    }

    public TransactionListResponse withPaymentSituation(PaymentSituation paymentSituation) {
        this.paymentSituation = paymentSituation;
        return this;
    }

    public Long getReasonId() {
        return reasonId;
    }

    public void setReasonId(Long reasonId) {
        this.reasonId = reasonId;
    }

    public TransactionListResponse withReasonId(Long reasonId) {
        this.reasonId = reasonId;
        return this;
    }

    public Long getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(Long referenceId) {
        this.referenceId = referenceId;
    }

    public TransactionListResponse withReferenceId(Long referenceId) {
        this.referenceId = referenceId;
        return this;
    }

    public Long getSituationId() {
        return situationId;
    }

    public void setSituationId(Long situationId) {
        this.situationId = situationId;
    }

    public TransactionListResponse withSituationId(Long situationId) {
        this.situationId = situationId;
        return this;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public TransactionListResponse withUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public Long getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(Long userTypeId) {
        this.userTypeId = userTypeId;
    }

    /**
     * Last of the chainable setters; like the others it changes this instance rather than building
     * a copy.
     */
    public TransactionListResponse withUserTypeId(Long userTypeId) {
        this.userTypeId = userTypeId;
        return this;
    }

}
