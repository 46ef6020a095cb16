// Stand-in for the RuStore billing client (a payment service, not rebuilt): the store answers unpaid.
package ru.rustore.sdk.billingclient.model.purchase;

public enum PurchaseState {
    CREATED, INVOICE_CREATED, CONFIRMED, PAID, CANCELLED, CONSUMED, CLOSED, TERMINATED
}
