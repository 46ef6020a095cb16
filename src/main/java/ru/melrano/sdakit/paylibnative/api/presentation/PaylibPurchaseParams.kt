package ru.melrano.sdakit.paylibnative.api.presentation

/**
 * Arguments for purchase request
 */
public data class PaylibPurchaseParams(

    /**
     * Application product ID
     */
    public val productId: String,

    /**
     * Order ID
     */
    public val orderId: String? = null,

    /**
     * Quantity of products in one order
     */
    public val quantity: Int? = null,

    /**
     * Developer payload
     */
    public val developerPayload: String? = null,
)
