/*
 * Runs the SMS one-time-code step for the current invoice. Each call suspends until the holder
 * emits an invoice, calls the network client on the IO dispatcher and turns the response into a
 * Result. An error code of 0 means success; any other outcome is thrown inside runCatching and
 * passed on through processResult.
 */
package com.obvator.paylib.paylibdomain.impl.mobileb.interactors

import com.obvator.paylib.paylibdomain.api.invoice.InvoiceHolder
import com.obvator.paylib.paylibdomain.api.mobileb.SmsCodeVerificationException
import com.obvator.paylib.paylibdomain.api.mobileb.interactors.MoblieBOtpCodeInteractor
import com.obvator.paylib.paylibpayment.api.network.entity.invoice.SmsConfirmConstraints
import com.obvator.paylib.paylibpayment.api.network.invoice.InvoiceNetworkClient
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers
import com.obvator.paylib.paylibutils.lib.processResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class MoblieBOtpCodeInteractorImpl @Inject constructor(
    private val invoiceHolder: InvoiceHolder,
    private val invoiceNetworkClient: InvoiceNetworkClient,
    private val dispatchers: CoroutineDispatchers
) : MoblieBOtpCodeInteractor {

    override suspend fun requestSmsWithVerifyCode(): Result<SmsConfirmConstraints> = kotlin.runCatching {
        withContext(dispatchers.io) {
            // first() takes the current invoice and stops collecting, so later emissions are not
            // seen by this call.
            val invoice = invoiceHolder.invoice.first()

            invoiceNetworkClient.requestSmsWithVerifyCode(invoiceId = invoice.invoiceId).run {
                // A response without constraints fails, even when its error code is 0.
                smsConfirmConstraints ?: throw IllegalStateException()

                // A missing error object also fails here, because null is not equal to 0.
                if (error?.code != 0) throw IllegalStateException()
                smsConfirmConstraints
            }
        }
    }.processResult()

    override suspend fun verifyPhoneNumber(code: String): Result<Unit> = kotlin.runCatching {
        withContext(dispatchers.io) {
            val invoice = invoiceHolder.invoice.first()

            invoiceNetworkClient.verifyPhoneNumber(invoiceId = invoice.invoiceId, code = code).run {
                // A null error falls to the else branch, so success needs an explicit code of 0.
                when (error?.code) {
                    0 -> Unit
                    // Only code 5402 produces SmsCodeVerificationException, which carries the
                    // returned constraints; if they are absent, the call fails with
                    // IllegalStateException instead.
                    5402 -> {
                        throw SmsCodeVerificationException(
                            smsConfirmConstraints
                                ?: throw IllegalStateException()
                        )
                    }

                    else -> throw IllegalStateException()
                }
            }
        }
    }.processResult()
}
