package ru.melrano.sdakit.paylibnative.di

import ru.melrano.sdakit.paylibnative.api.analytics.CustomPaylibAnalytics

/**
 * Dependencies of the PayLib Native Analytics component
 */
internal interface SbolAnalyticsPaylibNativeDependencies {
    val customPaylibAnalytics: CustomPaylibAnalytics
}
