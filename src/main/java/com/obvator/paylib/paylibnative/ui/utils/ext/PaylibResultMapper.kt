/*
 * Converts a screen FinishCode into the public PaylibResultCase for four payment flows: invoice,
 * payment method change, application and product. Every mapper follows the same rule.
 * SUCCESSFUL_PAYMENT becomes Succeed, and CLOSED_BY_USER becomes Cancelled, carrying the same
 * Completion object as its reason. The four remaining codes become Failed through the matching
 * failure builder. The failure builders can also be called on their own, with nullable ids and an
 * error code, which the mappers pass as null. Because each when has no else branch, adding a
 * FinishCode constant stops compilation until every mapper handles it.
 */
package com.obvator.paylib.paylibnative.ui.utils.ext

import com.obvator.paylib.paylibnative.api.entity.PaylibResultCase
import com.obvator.paylib.paylibnative.api.entity.PaylibResultPayment
import com.obvator.paylib.paylibnative.ui.common.FinishCode

internal fun FinishCode.toInvoiceResult(
    invoiceId: String,
): PaylibResultCase<PaylibResultPayment.Invoice.Completion, PaylibResultPayment.Invoice.Failure> = when (this) {
    FinishCode.SUCCESSFUL_PAYMENT -> PaylibResultCase.Succeed(
        value = PaylibResultPayment.Invoice.Completion(
            invoiceId = invoiceId,
        ),
    )
    // Cancellation reuses the Completion type as its reason, so the invoice id is still reported.
    FinishCode.CLOSED_BY_USER -> PaylibResultCase.Cancelled(
        reason = PaylibResultPayment.Invoice.Completion(
            invoiceId = invoiceId,
        ),
    )
    // Form error, timeout, server decline and unknown result all become one Failed outcome, so the
    // cause is not visible to the caller.
    FinishCode.UNHANDLED_FORM_ERROR,
    FinishCode.PAYMENT_TIMEOUT,
    FinishCode.DECLINED_BY_SERVER,
    FinishCode.RESULT_UNKNOWN -> invoiceFailure(
        invoiceId = invoiceId,
    )
}

/**
 * Example: PAYMENT_TIMEOUT with purchaseId p1 and invoiceId i1 yields
 * Failed(PaymentMethodChange.Failure(p1, i1, errorCode = null)).
 */
internal fun FinishCode.toPaymentMethodChangeResult(
    purchaseId: String,
    invoiceId: String,
): PaylibResultCase<PaylibResultPayment.PaymentMethodChange.Completion, PaylibResultPayment.PaymentMethodChange.Failure> = when (this) {
    FinishCode.SUCCESSFUL_PAYMENT -> PaylibResultCase.Succeed(
        value = PaylibResultPayment.PaymentMethodChange.Completion(
            purchaseId = purchaseId,
            invoiceId = invoiceId,
        ),
    )
    FinishCode.CLOSED_BY_USER -> PaylibResultCase.Cancelled(
        reason = PaylibResultPayment.PaymentMethodChange.Completion(
            purchaseId = purchaseId,
            invoiceId = invoiceId,
        ),
    )
    FinishCode.UNHANDLED_FORM_ERROR,
    FinishCode.PAYMENT_TIMEOUT,
    FinishCode.DECLINED_BY_SERVER,
    FinishCode.RESULT_UNKNOWN -> paymentMethodChangeFailure(
        purchaseId = purchaseId,
        invoiceId = invoiceId,
        errorCode = null,
    )
}

/**
 * Uses the same mapping for the application flow; applicationId stays non-null in the Completion
 * and in the Failure.
 */
internal fun FinishCode.toApplicationResult(
    applicationId: String,
    purchaseId: String,
    invoiceId: String,
): PaylibResultCase<PaylibResultPayment.Application.Completion, PaylibResultPayment.Application.Failure> = when (this) {
    FinishCode.SUCCESSFUL_PAYMENT -> PaylibResultCase.Succeed(
        value = PaylibResultPayment.Application.Completion(
            applicationId = applicationId,
            purchaseId = purchaseId,
            invoiceId = invoiceId,
        ),
    )
    FinishCode.CLOSED_BY_USER -> PaylibResultCase.Cancelled(
        reason = PaylibResultPayment.Application.Completion(
            applicationId = applicationId,
            purchaseId = purchaseId,
            invoiceId = invoiceId,
        ),
    )
    FinishCode.UNHANDLED_FORM_ERROR,
    FinishCode.PAYMENT_TIMEOUT,
    FinishCode.DECLINED_BY_SERVER,
    FinishCode.RESULT_UNKNOWN -> applicationFailure(
        applicationId = applicationId,
        purchaseId = purchaseId,
        invoiceId = invoiceId,
        errorCode = null,
    )
}

