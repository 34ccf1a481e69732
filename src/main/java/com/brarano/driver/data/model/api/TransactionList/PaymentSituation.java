package com.brarano.driver.data.model.api.TransactionList;

/**
 * The nested payment situation object of a transaction row; none of its keys are read.
 */
public class PaymentSituation {
}
