package com.obvator.paylib.paylibnative.ui.screens.mobileconfirm

import kotlinx.coroutines.CoroutineScope

// Collects the shared state flow for the lifetime of the scope; never returns normally.
internal class MobileConfirmationFlowCollector(
    private val viewModel: MobileConfirmViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stateSource.stateFlow().collect(
            MobileConfirmationStateCollector(viewModel)
        )
    }
}
