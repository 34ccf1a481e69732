package com.brarano.driver.data.model.api.TransactionList;

/**
 * The nested payment reason object of a transaction row; none of its keys are read.
 */
public class PaymentReason {
}
