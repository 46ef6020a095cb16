/*
 * Converts objects from the paylib payment and network libraries into the billing client's own
 * model types, and maps purchase states in both directions. Payment-sheet results become
 * PaymentResult variants. Network responses for purchase lists, single purchase info, create,
 * confirm and delete become the client's response classes, copying meta, code, error texts and the
 * error list field by field. Purchases inside list and info responses are converted with the
 * caller's userId, which is used only to build each purchase's subscription token. The converters
 * keep no state and need no call order.
 */
package ru.rustore.sdk.billingclient.model.purchase.converter

import ru.rustore.sdk.billingclient.model.common.converter.toInternal
import ru.rustore.sdk.billingclient.model.product.converter.toInternal
import ru.rustore.sdk.billingclient.model.purchase.CreatedPurchaseInfo
import ru.rustore.sdk.billingclient.model.purchase.PaymentFinishCode
import ru.rustore.sdk.billingclient.model.purchase.PaymentResult
import ru.rustore.sdk.billingclient.model.purchase.SubscriptionTokenCreator
import ru.rustore.sdk.billingclient.model.purchase.response.ConfirmPurchaseResponse
import ru.rustore.sdk.billingclient.model.purchase.response.CreatePurchaseResponse
import ru.rustore.sdk.billingclient.model.purchase.response.DeletePurchaseResponse
import ru.rustore.sdk.billingclient.model.purchase.response.PurchaseInfoResponse
import ru.rustore.sdk.billingclient.model.purchase.response.PurchasesResponse
import ru.melrano.sdakit.paylibnative.api.entity.PaylibFinishCode
import ru.melrano.sdakit.paylibnative.api.entity.PaylibResult
import ru.melrano.sdakit.paylibpayment.api.network.entity.purchases.Purchase
import ru.melrano.sdakit.paylibpayment.api.network.entity.purchases.PurchaseState

/**
 * Maps each payment outcome to a PaymentResult variant, passing finish codes through the private
 * enum mapping below. InvalidPaylibState becomes the data-less InvalidPaymentState object.
 * ApplicationsPurchase and InvalidApplication throw IllegalStateException through error(), so
 * callers must pass only results of invoice or product payment flows.
 */
internal fun PaylibResult.toInternal(): PaymentResult =
    when (this) {
        is PaylibResult.InvoicePayment ->
            PaymentResult.InvoiceResult(
                invoiceId = invoiceId,
                paymentFinishCode = finishCode.toInternal(),
            )

        is PaylibResult.InvalidInvoice ->
            PaymentResult.InvalidInvoice(
                invoiceId = invoiceId,
            )

        is PaylibResult.ProductPurchase ->
            PaymentResult.PurchaseResult(
                paymentFinishCode = finishCode.toInternal(),
                orderId = orderId,
                productId = productId,
                purchaseId = purchaseId,
                invoiceId = invoiceId,
            )

        is PaylibResult.InvalidProduct ->
            PaymentResult.InvalidPurchase(
                purchaseId = purchaseId,
                invoiceId = invoiceId,
                orderId = orderId,
                quantity = quantity,
                productId = productId,
                errorCode = errorCode,
            )

        is PaylibResult.InvalidPaylibState ->
            PaymentResult.InvalidPaymentState

        is PaylibResult.ApplicationsPurchase,
        is PaylibResult.InvalidApplication,
            -> {
            // Данный статус не ожидается
            error("Unexpected PaylibResult")
        }
    }

/**
 * A one-to-one mapping by constant name. With no else branch, the when must list every
 * PaylibFinishCode constant for this to compile.
 */
private fun PaylibFinishCode.toInternal(): PaymentFinishCode =
    when (this) {
        PaylibFinishCode.SUCCESSFUL_PAYMENT -> PaymentFinishCode.SUCCESSFUL_PAYMENT
        PaylibFinishCode.CLOSED_BY_USER -> PaymentFinishCode.CLOSED_BY_USER
        PaylibFinishCode.UNHANDLED_FORM_ERROR -> PaymentFinishCode.UNHANDLED_FORM_ERROR
        PaylibFinishCode.PAYMENT_TIMEOUT -> PaymentFinishCode.PAYMENT_TIMEOUT
        PaylibFinishCode.DECLINED_BY_SERVER -> PaymentFinishCode.DECLINED_BY_SERVER
        PaylibFinishCode.RESULT_UNKNOWN -> PaymentFinishCode.RESULT_UNKNOWN
    }

/**
 * Each purchase is converted with userId so that it gets a subscription token. A null purchases
 * list becomes an empty list, but null meta and null errors stay null. For example, a response
 * with purchases = null and errors = [e] yields purchases = [] and errors = [e converted], so
 * callers can iterate purchases without a null check but must still check errors.
 */
internal fun ru.melrano.sdakit.paylibpayment.api.network.response.purchases.PurchasesResponse.toInternal(userId: Long) =
    PurchasesResponse(
        meta = meta?.toInternal(),
        code = code,
        errorMessage = errorMessage,
        errorDescription = errorDescription,
        errors = errors?.map { it.toInternal() },
        purchases = purchases?.map { it.toInternal(userId) } ?: emptyList(),
    )

/**
 * Unlike the list variant, a missing purchase stays null rather than being given a default.
 */
internal fun ru.melrano.sdakit.paylibpayment.api.network.response.purchases.PurchaseInfoResponse.toInternal(userId: Long) =
    PurchaseInfoResponse(
        meta = meta?.toInternal(),
        code = code,
        errorMessage = errorMessage,
        errorDescription = errorDescription,
        errors = errors?.map { it.toInternal() },
        purchase = purchase?.toInternal(userId),
    )

