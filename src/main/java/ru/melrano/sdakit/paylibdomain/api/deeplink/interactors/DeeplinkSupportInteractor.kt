/*
 * Declares one check reporting whether a given deeplink string is supported.
 */
package ru.melrano.sdakit.paylibdomain.api.deeplink.interactors

interface DeeplinkSupportInteractor {
    fun isDeepLinkSupported(deeplink: String): Boolean
}
