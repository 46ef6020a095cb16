package ru.melrano.sdakit.paylibdomain.api.entity

/**
 * Bank schemas (sbp)
 *
 * @property title name of the bank
 * @property iconUrl url to the icon of the bank
 * @property packageName name of the bank client package on the device
 * @property schemaDeeplink deep link to run the payment with the corresponding bank client
 * @property isKnownPackage flag showing whether the [packageName] value is a known package
 */
public data class SbpBankInfo(
    val title: String,
    val iconUrl: String,
    val packageName: String,
    val schemaDeeplink: String,
    val isKnownPackage: Boolean
)
