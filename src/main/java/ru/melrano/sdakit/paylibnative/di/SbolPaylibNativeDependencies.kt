package ru.melrano.sdakit.paylibnative.di

import ru.melrano.sdakit.paylibnative.api.presentation.PaylibSberPayReturnDeepLinkProvider

/**
 * Dependencies of the PayLib Native Sdk component
 */
internal interface SbolPaylibNativeDependencies {
    val deepLinkProvider: PaylibSberPayReturnDeepLinkProvider
}
