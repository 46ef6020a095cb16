/*
 * Suspending mobile payment calls that return a Result: one fetches disclaimer text, the other
 * starts a payment for a phone number and yields ActionParams.
 */
package ru.melrano.sdakit.paylibdomain.api.mobileb.interactors

import ru.melrano.sdakit.paylibpayment.api.network.entity.invoice.ActionParams

public interface MobileBPaymentsInteractor {

    public suspend fun getDisclaimer(): Result<String>

    public suspend fun startPayment(phoneNumber: String): Result<ActionParams>

}
