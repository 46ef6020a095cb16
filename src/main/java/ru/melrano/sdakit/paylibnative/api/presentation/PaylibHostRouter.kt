package ru.melrano.sdakit.paylibnative.api.presentation

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import ru.melrano.sdakit.paylibnative.api.entity.HostInsets

/**
 * Router provided by host application that allows PaylibNativeSdk to interact with
 * given application's UI components.
 */
interface PaylibHostRouter {

    /**
     * Opens linked cards section in the host application.
     */
    fun openCards()

    /**
     * Host interactions for inset values changes.
     *
     * @param fragment Contextual [Fragment] that requests insets.
     */
    fun insetsForFragment(fragment: Fragment): Flow<HostInsets>

    /**
     * Show PayLib fragment on top of current host application screen.
     */
    fun showPaylibFragment(fragment: Fragment)
}
