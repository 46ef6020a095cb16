/*
 * Builds the SberPay return deeplink from the launcher's current successful state, and opens
 * SberPay deeplinks, returning every outcome as a Result. makeReturnDeeplink maps the current
 * LauncherState to a SourceState, takes the handler's initial return deeplink, and hands both to
 * the deeplink factory. openSberPayDeeplink checks that the link is supported before asking the
 * handler to open it. Exceptions raised inside the inner blocks are rewrapped as
 * SberPayDeeplinkError, and every failure is logged before it is returned. isSberPayAvailable
 * needs both the config flag and the availability interactor, and it does not depend on the other
 * calls.
 */
package ru.melrano.sdakit.paylibnative.ui.core.sberpay

import dagger.Reusable
import javax.inject.Inject
import ru.melrano.sdakit.paylibdomain.api.deeplink.DeeplinkHandler
import ru.melrano.sdakit.paylibdomain.api.deeplink.PaylibDeeplinkFactory
import ru.melrano.sdakit.paylibdomain.api.deeplink.entity.DeeplinkDetails
import ru.melrano.sdakit.paylibdomain.api.deeplink.entity.DeeplinkPaymentType
import ru.melrano.sdakit.paylibdomain.api.deeplink.entity.SourceState
import ru.melrano.sdakit.paylibdomain.api.deeplink.interactors.DeeplinkSupportInteractor
import ru.melrano.sdakit.paylibdomain.api.sbol.interactors.SbolAvailabilityInteractor
import ru.melrano.sdakit.payliblogging.api.logging.PaylibLoggerFactory
import ru.melrano.sdakit.paylibnative.ui.config.NativeConfig
import ru.melrano.sdakit.paylibnative.ui.domain.error.PaylibIllegalStateException
import ru.melrano.sdakit.paylibnative.ui.launcher.domain.LauncherState
import ru.melrano.sdakit.paylibnative.ui.launcher.domain.LauncherStateManager

/**
 * Помощник по работе с глубокими ссылками сбольского приложения.
 */
@Reusable
internal class SberPayDeeplinkResolver @Inject constructor(
    private val paylibStateManager: LauncherStateManager,
    private val deeplinkHandler: DeeplinkHandler,
    private val payDeeplinkFactory: PaylibDeeplinkFactory,
    private val sbolAccesabilityInteractor: SbolAvailabilityInteractor,
    private val deeplinkSupportInteractor: DeeplinkSupportInteractor,
    private val config: NativeConfig,
    loggerFactory: PaylibLoggerFactory,
) {

    /**
     * Tagged logger shared by both deeplink methods, with its messages built lazily in lambdas.
     */
    private val logger = loggerFactory.get("SberPayDeeplinkResolver")

    /**
     * Определяет доступность СберПэя на текущем окружении.
     */
    fun isSberPayAvailable(): Boolean =
        config.isSberPayEnabled && sbolAccesabilityInteractor.isSbolSupported

    /**
     * Формирует глубокую ссылку для возврата в приложение мерчанта.
     */
    fun makeReturnDeeplink(): Result<String> =
        runCatching {
            // Only the three Success states yield a SourceState. Any other state becomes null and
            // is thrown as PaylibIllegalStateException, which the outer runCatching turns into a
            // failed Result.
            val sourceState = when (val state = paylibStateManager.currentState()) {
                is LauncherState.Invoice.Success -> SourceState.Invoice(
                    invoiceId = state.invoiceInfo.id
                )

                is LauncherState.Product.Success -> SourceState.Product(
                    appId = state.appId,
                    serviceId = state.serviceId,
                    merchantName = state.invoiceInfo.merchantName,
                    invoiceDescription = state.invoiceInfo.invoiceDescription,
                    orderNumber = state.invoiceInfo.orderNumber,
                    productId = state.invoiceInfo.id
                )

                is LauncherState.Application.Success -> SourceState.Application(
                    appId = state.invoiceInfo.appId,
                    version = state.version,
                    serviceId = state.serviceId,
                    returnDeeplink = state.invoiceInfo.returnDeeplink
                )

                else -> null
            } ?: throw PaylibIllegalStateException()

            // The handler's initial return deeplink becomes the receiver, so this inside the block
            // refers to that string.
            with(deeplinkHandler.provideInitialReturnDeepLink()) {
                // Empty or whitespace-only links are rejected here, with the raw value quoted in
                // the error message.
                if (isBlank()) {
                    throw SberPayDeeplinkError(
                        "provideInitialReturnDeepLink вернул '$this'"
                    )
                }
                // The inner runCatching limits rewrapping to factory failures, so the blank-link
                // error above passes through unchanged.
                runCatching {
                    payDeeplinkFactory.createDeeplink(
                        returnDeeplink = this,
                        details = DeeplinkDetails(
                            sourceState = sourceState,
                            paymentType = DeeplinkPaymentType.Sberpay
                        )
                    ).also { link ->
                        logger.d { "makeReturnDeeplink: returnDeeplink($link)" }
                    }
                }.getOrElse { throwable -> throw SberPayDeeplinkError(throwable) }
            }
        }.onFailure { throwable ->
            logger.e(throwable) { "makeReturnDeeplink: ${throwable.message}" }
        }

    /**
     * Открывает сбольское приложение по указанной ссылке.
     *
     * @param payDeeplink - Ссылка на сбольское приложение.
     */
    fun openSberPayDeeplink(
        payDeeplink: String
    ): Result<Boolean> = runCatching {
        // The incoming link is logged before any check, even if it later turns out to be
        // unsupported.
        logger.d { "openSberPayDeeplink: payDeeplink($payDeeplink)" }
        // An exception from the support check or from either open call is rewrapped as
        // SberPayDeeplinkError, copying its message and keeping it as the cause.
        runCatching {
            // Unsupported links return a successful Result holding false, without touching the
            // handler.
            if (deeplinkSupportInteractor.isDeepLinkSupported(payDeeplink)) {
                // The two-argument call may return null. Only then is the single-argument overload
                // tried, and its answer becomes the result.
                deeplinkHandler.openDeeplink(payDeeplink, null)
                    ?: deeplinkHandler.openDeeplink(payDeeplink)
            } else {
                false
            }
        }.getOrElse { throwable -> throw SberPayDeeplinkError(throwable) }
    }.onFailure { throwable ->
        logger.e(throwable) { "openSberPayDeeplink: ${throwable.message}" }
    }

    /**
     * Error type used for both methods' rewrapped failures, where the message and cause are each
     * optional.
     */
    class SberPayDeeplinkError : RuntimeException {
        constructor(
            message: String? = null,
            cause: Throwable? = null
        ) : super(message, cause)

        /**
         * Copies the cause's message. A null cause gives an error with neither a message nor a
         * cause.
         */
        constructor(
            ex: Throwable?
        ) : this(ex?.message, ex)
    }

}
