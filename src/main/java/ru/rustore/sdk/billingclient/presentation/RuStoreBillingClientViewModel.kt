/*
 * Drives the billing screen's state by reading the application id from saved state, running the
 * purchases-availability check off the main thread, and publishing Loading and then the result
 * through viewState.
 */
package ru.rustore.sdk.billingclient.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.rustore.sdk.billingclient.data.CheckPurchasesAvailabilityUseCase
import ru.rustore.sdk.billingclient.data.PayTokenProvider
import ru.rustore.sdk.billingclient.presentation.RuStoreBillingClientActivity.Companion.APPLICATION_ID_KEY
import ru.rustore.sdk.billingclient.presentation.state.RuStoreBillingClientState
import ru.rustore.sdk.billingclient.utils.getString
import ru.rustore.sdk.core.user.UserProfileProvider

internal class RuStoreBillingClientViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(app) {
    /**
     * requireNotNull throws if no id was saved under APPLICATION_ID_KEY, so the ViewModel cannot
     * be created without one.
     */
    private val applicationId = requireNotNull(savedStateHandle.getString(APPLICATION_ID_KEY))

    private val checkPurchasesAvailabilityUseCase =
        CheckPurchasesAvailabilityUseCase(
            PayTokenProvider(),
            UserProfileProvider(),
            app,
            applicationId,
        )

    private val _viewState =
        MutableLiveData<RuStoreBillingClientState>(
            RuStoreBillingClientState.Loading
        )

    val viewState: LiveData<RuStoreBillingClientState> = _viewState

    init {
        // The check starts at construction, so it runs once per ViewModel instance rather than on
        // each configuration change.
        checkPurchaseAvailability()
    }

    private fun checkPurchaseAvailability() {
        viewModelScope.launch {
            _viewState.value = RuStoreBillingClientState.Loading
            // The use case runs on the IO dispatcher; the result is assigned after returning to
            // viewModelScope's main dispatcher, where LiveData.value must be set.
            val availability = withContext(Dispatchers.IO) { checkPurchasesAvailabilityUseCase() }
            _viewState.value = RuStoreBillingClientState.PurchaseAvailability(availability)
        }
    }
}