/**
 * orderId is the only nullable input, and it is passed through unchanged on every branch.
 */
internal fun FinishCode.toProductResult(
    orderId: String?,
    purchaseId: String,
    productId: String,
    invoiceId: String,
): PaylibResultCase<PaylibResultPayment.Product.Completion, PaylibResultPayment.Product.Failure> = when (this) {
    FinishCode.SUCCESSFUL_PAYMENT -> PaylibResultCase.Succeed(
        value = PaylibResultPayment.Product.Completion(
            orderId = orderId,
            purchaseId = purchaseId,
            productId = productId,
            invoiceId = invoiceId,
        ),
    )
    FinishCode.CLOSED_BY_USER -> PaylibResultCase.Cancelled(
        reason = PaylibResultPayment.Product.Completion(
            orderId = orderId,
            purchaseId = purchaseId,
            productId = productId,
            invoiceId = invoiceId,
        ),
    )
    // This function takes no quantity, so the failure carries null for it, as well as a null error
    // code.
    FinishCode.UNHANDLED_FORM_ERROR,
    FinishCode.PAYMENT_TIMEOUT,
    FinishCode.DECLINED_BY_SERVER,
    FinishCode.RESULT_UNKNOWN -> productFailure(
        purchaseId = purchaseId,
        invoiceId = invoiceId,
        orderId = orderId,
        quantity = null,
        productId = productId,
        errorCode = null,
    )
}

/**
 * Wraps an invoice Failure in Failed; invoiceId may be null here, unlike in toInvoiceResult.
 */
internal fun invoiceFailure(
    invoiceId: String?,
): PaylibResultCase<PaylibResultPayment.Invoice.Completion, PaylibResultPayment.Invoice.Failure> =
    PaylibResultCase.Failed(
        error = PaylibResultPayment.Invoice.Failure(
            invoiceId = invoiceId,
        ),
    )

/**
 * Failure builder for the payment method change flow; every field, including errorCode, may be
 * null.
 */
internal fun paymentMethodChangeFailure(
    purchaseId: String?,
    invoiceId: String?,
    errorCode: Int?,
): PaylibResultCase<PaylibResultPayment.PaymentMethodChange.Completion, PaylibResultPayment.PaymentMethodChange.Failure> =
    PaylibResultCase.Failed(
        error = PaylibResultPayment.PaymentMethodChange.Failure(
            purchaseId = purchaseId,
            invoiceId = invoiceId,
            errorCode = errorCode,
        ),
    )

/**
 * applicationId is required here, while the other ids and the error code may be null.
 */
internal fun applicationFailure(
    applicationId: String,
    purchaseId: String?,
    invoiceId: String?,
    errorCode: Int?,
): PaylibResultCase<PaylibResultPayment.Application.Completion, PaylibResultPayment.Application.Failure> =
    PaylibResultCase.Failed(
        error = PaylibResultPayment.Application.Failure(
            applicationId = applicationId,
            purchaseId = purchaseId,
            invoiceId = invoiceId,
            errorCode = errorCode,
        ),
    )

/**
 * Accepts every product field as nullable, including quantity, which the success path never
 * carries.
 */
internal fun productFailure(
    purchaseId: String?,
    invoiceId: String?,
    orderId: String?,
    quantity: Int?,
    productId: String?,
    errorCode: Int?,
): PaylibResultCase<PaylibResultPayment.Product.Completion, PaylibResultPayment.Product.Failure> =
    PaylibResultCase.Failed(
        error = PaylibResultPayment.Product.Failure(
            purchaseId = purchaseId,
            invoiceId = invoiceId,
            orderId = orderId,
            quantity = quantity,
            productId = productId,
            errorCode = errorCode,
        ),
    )
