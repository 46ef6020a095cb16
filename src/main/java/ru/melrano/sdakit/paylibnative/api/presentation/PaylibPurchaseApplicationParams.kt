package ru.melrano.sdakit.paylibnative.api.presentation

/**
 * Arguments for purchase request
 */
public data class PaylibPurchaseApplicationParams(
    /**
     * Application ID
     */
    public val applicationId: String,
    /**
     * Developer payload
     */
    public val developerPayload: String? = null
)
