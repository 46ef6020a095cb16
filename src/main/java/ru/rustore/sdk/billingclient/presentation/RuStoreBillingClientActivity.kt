/*
 * Turns the view model's purchase availability check into this activity's result. A progress bar
 * shows while the state is Loading. An Available result is returned at once. An Unavailable one
 * first shows an error dialog, whose confirm button may open a RuStore screen. Both availability
 * branches end in finishWithPurchaseAvailability, which puts the result in the returned Intent.
 */
package ru.rustore.sdk.billingclient.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import ru.rustore.sdk.billingclient.R
import ru.rustore.sdk.billingclient.model.availability.PurchaseAvailabilityResult
import ru.rustore.sdk.billingclient.presentation.state.CheckPaymentError
import ru.rustore.sdk.billingclient.presentation.state.RuStoreBillingClientState
import ru.rustore.sdk.billingclient.utils.CheckPaymentErrorDialogState
import ru.rustore.sdk.core.dialog.RuStoreDialogProvider
import ru.rustore.sdk.core.util.RuStoreUtils

internal class RuStoreBillingClientActivity : AppCompatActivity(R.layout.activity_ru_store_billing_client) {

    companion object {
        /**
         * Extra key the caller reads the returned PurchaseAvailabilityResult from.
         */
        const val PURCHASE_AVAILABILITY_RESULT_KEY = "PURCHASE_AVAILABILITY_RESULT_KEY"
        const val APPLICATION_ID_KEY = "APPLICATION_ID_KEY"
    }

    /**
     * ViewModelProvider(this) returns the same instance across configuration changes, so a check
     * in progress is not restarted.
     */
    private val viewModel: RuStoreBillingClientViewModel by lazy {
        ViewModelProvider(this)[RuStoreBillingClientViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With the activity as lifecycle owner, states arrive only while it is started, and the
        // latest one is delivered again after recreation.
        viewModel.viewState.observe(this) { updateUi(it) }
    }

    private fun updateUi(viewState: RuStoreBillingClientState) {
        // Recomputed on every state, so the bar hides as soon as the state leaves Loading.
        findViewById<View>(R.id.progressBar).isVisible =
            viewState is RuStoreBillingClientState.Loading

        when (viewState) {
            is RuStoreBillingClientState.PurchaseAvailability -> {
                // A null availability does nothing and leaves the activity open.
                viewState.availability?.let { purchaseAvailability ->
                    when (purchaseAvailability) {
                        is PurchaseAvailabilityResult.Available -> {
                            finishWithPurchaseAvailability(purchaseAvailability)
                        }

                        is PurchaseAvailabilityResult.Unavailable -> {
                            val error = CheckPaymentError.fromRuStoreException(
                                purchaseAvailability.cause
                            )
                            // Confirm runs the error's action and then finishes, while dismiss
                            // only finishes, so the result is returned either way.
                            RuStoreDialogProvider.show(
                                context = this,
                                state = CheckPaymentErrorDialogState(error),
                                onConfirmClick = {
                                    handleDialogAction(it.error)
                                    finishWithPurchaseAvailability(purchaseAvailability)
                                },
                                onDismiss = {
                                    finishWithPurchaseAvailability(purchaseAvailability)
                                },
                            )
                        }
                    }
                }
            }

            else -> {}
        }

    }

    private fun handleDialogAction(error: CheckPaymentError) {
        when (error) {
            // Only these three errors trigger an action; any other error just closes the dialog.
            CheckPaymentError.USER_UNAUTHORIZED -> RuStoreUtils.openRuStoreAuthorization(this)
            CheckPaymentError.NOT_INSTALLED -> RuStoreUtils.openRuStoreDownloadInstruction(this)
            CheckPaymentError.OUTDATED -> RuStoreUtils.openRuStore(this)
            else -> {}
        }
    }

    private fun finishWithPurchaseAvailability(purchaseAvailability: PurchaseAvailabilityResult) {
        // RESULT_OK is set even for Unavailable, so the caller must inspect the extra.
        setResult(
            RESULT_OK,
            Intent()
                .putExtra(PURCHASE_AVAILABILITY_RESULT_KEY, purchaseAvailability)
        )
        finish()
    }

}
