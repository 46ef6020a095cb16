/*
 * Turns invoice responses from the network layer into domain objects: a payment status payload, an
 * Invoice with its cards, payment ways and payment instrument, or a thrown PayLibServiceFailure.
 * toInvoiceOrFailure is the entry point. It sorts the response by invoice status and error code,
 * then either builds the Invoice through toInvoice or throws one of the failures built from the
 * ErrorModel. toInvoice relies on the card, payment-method and loyalty mappers further down.
 * toPaymentStatusPayload and formatCardDescription share one mask regex.
 */
package com.obvator.paylib.paylibdomain.impl.entity.mapper

import com.obvator.paylib.paylibdomain.api.entity.PaymentStatus
import com.obvator.paylib.paylibdomain.api.entity.PaymentStatusPayload
import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import com.obvator.paylib.paylibpayment.api.domain.entity.Loyalty
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentInstrument
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentWay
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure
import com.obvator.paylib.paylibpayment.api.network.entity.ErrorModel
import com.obvator.paylib.paylibpayment.api.network.entity.invoice.AvailablePaymentMethod
import com.obvator.paylib.paylibpayment.api.network.entity.invoice.AvailablePaymentMethodType
import com.obvator.paylib.paylibpayment.api.network.entity.invoice.InvoiceCard
import com.obvator.paylib.paylibpayment.api.network.entity.invoice.InvoiceCardPaymentWay
import com.obvator.paylib.paylibpayment.api.network.entity.invoice.InvoiceOrder
import com.obvator.paylib.paylibpayment.api.network.entity.invoice.InvoicePaymentParams
import com.obvator.paylib.paylibpayment.api.network.entity.invoice.InvoiceStatus
import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.invoice.GetInvoiceResponse

/**
 * Matches any single '*', 'X' or '}' character, and each match is swapped for a bullet when a card
 * number is masked.
 */
private val maskRegex = "[*X}]".toRegex()

internal fun GetInvoiceResponse.toPaymentStatusPayload(): PaymentStatusPayload {
    // The when has no else branch, so a new InvoiceStatus value fails to compile here. REFUNDED
    // maps to SUCCESS and WAIT maps to TIMEOUT here, while toInvoiceOrFailure groups both with the
    // rejected statuses.
    val status = when (invoiceStatus) {
        InvoiceStatus.CONFIRMED, InvoiceStatus.REFUNDED, InvoiceStatus.PAID -> PaymentStatus.SUCCESS
        InvoiceStatus.CANCELLED -> PaymentStatus.CANCELLED
        InvoiceStatus.CREATED, InvoiceStatus.REVERSED -> PaymentStatus.ERROR
        InvoiceStatus.EXECUTED, InvoiceStatus.WAIT -> PaymentStatus.TIMEOUT
    }
    // A missing error gives false, because null == 10 is false.
    val isSprApiError = this.error?.code == 10
    val userMessage = this.error?.userMessage
    val traceId = this.meta?.traceId
    val subscription = this.invoice?.isSubscription

    // The last argument masks the PAN, so "4276 **** 1234" becomes "4276 •••• 1234". A missing
    // paymentInfo or maskedPan passes null.
    return PaymentStatusPayload(
        status,
        isSprApiError,
        userMessage,
        traceId,
        subscription,
        this.paymentInfo?.maskedPan?.replace(maskRegex, "•")
    )
}

/**
 * Maps cards one to one and keeps their order. The id is stringified, and a missing image or bank
 * name becomes an empty string. Loyalty is copied field by field, and a null paymentWay stays null
 * rather than becoming UNDEFINED.
 */
fun List<InvoiceCard>.toCardsWithLoyalty(): List<CardWithLoyalty> =
    map { card ->
        val id = card.id.toString()
        // For example, paymentSystem "VISA" with maskedNumber "**1234" gives "VISA ••1234". If one
        // part is null only the other is used, and if both are null the result is "".
        val description = card.formatCardDescription()
        CardWithLoyalty(
            id = id,
            cardDescription = description,
            image = card.image.orEmpty(),
            clientName = card.bankInfo?.name.orEmpty(),
            loyaltyAvailability = card.loyaltyAvailability,
            loyalty = card.loyalty?.let {
                Loyalty(
                    serviceCode = it.serviceCode,
                    minAmount = it.minAmount,
                    maxAmount = it.maxAmount,
                    visualAmount = it.visualAmount,
                    label = it.label,
                    visualLabel = it.visualLabel
                )
            },
            paymentWay = when (card.paymentWay) {
                InvoiceCardPaymentWay.CARD -> CardWithLoyalty.PaymentWay.CARD
                InvoiceCardPaymentWay.WEB -> CardWithLoyalty.PaymentWay.WEB
                InvoiceCardPaymentWay.TBANK -> CardWithLoyalty.PaymentWay.TBANK
                InvoiceCardPaymentWay.MOBILE -> CardWithLoyalty.PaymentWay.MOBILE
                InvoiceCardPaymentWay.SBOLPAY -> CardWithLoyalty.PaymentWay.SBOLPAY
                InvoiceCardPaymentWay.UNDEFINED -> CardWithLoyalty.PaymentWay.UNDEFINED
                InvoiceCardPaymentWay.SBP -> CardWithLoyalty.PaymentWay.SBP
                null -> null
            }
        )
    }