/**
 * Copies fields one by one. productType and purchaseState go through their own converters, and a
 * null in either stays null; purchaseState uses the mapping at the end of this file.
 * subscriptionToken is null whenever invoiceId is null.
 */
private fun Purchase.toInternal(userId: Long) =
    ru.rustore.sdk.billingclient.model.purchase.Purchase(
        purchaseId = purchaseId,
        productId = productId,
        productType = productType?.toInternal(),
        invoiceId = invoiceId,
        description = description,
        language = language,
        purchaseTime = purchaseTime,
        orderId = orderId,
        amountLabel = amountLabel,
        amount = amount,
        currency = currency,
        quantity = quantity,
        purchaseState = purchaseState?.toInternal(),
        developerPayload = developerPayload,
        subscriptionToken = invoiceId?.let {
            // The token is built from this purchase's non-null invoiceId and the userId handed to
            // the enclosing response converter.
            SubscriptionTokenCreator.create(
                invoiceId = it,
                userId = userId,
            )
        },
    )

/**
 * Delete responses carry only status fields, so nothing beyond meta, code, error texts and errors
 * is copied.
 */
internal fun ru.melrano.sdakit.paylibpayment.api.network.response.purchases.DeletePurchaseResponse.toInternal() =
    DeletePurchaseResponse(
        meta = meta?.toInternal(),
        code = code,
        errorMessage = errorMessage,
        errorDescription = errorDescription,
        errors = errors?.map { it.toInternal() },
    )

/**
 * When purchaseInfo is present, it is reduced to its purchaseId and invoiceId by the private
 * converter below; when absent, it stays null.
 */
internal fun ru.melrano.sdakit.paylibpayment.api.network.response.purchases.CreatePurchaseResponse.toInternal() =
    CreatePurchaseResponse(
        meta = meta?.toInternal(),
        code = code,
        errorMessage = errorMessage,
        errorDescription = errorDescription,
        errors = errors?.map { it.toInternal() },
        purchaseInfo = purchaseInfo?.toInternal(),
    )

/**
 * Same status-only shape as the delete response, with no purchase data to carry over.
 */
internal fun ru.melrano.sdakit.paylibpayment.api.network.response.purchases.ConfirmPurchaseResponse.toInternal() =
    ConfirmPurchaseResponse(
        meta = meta?.toInternal(),
        code = code,
        errorMessage = errorMessage,
        errorDescription = errorDescription,
        errors = errors?.map { it.toInternal() },
    )

/**
 * Copies only the two identifiers.
 */
private fun ru.melrano.sdakit.paylibpayment.api.network.entity.purchases.CreatedPurchaseInfo.toInternal() =
    CreatedPurchaseInfo(
        purchaseId = purchaseId,
        invoiceId = invoiceId,
    )

/**
 * The public inverse of PurchaseState.toInternal below. Each of the eight constants maps to the
 * paylib constant of the same name, so toInternal(toExternal(s)) returns s for every s.
 */
fun ru.rustore.sdk.billingclient.model.purchase.PurchaseState.toExternal(): PurchaseState =
    when (this) {
        ru.rustore.sdk.billingclient.model.purchase.PurchaseState.CONFIRMED -> PurchaseState.CONFIRMED
        ru.rustore.sdk.billingclient.model.purchase.PurchaseState.CREATED -> PurchaseState.CREATED
        ru.rustore.sdk.billingclient.model.purchase.PurchaseState.PAID -> PurchaseState.PAID
        ru.rustore.sdk.billingclient.model.purchase.PurchaseState.INVOICE_CREATED -> PurchaseState.INVOICE_CREATED
        ru.rustore.sdk.billingclient.model.purchase.PurchaseState.CANCELLED -> PurchaseState.CANCELLED
        ru.rustore.sdk.billingclient.model.purchase.PurchaseState.CONSUMED -> PurchaseState.CONSUMED
        ru.rustore.sdk.billingclient.model.purchase.PurchaseState.CLOSED -> PurchaseState.CLOSED
        ru.rustore.sdk.billingclient.model.purchase.PurchaseState.TERMINATED -> PurchaseState.TERMINATED
    }

/**
 * Used by the Purchase conversion above. With no else branch, the when must list every paylib
 * PurchaseState constant for this to compile.
 */
internal fun PurchaseState.toInternal(): ru.rustore.sdk.billingclient.model.purchase.PurchaseState =
    when (this) {
        PurchaseState.CONFIRMED -> ru.rustore.sdk.billingclient.model.purchase.PurchaseState.CONFIRMED
        PurchaseState.CREATED -> ru.rustore.sdk.billingclient.model.purchase.PurchaseState.CREATED
        PurchaseState.PAID -> ru.rustore.sdk.billingclient.model.purchase.PurchaseState.PAID
        PurchaseState.INVOICE_CREATED -> ru.rustore.sdk.billingclient.model.purchase.PurchaseState.INVOICE_CREATED
        PurchaseState.CANCELLED -> ru.rustore.sdk.billingclient.model.purchase.PurchaseState.CANCELLED
        PurchaseState.CONSUMED -> ru.rustore.sdk.billingclient.model.purchase.PurchaseState.CONSUMED
        PurchaseState.CLOSED -> ru.rustore.sdk.billingclient.model.purchase.PurchaseState.CLOSED
        PurchaseState.TERMINATED -> ru.rustore.sdk.billingclient.model.purchase.PurchaseState.TERMINATED
    }
