/*
 * Builds the invoice screen state from the invoice request's AsyncState. A base state is fixed
 * once from config, and each reduce call copies it with flags set by the state case, so nothing
 * carries over between calls.
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects

import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibnative.ui.config.PaylibConfig
import javax.inject.Inject

internal class DefaultInvoiceViewStateMapper @Inject constructor(
    config: PaylibConfig
) : InvoiceViewMapper {

    /**
     * needToLoadBrandInfo is true only when config says the library does not load app info itself.
     */
    private val _viewState = InvoiceDetailsViewState(
        invoice = null,
        paymentButton = null,
        invoiceDetailsVisible = false,
        loadingViewVisible = false,
        paymentWaysVisible = false,
        needToLoadBrandInfo = !config.isNeedToLoadAppInfoByPaylib(),
        isSandbox = config.isSandbox,
        offerInfoVisible = false,
    )

    override fun reduce(
        invoice: InvoiceVO?,
        state: AsyncState<*>,
        paymentButton: InvoiceDetailsViewState.PaymentButton?,
        offerInfoVisible: Boolean,
    ): InvoiceDetailsViewState {
        // Content shows details and payment ways. Loading and None show the loader and keep the
        // base's null payment button. Any other state returns the base, with the invoice dropped
        // and every section hidden.
        return when (state) {
            is AsyncState.Content -> _viewState.copy(
                invoice = invoice,
                paymentButton = paymentButton,
                invoiceDetailsVisible = true,
                loadingViewVisible = false,
                paymentWaysVisible = true,
                offerInfoVisible = offerInfoVisible,
            )

            is AsyncState.Loading,
            is AsyncState.None,
            -> _viewState.copy(
                invoice = invoice,
                invoiceDetailsVisible = true,
                loadingViewVisible = true,
                paymentWaysVisible = false,
                offerInfoVisible = offerInfoVisible,
            )

            else -> _viewState
        }
    }

}