/**
 * Compares ids as integers, so "10" beats "9". An empty list gives null, and an id that is not a
 * decimal int makes toInt throw NumberFormatException.
 */
fun Invoice.findLatestCard(): CardWithLoyalty? =
    cards.maxByOrNull { it.id.toInt() }

/**
 * requireNotNull throws IllegalArgumentException when the invoice, its order or the amount is
 * null. Every other field falls back to an empty string, null or false.
 */
internal fun GetInvoiceResponse.toInvoice(invoiceId: String): Invoice =
    Invoice(
        invoiceId = invoiceId,
        orderId = invoice?.order?.orderId.orEmpty(),
        logoUrl = image.orEmpty(),
        purpose = invoice?.order.getOrderPurpose(),
        amount = requireNotNull(invoice?.order?.amount).toLong(),
        amountVisual = invoice?.order?.visualAmount.orEmpty(),
        currency = invoice?.order?.currency,
        cards = cards.toCardsWithLoyalty(),
        availablePaymentWays = methods.toPaymentWays(),
        paymentInstrument = paymentInfo?.paymentParams?.toPaymentInstrument(),
        loyaltyState = cards.getLoyaltyInfoState(),
        isSubscription = invoice?.isSubscription ?: false
    )

/**
 * Builds the invoice only when skipPaidValidation is true. Otherwise it throws AlreadyPayedError,
 * made from this response's error and meta.
 */
private fun GetInvoiceResponse.toInvoiceWithPaidCheck(invoiceId: String, skipPaidValidation: Boolean): Invoice {
    if (skipPaidValidation) {
        return toInvoice(invoiceId)
    } else {
        throw error.toAlreadyPayedError(meta)
    }
}

/**
 * Like the builders below, this copies userMessage, code and description from a possibly null
 * ErrorModel. A null error therefore yields a failure whose only non-null field can be the traceId
 * from meta.
 */
fun ErrorModel?.toPaymentError(
    meta: RequestMeta?
) = PayLibServiceFailure.PaymentFailure.PaymentError(
    userMessage = this?.userMessage,
    code = this?.code,
    defaultMessage = this?.description,
    traceId = meta?.traceId
)

fun ErrorModel?.toInsufficientFundsError(
    meta: RequestMeta?
) = PayLibServiceFailure.PaymentFailure.InsufficientFundsError(
    userMessage = this?.userMessage,
    code = this?.code,
    defaultMessage = this?.description,
    traceId = meta?.traceId
)

/**
 * A null error counts as not successful.
 */
private fun ErrorModel?.isSuccessCode(): Boolean = this?.code == 0

private fun ErrorModel?.toInvoiceError(
    meta: RequestMeta?
) = PayLibServiceFailure.InvoiceError(
    userMessage = this?.userMessage,
    code = this?.code,
    defaultMessage = this?.description,
    traceId = meta?.traceId
)

private fun ErrorModel?.toInvoiceInProgressError(
    meta: RequestMeta?
) = PayLibServiceFailure.PaymentFailure.InvoiceIsInProgressError(
    userMessage = this?.userMessage,
    code = this?.code,
    defaultMessage = this?.description,
    traceId = meta?.traceId
)

private fun ErrorModel?.toPaymentCancelledError(
    meta: RequestMeta?
) = PayLibServiceFailure.PaymentFailure.PaymentCancelledError(
    userMessage = this?.userMessage,
    code = this?.code,
    defaultMessage = this?.description,
    traceId = meta?.traceId
)

private fun ErrorModel?.toAlreadyPayedError(
    meta: RequestMeta?
) = PayLibServiceFailure.PaymentFailure.AlreadyPayedError(
    userMessage = this?.userMessage,
    code = this?.code,
    defaultMessage = this?.description,
    traceId = meta?.traceId
)

