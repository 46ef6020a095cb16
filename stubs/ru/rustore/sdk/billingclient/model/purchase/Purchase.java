// Stand-in for the RuStore billing client (a payment service, not rebuilt): the store answers unpaid.
package ru.rustore.sdk.billingclient.model.purchase;

public class Purchase {
    private final String productId;
    private final PurchaseState purchaseState;

    public Purchase(String productId, PurchaseState purchaseState) {
        this.productId = productId;
        this.purchaseState = purchaseState;
    }

    public String getProductId() {
        return productId;
    }

    public PurchaseState getPurchaseState() {
        return purchaseState;
    }
}
