package ru.melrano.sdakit.paylibnative.api.presentation

/**
 * Provider of PayLib return deep links for SberPay
 */
interface PaylibSberPayReturnDeepLinkProvider {

    /**
     * Provides the return deep link. Replaced by [provideInitialReturnDeepLink].
     */
    @Deprecated(message = "Используйте метод provideInitialReturnDeepLink")
    fun provideReturnDeepLink(): String = ""

    /**
     * Provides the initial return deep link
     *
     * @return PayLib deep link
     */
    fun provideInitialReturnDeepLink(): String = ""

    /**
     * Opens the given SberPay deep link
     */
    fun openSberPayDeepLink(deeplink: String)

    /**
     * Checks whether SberPay deep links are supported
     */
    fun isSberPayDeepLinkSupported(): Boolean

    /**
     * Checks if the provided deep link can be handled by PayLib
     *
     * @param deeplink deep link to be checked
     * @return true if [deeplink] could be handled by PayLib, false otherwise
     */
    fun isDeeplinkCanBeHandled(deeplink: String): Boolean
}