internal fun GetInvoiceResponse.toInvoiceOrFailure(
    invoiceId: String,
    checkExecutedStatus: Boolean,
    skipPaidValidation: Boolean
): Invoice = when {
    // The first matching branch wins, so the order matters. A null invoice throws before any
    // status is checked. EXECUTED throws InvoiceError unless checkExecutedStatus is true, in which
    // case it falls through to the build branch below.
    this.invoice == null ||
            (invoiceStatus.isExecutedStatus() && checkExecutedStatus.not()) ->
        throw this.error.toInvoiceError(meta)

    // Covers PAID and CONFIRMED, which either build the invoice or throw AlreadyPayedError,
    // depending on skipPaidValidation.
    invoiceStatus.isPaidStatus() -> toInvoiceWithPaidCheck(invoiceId, skipPaidValidation)

    // Covers REFUNDED, CANCELLED, REVERSED and WAIT.
    invoiceStatus.isRejectedStatus() -> throw this.error.toPaymentCancelledError(meta)

    (invoiceStatus.isExecutedStatus() && checkExecutedStatus) ||
            (invoiceStatus.isCreatedStatus() && this.error.isSuccessCode()) -> this.toInvoice(invoiceId)

    // The earlier branches have taken every status except CREATED, so this branch is reached only
    // for CREATED with an error code other than 0, or with no error. Code 2 gives
    // InvoiceIsInProgressError, and anything else, including a null error, gives InvoiceError.
    this.error?.code == 2 -> {
        throw this.error.toInvoiceInProgressError(meta)
    }

    else -> throw this.error.toInvoiceError(meta)
}

/**
 * Yields an instrument only for NEW with a paymentUrl or SBOLPAY_DEEPLINK with a deeplink. Every
 * other type, or a missing URL or deeplink, gives null.
 */
private fun InvoicePaymentParams.toPaymentInstrument(): PaymentInstrument? {
    return when (paymentType) {
        AvailablePaymentMethodType.NEW -> paymentUrl?.let(PaymentInstrument::Web)
        AvailablePaymentMethodType.SBOLPAY_DEEPLINK -> deeplink?.let(PaymentInstrument::SbolPay)
        null,
        AvailablePaymentMethodType.CARD,
        AvailablePaymentMethodType.MOBILE,
        AvailablePaymentMethodType.TPAY,
        AvailablePaymentMethodType.SBOLPAY,
        AvailablePaymentMethodType.SBP -> null
    }
}

/**
 * Drops methods whose type is null or SBOLPAY_DEEPLINK and keeps the order of the rest. action and
 * disclaimer pass through unchanged.
 */
fun List<AvailablePaymentMethod>.toPaymentWays(): List<PaymentWay> =
    mapNotNull { method ->
        val type = when (method.method) {
            AvailablePaymentMethodType.CARD -> PaymentWay.Type.CARD
            AvailablePaymentMethodType.TPAY -> PaymentWay.Type.TPAY
            AvailablePaymentMethodType.MOBILE -> PaymentWay.Type.MOBILE
            AvailablePaymentMethodType.NEW -> PaymentWay.Type.NEW
            AvailablePaymentMethodType.SBOLPAY -> PaymentWay.Type.SBOLPAY
            AvailablePaymentMethodType.SBP -> PaymentWay.Type.SBP
            null, AvailablePaymentMethodType.SBOLPAY_DEEPLINK -> null
        } ?: return@mapNotNull null
        PaymentWay(type, method.action, method.disclaimer)
    }.toList()

/**
 * LOADED takes precedence. If no card carries loyalty data but one allows loyalty, the state is
 * READY_TO_LOAD, and an empty list gives NONE.
 */
private fun List<InvoiceCard>.getLoyaltyInfoState(): Invoice.LoyaltyInfoState = when {
    any { it.loyalty != null } -> Invoice.LoyaltyInfoState.LOADED
    any { it.loyaltyAvailability } -> Invoice.LoyaltyInfoState.READY_TO_LOAD
    else -> Invoice.LoyaltyInfoState.NONE
}

private fun InvoiceCard.formatCardDescription(): String =
    listOfNotNull(paymentSystem, maskedNumber?.replace(maskRegex, "•"))
        .joinToString(separator = " ")

/**
 * Purpose wins even when it is empty. Description is used only when purpose is null, and a null
 * order gives "".
 */
private fun InvoiceOrder?.getOrderPurpose(): String =
    this?.purpose ?: this?.description.orEmpty()

private fun InvoiceStatus.isPaidStatus(): Boolean =
    this == InvoiceStatus.PAID || this == InvoiceStatus.CONFIRMED

private fun InvoiceStatus.isCreatedStatus(): Boolean =
    this == InvoiceStatus.CREATED

private fun InvoiceStatus.isExecutedStatus(): Boolean =
    this == InvoiceStatus.EXECUTED

/**
 * Any of these four statuses makes toInvoiceOrFailure throw PaymentCancelledError.
 */
private fun InvoiceStatus.isRejectedStatus(): Boolean =
    this == InvoiceStatus.REFUNDED ||
            this == InvoiceStatus.CANCELLED || this == InvoiceStatus.REVERSED || this == InvoiceStatus.WAIT
