/*
 * Translates the finish state of an SBOL payment into the library's result case for that invoice.
 * Success and cancellation each carry a Completion with the invoice id, and every other state
 * becomes a Failed case holding a Failure.
 */
package com.obvator.paylib.paylibnative.sbol.utils

import com.obvator.paylib.paylibdomain.api.deeplink.entity.SbolPayFinishState
import com.obvator.paylib.paylibnative.api.entity.PaylibResultCase
import com.obvator.paylib.paylibnative.api.entity.PaylibResultPayment

internal fun mapFinishState(
    finishState: SbolPayFinishState,
    invoiceId: String
): PaylibResultCase<PaylibResultPayment.Invoice.Completion, PaylibResultPayment.Invoice.Failure> {
    return when (finishState) {
        SbolPayFinishState.SUCCESS -> {
            PaylibResultCase.Succeed(
                PaylibResultPayment.Invoice.Completion(
                    invoiceId = invoiceId
                )
            )
        }

        SbolPayFinishState.CANCELLED -> {
            PaylibResultCase.Cancelled(
                PaylibResultPayment.Invoice.Completion(
                    invoiceId = invoiceId
                )
            )
        }

        // With no else branch, this when expression must cover every enum value, so any new finish
        // state needs its own mapping here before the code compiles.
        SbolPayFinishState.UNKNOWN,
        SbolPayFinishState.INCORRECT,
        SbolPayFinishState.FAILED -> failedCase(invoiceId = invoiceId)
    }
}

/**
 * Takes a nullable invoice id so a failure can be reported without a known invoice; mapFinishState
 * always passes a non-null one.
 */
internal fun failedCase(
    invoiceId: String?
): PaylibResultCase<PaylibResultPayment.Invoice.Completion, PaylibResultPayment.Invoice.Failure> {
    return PaylibResultCase.Failed(
        PaylibResultPayment.Invoice.Failure(
            invoiceId = invoiceId
        )
    )
}
