/*
 * Describes invoice payment state as observable Flows: invoice id, invoice details, cards and the
 * selected card. Methods that return nothing take input instead: an invoice id, a card choice, or
 * one of the selectVia and loyalty payment choices. Confirmation, status checks and detail fetches
 * report progress through AsyncState flows. Only getCurrentPaymentState answers directly, without
 * a Flow.
 */
package ru.melrano.sdakit.paylibdomain.api.model

import kotlinx.coroutines.flow.Flow
import ru.melrano.sdakit.paylibdomain.api.entity.AsyncState
import ru.melrano.sdakit.paylibdomain.api.entity.ConfirmPaymentResult
import ru.melrano.sdakit.paylibdomain.api.entity.FinalPaymentState
import ru.melrano.sdakit.paylibdomain.api.entity.PaymentStatusPayload
import ru.melrano.sdakit.paylibdomain.api.entity.ResultInfo
import ru.melrano.sdakit.paylibpayment.api.domain.entity.Card
import ru.melrano.sdakit.paylibpayment.api.domain.entity.Invoice
import ru.melrano.sdakit.paylibpayment.api.domain.entity.PaymentOperation

public interface PaymentModel {

    public fun getInitialInvoiceId(): Flow<String?>

    public fun getInvoiceDetails(): Flow<Invoice?>

    public fun getCards(): Flow<List<Card>?>

    /**
     * Its element type is non-nullable Card, unlike getSelectedCardOrNull below.
     */
    public fun getSelectedCard(): Flow<Card>

    public fun getSelectedCardOrNull(): Flow<Card?>

    public fun initializeInvoice(invoiceId: String?)

    public fun selectCard(cardId: String)

    public fun selectViaWebPaymentLink(isCardShouldBeSaved: Boolean)

    public fun selectViaSberPayLink(returnDeepLink: String)

    public fun selectViaSbpLink(deeplink: String)

    public fun selectViaMobile(phoneNumber: String?)

    public fun selectViaTinkoffPay(successUrl: String, failUrl: String)

    public fun selectPayWithLoyalty(operations: List<PaymentOperation>)

    public fun confirmPayment(): Flow<AsyncState<ConfirmPaymentResult>>

    public fun getCurrentPaymentState(): FinalPaymentState

    /**
     * waitSec defaults to null, so callers may omit it.
     */
    public fun getPaymentStatusForExecutedInvoice(waitSec: Long? = null): Flow<AsyncState<PaymentStatusPayload>>

    public fun fetchInvoiceDetails(forced: Boolean): Flow<AsyncState<ResultInfo>>

    /**
     * forced defaults to false here, whereas fetchInvoiceDetails makes callers pass it.
     */
    public fun fetchAllInvoiceDetails(forced: Boolean = false): Flow<AsyncState<ResultInfo>>
}
