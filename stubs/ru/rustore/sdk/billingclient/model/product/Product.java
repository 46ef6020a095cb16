// Stand-in for the RuStore billing client (a payment service, not rebuilt): the store answers unpaid.
package ru.rustore.sdk.billingclient.model.product;

public class Product {
    private final String productId;
    private final String priceLabel;

    public Product(String productId, String priceLabel) {
        this.productId = productId;
        this.priceLabel = priceLabel;
    }

    public String getProductId() {
        return productId;
    }

    public String getPriceLabel() {
        return priceLabel;
    }
}
